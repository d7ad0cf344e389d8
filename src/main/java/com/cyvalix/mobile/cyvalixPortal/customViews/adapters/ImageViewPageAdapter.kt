/*
 * Shows a list of ImageItem URLs as swipeable ViewPager pages. instantiateItem inflates one slider
 * layout per page, loads its image with the class's own Glide helper and adds the view to the
 * pager. It returns that same view as the page key, which isViewFromObject matches by identity and
 * destroyItem removes again.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixPortal.R

class ImageViewPageAdapter(private val context: Context, private val list: List<ImageItem>) :
    PagerAdapter() {

    /**
     * Refers to the same list as the constructor parameter; getCount reads this one while
     * instantiateItem indexes list.
     */
    private val images = list
    private var layoutInflater: LayoutInflater? = null

    override fun getCount(): Int {
        return images.size
    }

    /**
     * Identity holds only because instantiateItem returns the inflated view itself as the page
     * object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * As a member extension, this takes precedence over the top-level ImageView.load inside this
     * class.
     */
    fun ImageView.load(url: String) {
        Glide.with(this)
            .load(GlideUrl(url, object : Headers {
                override fun getHeaders(): Map<String, String> {
                    return Cyvalix.getHeaders()
                }
            }))
            .centerCrop()
            .error(R.drawable.ic_default_file_icon)
            .placeholder(R.drawable.ic_default_file_icon)
            .transform(RoundedCorners(5))
            .into(this)

    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // No parent is passed because the view is added to the pager explicitly two lines below.
        val view = layoutInflater!!.inflate(R.layout.summary_image_slider_item, null)
        val imageView: ImageView = view.findViewById(R.id.image_view)
        imageView.load(list[position].url)
        val vp = container as ViewPager
        vp.addView(view, 0)
        return view
    }

    /**
     * The object is the view that instantiateItem returned, so the cast to View matches it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val vp = container as ViewPager
        val view = `object` as View
        vp.removeView(view)
    }
}
