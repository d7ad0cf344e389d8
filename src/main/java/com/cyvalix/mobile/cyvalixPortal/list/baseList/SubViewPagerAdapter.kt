/*
 * Supplies a ViewPager2 with one fragment per view type in the list. For each page, the factory
 * uses the entry's module name to choose a fragment type, and that type builds the fragment from
 * the shared tab item and the view type.
 */
package com.cyvalix.mobile.cyvalixPortal.list.baseList

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.list.ModuleFragmentFactory

class SubViewPagerAdapter(
    fragmentManager: Fragment,
    private val list: List<ViewType?>,
    val item : WebTabItem?
) : FragmentStateAdapter(fragmentManager) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // A missing view type falls back to an empty one
        val viewType: ViewType = list[position] ?: ViewType()
        val moduleName = viewType.moduleName

        val fragmentType =
            ModuleFragmentFactory.getFragmentType(moduleName)
        // The tab item must be non-null by the time a page is created, or this throws.
        return fragmentType.getInstance(item!!, viewType)
    }

}
