/*
 * Backs an expandable list whose groups are the strings in groupList and whose children are the
 * ResultItem lists stored under those strings in groupChildMap. The framework asks for counts,
 * items and views by position, and each position is turned into a group name through groupList,
 * which is then looked up in the map. Rows are inflated once and filled through the open
 * mapChildView and mapGroupView hooks that subclasses override. Tapping a child moves the
 * selection to it, records its group, redraws the list and then notifies mListener.
 * updateGroupChildMap replaces both collections together so that the group order comes from the
 * new map's keys.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.core.content.res.ResourcesCompat

import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.SearchFilterUtil
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ItemClickListener

open class AbstractExpandableListViewAdapter(
    var mListener: ItemClickListener<ResultItem>? = null,
    val context: Context?,
    var groupList: ArrayList<String>,
    var groupChildMap: ArrayMap<String, List<ResultItem>>
) :
    BaseExpandableListAdapter() {

    /**
     * prevItem is only written by subclasses during binding, while selectedChildItem is the item
     * whose selected flag the click handler clears before it marks a new one.
     */
    var prevItem: ResultItem? = null
    var selectedGroupName: String? = null
    var selectedChildItem: ResultItem? = null

    /**
     * A group name with no entry in the map counts as having zero children rather than failing the
     * lookup.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return if (null != groupChildMap[groupList[groupPosition]]) {
            groupChildMap[groupList[groupPosition]]?.size!!
        } else {
            0
        }
    }

    override fun getGroup(groupPosition: Int): String {
        return groupList[groupPosition]
    }

    /**
     * Returns null only when groupPosition lies past the end of groupList; otherwise the item is
     * read from the map entry for that group's name.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): ResultItem? {
        return if (groupList.size > groupPosition) {
            groupChildMap[groupList[groupPosition]]?.get(childPosition)!!
        } else {
            null
        }
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Ids here are plain positions, which shift whenever the lists are replaced, so stable ids are
     * reported as false.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Subclasses can override this to inflate a different child row.
     */
    open fun getLayout(): Int {
        return R.layout.floor_result_list_item
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view: View? = convertView
        if (view == null) {
            // Inflation happens only when the list offers no recycled view; a recycled convertView
            // is reused as it is and rebound below.
            view = LayoutInflater.from(context).inflate(getLayout(), null, false)
        }
        view?.let {
            mapChildView(it, childPosition, groupPosition)
            // A new listener is attached on every bind so that it captures the group and child
            // positions the recycled view shows now.
            it.setOnClickListener(object : View.OnClickListener {
                override
                fun onClick(v: View?) {
                    // The earlier choice is unmarked before the new one is marked, so a tap moves
                    // the selection instead of adding to it.
                    if (selectedChildItem != null) {
                        selectedChildItem!!.selected = false
                        selectedGroupName = null
                    }
                    getChild(groupPosition, childPosition)?.let {
                        it.selected = true
                        selectedChildItem = it
                        selectedGroupName = getGroup(groupPosition)
                        // The list redraws before the listener runs so every visible row rebinds
                        // with the new selection; the listener gets the child's position within
                        // its group, not a flat position.
                        notifyDataSetChanged()
                        mListener?.onClick(it, childPosition)
                    }
                }
            })
        }
        return view!!
    }

    /**
     * Empty hook; subclasses fill the child row's widgets here.
     */
    open fun mapChildView(view: View, childPosition: Int, groupPosition: Int) {

    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view: View? = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.search_result_grp_view, null, false)
        }
        view?.let {
            mapGroupView(groupPosition, it, isExpanded)
        }

        return view!!
    }

    /**
     * The arrow starts as the up arrow and is swapped for the down arrow when the group is
     * collapsed; the group image goes to the left of the name and the arrow to the right.
     */
    open fun mapGroupView(groupPosition: Int, convertView: View, isExpanded: Boolean) {
        val group = groupList[groupPosition]
        val grpName = convertView.findViewById<TextView>(R.id.grpName)
        grpName.text =
            SearchFilterUtil.MODULE_NAMES.getDisplayName(group)
        var icon: Drawable? = null
        context?.resources?.let {
            icon = ResourcesCompat.getDrawable(it, R.drawable.ic_arrow_point_up_listview, context!!.theme)
        }
        if (!isExpanded) {
            context?.resources?.let {
                icon = ResourcesCompat.getDrawable(
                    it,
                    R.drawable.ic_arrow_point_down_listview,
                    context!!.theme
                )
            }
        }
        val image = getGroupImage(group)
        val groupImg = context?.resources?.let {
             ResourcesCompat.getDrawable(it, image, context!!.theme)
        }
        grpName.setCompoundDrawablesWithIntrinsicBounds(groupImg, null, icon, null)
    }

    private fun getGroupImage(groupName: String): Int {
        return R.drawable.ic_image_icon
    }


    override fun onGroupCollapsed(groupPosition: Int) {

    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Clears and refills the same ArrayList instance that was given to the constructor, so anyone
     * else holding that list sees the change; it does not redraw the list itself.
     */
    fun updateGroupList(groupListNew: ArrayList<String>) {
        groupList.clear()
        groupListNew.forEach { it ->
            groupList.add(it)
        }
    }

    /**
     * Both collections are cleared first, so an empty new map leaves no groups at all. Otherwise
     * the groups follow the order of the new map's keys: keys A and B give groupList [A, B], and
     * getChildrenCount(1) becomes the size of B's list.
     */
    fun updateGroupChildMap(groupChildMapNew: ArrayMap<String, List<ResultItem>>) {
        groupChildMap.clear()
        groupList.clear()
        groupChildMapNew.keys.forEach { it ->
            groupChildMap[it] = groupChildMapNew[it]
        }
        if (groupChildMapNew.isNotEmpty()) {
            val grpList: ArrayList<String> = ArrayList()
            grpList.addAll(groupChildMapNew.keys)
            updateGroupList(grpList)
        }

        notifyDataSetChanged()
    }
}
