/*
 * Supplies a view pager with space and asset picker tabs, building every page's fragment from the
 * same params string. setTabCount updates the tab count and the asset-only flag, then calls
 * notifyDataSetChanged. Because getItemPosition always returns POSITION_NONE, that call makes the
 * pager drop and rebuild every page, so a layout change takes effect at once.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.cyvalix.mobile.cyvalix_ui.form.formEngine.fragments.DialogAssetFragment
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.fragments.DialogSpaceFragment

class SpaceAssetChooserAdapter(fm: FragmentManager, var mContext: Context, var params: String) :
    FragmentPagerAdapter(fm) {
    /**
     * Default of two tabs; getItem and getPageTitle only distinguish position 0 from any other
     * position.
     */
    var tabCount = 2
    var showOnlyAssetTab = false
    var showOnlySpaceTab = false

    fun setTabCount(
        tabCount: Int,
        showOnlyAssetTab: Boolean,
        showOnlySpaceTab: Boolean
    ) {
        this.tabCount = tabCount
        this.showOnlyAssetTab = showOnlyAssetTab
        this.showOnlySpaceTab = showOnlySpaceTab
        this.notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        // Asset-only mode gives an asset page at every position; otherwise position 0 is space and
        // any other position is asset.
        return if (showOnlyAssetTab) DialogAssetFragment(params) else if (position == 0) DialogSpaceFragment(
            params
        ) else DialogAssetFragment(params)
    }

    override fun getCount(): Int {
        return tabCount
    }

    override fun getItemId(position: Int): Long {
        // Asset-only position 0 gets id 1, the same id the asset tab has in two-tab mode, so
        // FragmentPagerAdapter keys that page as the asset page.
        return if (showOnlyAssetTab) (position + 1).toLong() else position.toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (showOnlyAssetTab) {
            if (position == 0) return "Asset"
        } else {
            if (position == 0) return "Space"
            if (position == 1) return "Asset"
        }
        // Positions with no title, such as 1 in asset-only mode, get null.
        return null
    }
}
