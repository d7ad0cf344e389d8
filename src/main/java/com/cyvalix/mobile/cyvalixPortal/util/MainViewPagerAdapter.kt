/*
 * Maps each entry of a tab list to the fragment a ViewPager2 shows on that page, and the page
 * count is the list size. createFragment chooses the fragment by position and by the entry's
 * numeric type. It passes the entry, a copy of the list or the group-to-tabs map through fragment
 * arguments. The last page is the exception and always gets MoreFragment, with the map, the list
 * and the group size set on it directly. getItemSelection turns a tab name back into a page index.
 */
package com.cyvalix.mobile.cyvalixPortal.util

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyvalix.mobile.cyvalixCore.model.WebTabGroupItem
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.dashboard.fragments.DashboardFragment
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.FloorPlanFragment
import com.cyvalix.mobile.cyvalixPortal.list.FragmentType
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ModuleListFragment
import com.cyvalix.mobile.cyvalixPortal.moreFragment.MoreFragment
import com.cyvalix.mobile.cyvalixPortal.serviceCatalog.ServiceCatalogFragment
import com.cyvalix.mobile.cyvalixPortal.webtab.EmptyFragment
import com.cyvalix.mobile.cyvalixPortal.webtab.WebviewFragment

import java.io.Serializable

class MainViewPagerAdapter(
    val fragmentManager: AppCompatActivity,
    private val list: List<WebTabItem>,
    val webGroupVsTabs: HashMap<WebTabGroupItem, List<WebTabItem>>,
    val webGroupSize: Int,
) : FragmentStateAdapter(fragmentManager) {


    private val TAG = "MainViewPagerAdapter"
    override fun getItemCount() = list.size

    override fun createFragment(position: Int): Fragment {
        val item = list[position]
        Log.e(TAG, "createFragment: $position ${list.size}")
        Log.e(TAG, "webtabtype: ${item.type} ${item.id}${item}")
        // The position check comes before any type check, so with five entries position 4 is
        // always MoreFragment, even if its type is 1.
        if (position == (list.size-1))
        {
            val moreFragment = MoreFragment().getInstance()
            Log.i(TAG, "createFragment: $webGroupVsTabs")
            moreFragment.setData(webGroupVsTabs , list , webGroupSize)
            return moreFragment
        }
        else if(item.type == 1)
        {
            return ModuleListFragment().apply fragment@{
                    val bundle = Bundle().apply {
                        putParcelable("web-tab",list[position])
                        putString("type",FragmentType.DEFAULT.name)
                        putSerializable("webGroupVsTabs", this@MainViewPagerAdapter.webGroupVsTabs as Serializable)

                    }
                    arguments = bundle
                }
        }else if (item.type == 12) {
            return WebviewFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable("CONFIG", list[position])
                    // ArrayList(list) copies the list because the Bundle takes only an ArrayList
                    // of parcelables.
                    putParcelableArrayList("web-tabs",ArrayList(list))
                    putSerializable("webGroupVsTabs", this@MainViewPagerAdapter.webGroupVsTabs)

                }
                arguments = bundle
            }
        }else if(item.type == 8 && item.name?.contains("floor", true) == false){
            return ServiceCatalogFragment()
        }else if (item.type==7) {
            return DashboardFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable("CONFIG", list[position])
                    putParcelableArrayList("web-tabs",ArrayList(list))
                    putSerializable("webGroupVsTabs", this@MainViewPagerAdapter.webGroupVsTabs)

                }
                arguments = bundle
            }
        } else if (item.type == 8 && item.name?.contains("floor", true) == true) {
            return FloorPlanFragment().apply {
                val bundle = Bundle().apply {
                    putBoolean("showBackButton",false)
                }
                arguments = bundle
            }
        }
       // Any type without a branch, such as 3, gets an EmptyFragment.
       return EmptyFragment()
    }

    /**
     * Returns the index of the first entry whose name equals name exactly, or -1 if none does; the
     * last entry can match and so give the More page.
     */
    fun getItemSelection(name: String): Int {
        list.forEachIndexed { index, webTabItem ->
            if (webTabItem?.name == name){
                return index
            }
        }
        return -1
    }
}
