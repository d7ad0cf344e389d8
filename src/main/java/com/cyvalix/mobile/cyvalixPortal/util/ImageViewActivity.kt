/*
 * Full-screen viewer that reads the parcelable ImageSliderObject list passed under "vList" in its
 * launching intent and pages through it with ImageListAdapters.
 */
package com.cyvalix.mobile.cyvalixPortal.util

import android.app.Activity
import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.cyvalix.mobile.cyvalixCore.model.ImageSliderObject
import com.cyvalix.mobile.cyvalixPortal.R

class ImageViewActivity : Activity (){
    private lateinit var viewPager: ViewPager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_view_fullscreen)
        val bundle: Bundle? = intent.getBundleExtra("bundle")
        // The list is required: the !! assertion throws if the intent carries no "vList" extra.
        val vList : ArrayList<ImageSliderObject>? = intent.getParcelableArrayListExtra("vList")
        val adapters = ImageListAdapters(this,vList!!)
        viewPager = findViewById(R.id.imageSlider)
        viewPager.adapter = adapters

    }
}
