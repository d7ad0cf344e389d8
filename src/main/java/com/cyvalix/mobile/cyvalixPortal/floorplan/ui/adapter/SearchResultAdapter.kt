/*
 * Fills an expandable list of search results. Each group key names a module and maps to its
 * ResultItem children through the map passed to the base adapter. mapGroupView gives each header
 * the module's display name and an up or down arrow. mapChildView chooses, for each row, between a
 * person layout and a module icon. The person layout comes from setAssignedTo and shows initials,
 * space name and department. The module icon is tinted and comes with one line of detail read from
 * the item's description or JSON data.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.DESKTYPE
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.SearchFilterUtil
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ItemClickListener
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show
import org.json.JSONObject

/**
 * Icon choice and detail text both branch on group keys such as "desks", "space", "lockers",
 * "parkingstall" and "employee", so the keys in groupList need to match these strings.
 */
class SearchResultAdapter(
    mListener: ItemClickListener<ResultItem>? = null,
    context: Context?,
    groupList: ArrayList<String>,
    groupChildMap: ArrayMap<String, List<ResultItem>>
) : AbstractExpandableListViewAdapter(mListener, context, groupList, groupChildMap) {

    override fun getLayout() = R.layout.search_result_list_item

    override fun mapChildView(view: View, childPosition: Int, groupPosition: Int) {
        // With an empty result set, this returns before getChild and getGroup are asked for
        // positions that no longer exist.
        if (groupList.isEmpty()) {
            return
        }
        val item = getChild(groupPosition, childPosition)
        val group = getGroup(groupPosition)
        val name = view.findViewById<TextView>(R.id.name)
        val img = view.findViewById<ImageView>(R.id.img)
        val userAvatar = view.findViewById<TextView>(com.cyvalix.mobile.facilioportal.tenant.R.id.user_avatar)
        val info1 = view.findViewById<TextView>(R.id.info1)
        val info2 = view.findViewById<TextView>(R.id.info2)
        val infoLayout = view.findViewById<View>(R.id.infoLayout)
        var image = R.drawable.ic_parking_outline
        // Rows are recycled, so the detail area is hidden and both info lines lose their icons and
        // text before binding; each branch below turns on only what it fills.
        infoLayout.visibility = View.GONE

        info1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        info2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        info1.text = ""
        info2.text = ""

        item?.let {
            name.setContent(it.key)

            // Result types 8, 9 and 10 are people and are shown with an avatar.
            if (it.type == 8 || it.type == 9 || it.type == 10) {
                img.hide()
                userAvatar.show()
                setAssignedTo(userAvatar, it, info1, info2, infoLayout)
            } else {  // item is of floor plan type.
                userAvatar.hide()
                img.show()
                // set correct image according to group and type
                image = if (it.type == 0) {
                    getGroupImage(group)
                } else {
                    when (group) {
                        "parkingstall" -> R.drawable.ic_parking_outline
                        "space" -> R.drawable.ic_room
                        "lockers" -> R.drawable.ic_locker_outline
                        else -> R.drawable.ic_desk_outline
                    }
                }

                // A type 0 item in the employee group is shown as a person: it swaps to the avatar
                // and returns early, skipping the icon tint and the group details below.
                if (it.type == 0 && group == "employee") {
                    img.hide()
                    userAvatar.show()
                    setAssignedTo(userAvatar, it, info1, info2, infoLayout)
                    return
                }

                context?.run {
                    val drawable = ContextCompat.getDrawable(this, image)!!
                    // mutate gives this drawable its own state, so the tint does not spread to
                    // other users of the same drawable resource.
                    val wrappedDrawable = drawable.mutate()
                    var color = resources.getColor(R.color.colorPrimary)
                    wrappedDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    // setColorFilter replaces the earlier filter, so parking stalls and lockers
                    // end up with the primary colour in ADD mode instead of SRC_IN.
                    if (group == "parkingstall" || group == "lockers") {
                        color = resources.getColor(R.color.colorPrimary)
                        wrappedDrawable.setColorFilter(color, PorterDuff.Mode.ADD)
                    }
                    img.setImageDrawable(wrappedDrawable)
                }

                with(info1) {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                with(info2) {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                if (group == "desks") {
                    if (!it.description.isNullOrEmpty()) {
                        // The Assigned value is overwritten on the item itself, so the label shows
                        // "Assignable" now and on every later bind of this item.
                        if (it.description == DESKTYPE.Assigned.name) {
                            it.description = "Assignable"
                        }
                        info1.text = it.description
                        info1.visibility = View.VISIBLE
                        infoLayout.visibility = View.VISIBLE
                    }
                } else if (group == "space") {
                    // it.data is parsed as a JSON object here. A maxOccupancy of -1 is shown as 0,
                    // so {"maxOccupancy":-1} renders "maxOccupancy 0".
                    val content = JSONObject(it.data)
                    if ((content.has("maxOccupancy"))) {
                        var maxOc = content.get("maxOccupancy")
                        maxOc = if (maxOc == -1) 0 else maxOc
                        info1.text = "maxOccupancy " + maxOc.toString()
                        info1.visibility = View.VISIBLE
                        infoLayout.visibility = View.VISIBLE
                    }
                } else if (group == "lockers") {
                    val content = JSONObject(it.data)
                    if ((content.has("employee"))) {
                        // The cast requires "employee" to hold a JSON string; a number or object
                        // there throws ClassCastException during binding.
                        val employee = content.get("employee") as String
                        info1.text = employee
                        info1.visibility = View.VISIBLE
                        infoLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Fills a person row. The avatar's background colour and initials come from item.key, info1
     * shows the space name with a desk icon, and info2 shows the department with a department
     * icon.
     */
    private fun setAssignedTo(
        userAvatar: TextView,
        item: ResultItem,
        info1: TextView,
        info2: TextView,
        infoLayout: View
    ) {
        val employee = item.key

        if (!employee.isNullOrEmpty()) {
            // The avatar's background must be a GradientDrawable for this cast. A non-empty key
            // gets a colour derived from the name; an empty or null key gets a grey circle with
            // the initials of "Unknown".
            val drawable = userAvatar.background as GradientDrawable
            drawable.setColor(Color.parseColor(CyvalixListUtil.getRandomBgColor(employee)))
            userAvatar.setContent(CyvalixListUtil.getTrimmedUserName(employee))
        } else {
            val drawable = userAvatar.background as GradientDrawable
            drawable.setColor(ContextCompat.getColor(context!!, R.color.avatar_grey))
            userAvatar.setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
        }

        val currentSpace = JSONObject(item.data)

        // The detail area's visibility follows only spaceName; a department without a space name
        // does not make it visible.
        if (currentSpace.has("spaceName")) {
            val spaceName = currentSpace.get("spaceName")
            // Quote characters are stripped from the value, so a stored "\"Room 4\"" shows as Room
            // 4.
            info1.text = spaceName.toString().replace("\"", "")
            infoLayout.visibility = View.VISIBLE
        } else {
            info1.text = ""
            infoLayout.visibility = View.GONE
        }

        info1.visibility = View.VISIBLE
        context?.resources?.let { res ->
            val icon: Drawable? = ResourcesCompat.getDrawable(
                res,
                R.drawable.ic_desk,
                context?.theme
            )
            info1.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
        // The padding, in pixels, separates the desk icon from the text.
        info1.compoundDrawablePadding = 10

        if (currentSpace.has("department")) {
            val department = currentSpace.get("department")
            info2.text = department.toString().replace("\"", "")
        } else {
            info2.text = ""
        }

        info2.visibility = View.VISIBLE
        // The department icon is set on info2 even when the department is missing and the text is
        // empty.
        context?.resources?.let { res ->
            val iconDep: Drawable? = ResourcesCompat.getDrawable(
                res,
                R.drawable.ic_department,
                context?.theme
            )
            info2.setCompoundDrawablesWithIntrinsicBounds(iconDep, null, null, null)
        }
        info2.compoundDrawablePadding = 10
    }

    override fun mapGroupView(
        groupPosition: Int,
        convertView: View,
        isExpanded: Boolean
    ) {
        // Same empty-list guard as in mapChildView.
        if (groupList.isEmpty()) return
        val groupTitle = groupList[groupPosition]
        val groupName = convertView.findViewById<TextView>(R.id.grpName)
        // The raw group key is turned into its display title through
        // SearchFilterUtil.MODULE_NAMES.
        groupName.text = SearchFilterUtil.MODULE_NAMES.getDisplayName(groupTitle)
        context?.run {
            val myColor = resources.getColor(R.color.greenyblue)
            groupName.setTextColor(myColor)
        }

        val up = context?.run {
            ResourcesCompat.getDrawable(this.resources, R.drawable.ic_arrow_point_up_listview, this.theme)
        }

        val down = context?.run {
            ResourcesCompat.getDrawable(this.resources, R.drawable.ic_arrow_point_down_listview, this.theme)
        }

        // Collapsed groups show a down arrow and expanded ones an up arrow, drawn at the end of
        // the title. With a null context both drawables are null and no arrow is drawn.
        val icon: Drawable? = if (!isExpanded) down else up

        groupName.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    /**
     * Maps a group key to its icon for type 0 items. "employee" and unknown keys both give the
     * parking outline, but type 0 employee items leave mapChildView before this icon is drawn.
     */
    private fun getGroupImage(
        groupName: String
    ): Int {
        return when (groupName) {
            "desks" -> R.drawable.ic_desk_outline
            "space" -> R.drawable.ic_room
            "lockers" -> R.drawable.ic_locker_outline
            "employee" -> R.drawable.ic_parking_outline
            else -> R.drawable.ic_parking_outline
        }
    }

    /**
     * Only notifies the list that its data changed, so the visible rows are rebound from the
     * current groups and map.
     */
    fun clear() {
        notifyDataSetChanged()
    }
}
