/*
 * Binds a NeighboursItem to one list row's views. The constructor looks up each child view once,
 * and map then writes the item's strings into the text views. The deals line is shown only for a
 * non-empty value other than "0", with singular or plural wording.
 */
package com.cyvalix.mobile.cyvalixPortal.list.neighbourList

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.visibility

class NeighboursViewHolder(view: View) : BaseViewHolder<NeighboursItem>(view) {
    val neighbourDeals: TextView = view.findViewById(R.id.neighbour_deals)
    val neighbourTitle: TextView = view.findViewById(R.id.neighbour_title)
    val neighbourSubject: TextView = view.findViewById(R.id.neighbour_subject)
    val neighbourLocation: TextView = view.findViewById(R.id.neighbour_location)
    val neighbourLocationLogo: ImageView = view.findViewById(R.id.neighbour_location_logo)
    val neighbourCoordinates: TextView = view.findViewById(R.id.neighbour_coordinates)
    val neighbourImage: ImageView = view.findViewById(R.id.neighbour_image)


    override fun map(item: NeighboursItem) {
        item.run {
            // "0" and an empty string both hide the deals line, and any other text, even
            // non-numeric, is shown.
            if (item.neighbour_deals == "0") {
                neighbourDeals.visibility(false)
            } else {
                if (item.neighbour_deals.isNotEmpty()) {
                    neighbourDeals.visibility(true)
                    // This is a plain string comparison, not a numeric one: "2" and "10" sort
                    // after "1" and get the plural, while "1" itself takes the singular.
                    if (item.neighbour_deals > "1") {
                        neighbourDeals.setContent("${item.neighbour_deals} DEALS AVAILABLE")
                    } else {
                        neighbourDeals.setContent("${item.neighbour_deals} DEAL AVAILABLE")
                    }
                } else {
                    neighbourDeals.visibility(false)
                }
            }
            // Unlike the deals line, these four views are written on every bind with no change to
            // their visibility.
            neighbourTitle.setContent(item.neighbour_title)
            neighbourSubject.setContent(item.neighbour_subject)
            neighbourCoordinates.setContent(item.neighbour_coordinates)
            neighbourLocation.setContent(item.neighbour_location)
        }
    }
}
