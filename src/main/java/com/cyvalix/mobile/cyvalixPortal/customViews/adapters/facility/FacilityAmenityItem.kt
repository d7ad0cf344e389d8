/*
 * Holds an amenity's name for the amenity list; id defaults to -1 when none is given.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility

import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractItem

data class FacilityAmenityItem(
  val name: String,
  override val id: Long = -1,
) : AbstractItem()
