/*
 * Binds a list of FacilityAmenityItem rows into FacilityAmenitiesVH holders inflated from the
 * amenity layout, and forwards row taps to an optional ItemClickListener. The base adapter binds
 * the row first, and then the row view gets its click handler.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility

import android.view.ViewGroup

import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractListAdapter
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ItemClickListener
import com.cyvalix.mobile.cyvalixPortal.list.baseList.inflate

class FacilityAmenitiesItemAdapter(var mListener: ItemClickListener<FacilityAmenityItem>? = null) :
  AbstractListAdapter<FacilityAmenityItem, FacilityAmenitiesVH>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilityAmenitiesVH {
    return FacilityAmenitiesVH(parent.inflate(R.layout.layout_facility_amenities_item))
  }

  override fun onBindViewHolder(holder: FacilityAmenitiesVH, position: Int) {
    super.onBindViewHolder(holder, position)
    holder.itemView.setOnClickListener {
      // With no listener the tap does nothing; otherwise the item at the position captured when
      // the row was bound is passed along with that position.
      mListener?.let {
        val item = currentList[position] as FacilityAmenityItem
        it.onClick(item, position)
      }
    }
  }

}
