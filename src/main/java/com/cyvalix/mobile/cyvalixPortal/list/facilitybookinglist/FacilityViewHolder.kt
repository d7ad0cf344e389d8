/*
 * Binds a FacilityItem to a list row's text and image views. The view references are looked up
 * once in the constructor and reused each time map is called with a new item, after which the
 * image view gets its clip and scale settings.
 */
package com.cyvalix.mobile.cyvalixPortal.list.facilitybookinglist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.facilioportal.tenant.R

class FacilityViewHolder(view: View) : BaseViewHolder<FacilityItem>(view) {

    val facility_name: TextView = view.findViewById(R.id.facility_name)
    /**
     * This view id and several below resolve from the cyvalixPortal R class, while the name and
     * capacity ids come from the tenant R class.
     */
    val facility_desc: TextView = view.findViewById(com.cyvalix.mobile.cyvalixPortal.R.id.facility_desc)
    val id: TextView = view.findViewById(com.cyvalix.mobile.cyvalixPortal.R.id.facility_id)
    val location: TextView = view.findViewById(com.cyvalix.mobile.cyvalixPortal.R.id.location)
    val capacity: TextView = view.findViewById(R.id.capacity)
    val facilityImg: ImageView = view.findViewById(com.cyvalix.mobile.cyvalixPortal.R.id.facility_img)

    override fun map(item: FacilityItem) {
        // For example facility_id 12 shows as "#12" and a capacity of 40 as "Capacity 40 people".
        id.setContent("#" + item.facility_id)
        facility_name.setContent(item.facility_name)
        facility_desc.setContent(item.facility_desc)
        capacity.setContent("Capacity "+item.capacity+" people")
        location.setContent(item.facility_location)
        setUpFacilityImage(item)
    }



    private fun setUpFacilityImage(item: FacilityItem) {
        // Clips the image to the view's outline, so a shaped background also shapes the picture,
        // and FIT_XY stretches it to fill both dimensions regardless of aspect ratio.
        facilityImg.clipToOutline = true
        facilityImg.scaleType = ImageView.ScaleType.FIT_XY
    }
}
