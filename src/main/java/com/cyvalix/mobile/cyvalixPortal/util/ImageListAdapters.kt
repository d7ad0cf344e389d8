/*
 * Serves a ViewPager with one image page per ImageSliderObject. When the pager asks
 * instantiateItem for a page, it inflates the layout and shows a progress dialog through
 * AlertUtil, then fills the ImageView. If Cyvalix reports the device online, Picasso fetches the
 * base URL joined with imagePreviewSrc over the shared OkHttp client; otherwise imagePreviewSrc is
 * decoded as a local file. The dialog is hidden once loading ends on either path, and destroyItem
 * detaches pages the pager drops.
 */
package com.cyvalix.mobile.cyvalixPortal.util

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.ImageSliderObject
import com.cyvalix.mobile.cyvalixPortal.R
import com.squareup.picasso.Callback
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

class ImageListAdapters(private val context: Context, private val imagePrevieList: List<ImageSliderObject>) : PagerAdapter() {
    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var alertUtil = AlertUtil
    override fun getCount(): Int {
        return imagePrevieList.size
    }
    /**
     * Pages are keyed by their own view, because instantiateItem returns the inflated view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = layoutInflater.inflate(R.layout.image_slider_perview, container, false)
        val activity: Activity = context as Activity
        val HotDealPreviewDetails = imagePrevieList[position]
        val imageView = view.findViewById<View>(R.id.hot_deal_food_image) as ImageView
        val bitmap = HotDealPreviewDetails.imagePreviewSrc
        alertUtil.showProgressDialog(context,"","Loading Image")

        // Online, the image loads asynchronously, so the dialog is hidden only in the callbacks,
        // on success or on failure.
        if (Cyvalix.isOnline()){
            Picasso.Builder(context)
                .downloader(OkHttp3Downloader(API.okHttpClient))
                .build()
                .load(Cyvalix.preferenceHelper?.baseUrl+bitmap)
                .into(imageView,object  : Callback{
                    override fun onSuccess() {
                        alertUtil.hideProgressDialog()
                    }
                    override fun onError(e: Exception) {
                        alertUtil.hideProgressDialog()
                        Log.e("PicassoException", e.toString())
                    }
                })
        }else{
            // Offline, the decode is synchronous, so the dialog can be hidden right after it.
            val myBitmap = BitmapFactory.decodeFile(bitmap)

            imageView.setImageBitmap(myBitmap)

            alertUtil.hideProgressDialog()
        }
        container.addView(view)
        return view
    }
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
