/*
 * Feeds an expandable list where each group is a DashboardFolder and its children are the
 * Dashboard entries stored in dataList under that folder's name. The child and count lookups both
 * go from group position to folder, then from folder name to the map, so every folder in titleList
 * needs a matching map key or the non-null assertions throw. Child rows show the dashboard name,
 * with a check icon when it matches selectedViewName. Group rows show the folder name in bold,
 * with an up or down arrow for the expanded state. Both row kinds reuse convertView when the list
 * passes one in.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import com.cyvalix.mobile.cyvalixCore.model.Dashboard
import com.cyvalix.mobile.cyvalixCore.model.DashboardFolder
import com.cyvalix.mobile.cyvalixPortal.R

class DashboardListAdapter(
    private val context: Context,
    private val titleList: List<DashboardFolder>,
    private val dataList: HashMap<String, List<Dashboard>>,
    private val selectedViewName: String
) : BaseExpandableListAdapter() {

    /**
     * Two-step lookup: the position picks a folder, and the folder's name picks its dashboard
     * list. A missing key throws NullPointerException; an out-of-range child index throws
     * IndexOutOfBoundsException.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return this.dataList[this@DashboardListAdapter.titleList[listPosition].name]!![expandedListPosition]
    }
    /**
     * The id is only the index inside its group, so two groups can share ids; hasStableIds returns
     * false, so the list does not depend on them.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    @SuppressLint("ResourceAsColor")
    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled row can still hold the previous row's text and icon, which is why both
        // branches below reset the drawable instead of setting it only on a match.
        var view = convertView
        val expandedListText = getChild((listPosition ), (expandedListPosition)) as Dashboard
        if (view == null) {
            val layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = layoutInflater.inflate(R.layout.list_grp_view_item, null)
        }
        val expandedListTextView = view!!.findViewById<View>(R.id.tv_viewName) as TextView
        expandedListTextView.text = expandedListText.dashboardName
        // The match ignores case; for example, selectedViewName "Sales" puts the check icon on a
        // dashboard named "SALES".
        if (!selectedViewName.equals(expandedListText.dashboardName ,ignoreCase = true)) {
            expandedListTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        else {
            expandedListTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.resources.getDrawable(R.drawable.ic_checked_icon_listview), null);
        }
        return view
    }

    /**
     * Uses the same folder-name lookup as getChild, so the count always agrees with the children
     * that can be fetched.
     */
    override fun getChildrenCount(listPosition: Int): Int {
        return this.dataList[titleList[listPosition].name]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return this.titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return this.titleList.size
    }

    /**
     * The group id is its position, which is only meaningful while titleList keeps its order.
     */
    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {

        var view = convertView
        val listTitle = getGroup(listPosition) as DashboardFolder
        if (view == null) {
            val layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = layoutInflater.inflate(R.layout.list_grp_view, null)
        }
        val listTitleTextView = view!!.findViewById<View>(R.id.tv_grpName) as TextView
        // Bold is reapplied on every bind, because the row may come from the recycled pool.
        listTitleTextView.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = listTitle.name
        // Called again whenever a group expands or collapses, so the arrow always follows
        // isExpanded.
        if (isExpanded){
            listTitleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.resources.getDrawable(R.drawable.ic_arrow_point_up_listview), null);
        }else{
            listTitleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.resources.getDrawable(R.drawable.ic_arrow_point_down_listview), null);
        }
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Returning true lets child clicks reach the list's child click listener.
     */
    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
