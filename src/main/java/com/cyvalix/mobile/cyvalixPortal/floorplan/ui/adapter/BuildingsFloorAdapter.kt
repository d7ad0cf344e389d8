/*
 * Binds building groups and their floor rows for an expandable list built on
 * AbstractExpandableListViewAdapter. Each floor row shows its key beside a floor outline icon set
 * slightly past its original margin, and a selected row gets accent-colored text and a visible
 * selectedImg. Binding also reads the selected flags on the items: a selected child becomes
 * selectedChildItem and prevItem, and a group that holds a selected child becomes
 * selectedGroupName. That way, a selection that arrives with the data shows up without a tap.
 * Group headers show the raw group name with a building icon and an up or down arrow.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.core.content.res.ResourcesCompat

import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ItemClickListener
import com.cyvalix.mobile.cyvalixPortal.util.setContent

class BuildingsFloorAdapter(
    mListener: ItemClickListener<ResultItem>? = null,
    context: Context?,
    groupList: ArrayList<String>,
    groupChildMap: ArrayMap<String, List<ResultItem>>
) :
    AbstractExpandableListViewAdapter(
        mListener, context, groupList, groupChildMap
    ) {


    override fun mapChildView(view: View, childPosition: Int, groupPosition: Int) {
        val actualObj = getChild(groupPosition, childPosition)
        val group = getGroup(groupPosition)
        val name = view.findViewById<TextView>(R.id.name)
        val img = view.findViewById<ImageView>(R.id.img)
        val selectedImg = view.findViewById<ImageView>(R.id.selectedImg)
        img.visibility = View.VISIBLE
        img.setImageDrawable(
            context?.resources?.let {
                ResourcesCompat.getDrawable(
                    it,
                    R.drawable.ic_floormap_outline,
                    context.theme
                )
            }
        )
        val params = img.layoutParams as ViewGroup.MarginLayoutParams
        // Ten is added to the view's original left margin, which is kept in a tag so a recycled
        // view does not gain another ten pixels on every bind.
        val baseLeftMargin = (img.getTag(R.id.img) as? Int)
            ?: params.leftMargin.also { img.setTag(R.id.img, it) }
        params.setMargins(baseLeftMargin + 10, params.topMargin, params.rightMargin, params.bottomMargin);
        img.layoutParams = params
        actualObj?.let { result ->
            name.setContent(result.key)
            // Recording the selected item here lets the base click handler clear its flag later,
            // even when it was marked in the data rather than by a tap.
            if (result.selected) {
                selectedChildItem = result
                prevItem = result

            }
            // Both branches set the text color and the selectedImg visibility, so a recycled row
            // never keeps the look of the item it showed before.
            if (result.selected) {
                context?.resources?.let {
                    name.setTextColor(it.getColor(R.color.colorAccent))
                }

                selectedImg.visibility = View.VISIBLE
            } else {
                context?.resources?.let {
                    name.setTextColor(it.getColor(R.color.overviewSubjectColor))
                }

                selectedImg.visibility = View.GONE
            }

        }
    }


    override fun mapGroupView(groupPosition: Int, convertView: View, isExpanded: Boolean) {
        val group = groupList[groupPosition]
        val actualObj = groupChildMap[group]
        // The scan stops at the first selected child. If no child is selected, selectedGroupName
        // keeps its earlier value, so the group recorded last is the one shown in accent.
        actualObj?.let {
            for (child in it) {
                if (child.selected) {
                    selectedGroupName = group

                    break;
                }
            }
        }

        val grpName = convertView.findViewById<TextView>(R.id.grpName)
        // Unlike the base, this shows the raw group name with no display-name lookup; a textSize
        // of 13f is in scaled pixels.
        grpName.text = group
        grpName.textSize = 13f
        grpName.isAllCaps = false
        if (group == selectedGroupName) {
            context?.resources?.let {
                grpName.setTextColor(it.getColor(R.color.colorAccent))
            }
        } else {
            context?.resources?.let {
                grpName.setTextColor(it.getColor(R.color.overviewSubjectColor))
            }
        }

        // Same arrow rule as the base, up when expanded and down when collapsed, drawn to the
        // right of the name with the building icon on the left.
        var icon: Drawable? = null
        context?.resources?.let {
            icon = ResourcesCompat.getDrawable(it, R.drawable.ic_arrow_point_up_listview, context.theme)
        }
        if (!isExpanded) {
            context?.resources?.let {
                icon = ResourcesCompat.getDrawable(
                    it,
                    R.drawable.ic_arrow_point_down_listview,
                    context.theme
                )
            }
        }
        val groupImg = context?.resources?.let {
            ResourcesCompat.getDrawable(it, R.drawable.ic_building_icon, context.theme)
        }
        grpName.setCompoundDrawablesWithIntrinsicBounds(groupImg, null, icon, null)


    }


}
