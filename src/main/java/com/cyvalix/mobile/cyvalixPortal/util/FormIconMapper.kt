/*
 * Enum in which each entry carries the drawable resource for one kiosk form type, and
 * getFormIconDrawable chooses among the entries by numeric code.
 */
package com.cyvalix.mobile.cyvalixPortal.util

import com.cyvalix.mobile.cyvalixPortal.R

enum class FormIconMapper(val drawable: Int = 0) {
    visitor(R.drawable.ic_kiosk_visitor),
    guest(R.drawable.ic_kiosk_guest),
    employee(R.drawable.ic_kiosk_employee),
    delivery(R.drawable.ic_kiosk_delivery),
    custom(R.drawable.ic_kiosk_custom)
}
