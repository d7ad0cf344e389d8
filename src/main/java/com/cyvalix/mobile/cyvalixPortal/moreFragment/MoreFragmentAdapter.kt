/*
 * Drives an expandable list in which each group is a WebTabGroupItem taken in order from
 * titleList, and its children are the WebTabItem list stored under that group in dataList. A group
 * row shows the group name and an icon picked by its route. A group with exactly one child is
 * drawn as that child instead, with no arrow, and a tap opens MoreActivity directly. Child rows
 * carry their WebTabItem as the view tag, and the single-child tap reads it back from there. Every
 * position lookup goes titleList first, then dataList, so each title needs an entry in the map.
 */
package com.cyvalix.mobile.cyvalixPortal.moreFragment

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyvalix.mobile.cyvalixCore.model.WebTabGroupItem
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.util.getIconDrawable
import java.io.Serializable

class MoreFragmentAdapter(val context: Context,
                          val dataList: HashMap<WebTabGroupItem, List<WebTabItem>>,
                          val titleList: List<WebTabGroupItem>) : BaseExpandableListAdapter() {
    private val TAG = "MoreFragmentAdapter"

    /**
     * Returns the group's name rather than the group itself, which is why getGroupView casts the
     * result to String.
     */
    override fun getGroup(listPosition: Int): Any {
        return this.titleList[listPosition].name
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(listPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val listTitle = getGroup(listPosition) as String

        val layoutInfaltor = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // A new row is inflated on every call and shadows the convertView parameter, so recycled
        // group rows are never reused.
        val convertView = layoutInfaltor.inflate(R.layout.web_group_list_item, null)
        val listTitleTextView = convertView
                .findViewById(R.id.listView) as TextView
        val expandedIcon = convertView
            .findViewById(R.id.expanded_icon) as ImageView
        val iconView = convertView
            .findViewById(R.id.group_icon) as ImageView

        Log.i(TAG, "getGroupView: "+titleList[listPosition].route)
        iconView.setImageResource(getIconDrawable(titleList[listPosition].route))

        listTitleTextView.text = listTitle

        // For example, a group holding one tab named "Reports" shows "Reports" with no arrow, and
        // tapping it opens that tab instead of expanding an empty-looking single child.
        if(this.getChildrenCount(listPosition) == 1){
            listTitleTextView.text = getChildName(listPosition,0)
            expandedIcon.visibility = View.GONE

            convertView.setOnClickListener {
                // Passing the group row as convertView makes getChildView reuse it: it finds the
                // same listView id, writes the child name, and stores the WebTabItem as this row's
                // tag, which is read back on the next line.
                val childView = getChildView(listPosition,0,true,convertView,parent)
                val webTabItem = childView.tag as WebTabItem
                Log.e(TAG, "onChildClick: ${webTabItem.name}")
                val intent = Intent(context,MoreActivity::class.java)
                intent.putExtra("webTabItem",webTabItem)
                // The whole group-to-tabs map travels with the chosen tab, so MoreActivity
                // receives the full set of groups and not just the one that was tapped.
                intent.putExtra("webGroupVsTabs",dataList as Serializable)
                ContextCompat.startActivity(context, intent, null)
            }
        }

        // The arrow points up while the group is open and down while it is closed; on single-child
        // rows it is already hidden.
        if(isExpanded){
            expandedIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
        } else {
            expandedIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
        }


        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // The !! throws a NullPointerException if a title has no list in dataList.
        return this.dataList[this.titleList[listPosition]]!!
                .size
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return this.dataList[this.titleList[listPosition]]!![expandedListPosition]

    }
    fun getChildName(listPosition: Int, expandedListPosition: Int): String {
        val expandedListText = this.dataList[this.titleList[listPosition]]!![expandedListPosition]
        return expandedListText.name
    }

    /**
     * Ids are plain positions, so they change whenever the lists are reordered.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getChildView(listPosition: Int, expandedListPosition: Int,
                              isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as-is, and only its text and tag are rewritten.
        var convertView = convertView
        val expandedListText = getChild(listPosition, expandedListPosition) as WebTabItem
        if (convertView == null) {
            val layoutInflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_item, null)
        }
        val expandedListTextView = convertView!!
                .findViewById(R.id.listView) as TextView
        expandedListTextView.text = expandedListText.name

        // The tag is the WebTabItem that the single-child click in getGroupView casts back.
        convertView.tag =  getChild(listPosition, expandedListPosition)

        return convertView
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    override fun getGroupCount(): Int {
        return this.titleList.size
    }
}
