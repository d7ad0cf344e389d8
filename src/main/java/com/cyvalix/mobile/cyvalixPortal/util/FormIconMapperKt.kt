/*
 * Maps numeric form type codes to kiosk icons: 1 is guest, 2 is visitor, 4 is delivery and 6 is
 * employee. Any other code, including 3 and 5, gets the custom icon.
 */
@file:JvmName("FormIconMapperKt")

package com.cyvalix.mobile.cyvalixPortal.util

fun getFormIconDrawable(value: Int): Int {
    return when (value) {
        1 -> FormIconMapper.guest.drawable
        2-> FormIconMapper.visitor.drawable
        4 -> FormIconMapper.delivery.drawable
        6 -> FormIconMapper.employee.drawable
        else -> FormIconMapper.custom.drawable
    }
}
