/*
 * Resolves a navigation key string to a drawable resource through the IconMapper enum, whose entry
 * names are the accepted keys. A lookup first tries the enum name, after a couple of rewrites. If
 * no entry matches, it falls back to a small table and finally to the default icon.
 */
package com.cyvalix.mobile.cyvalixPortal.util

import android.util.Log
import com.cyvalix.mobile.cyvalixPortal.R

/**
 * Several entries share one drawable, such as home, overview and summary, or booking and
 * facilities, so different keys can show the same icon.
 */
enum class IconMapper(val drawable: Int = 0) {
    home(R.drawable.ic_bn_overview),
    overview(R.drawable.ic_bn_overview),
    dashboard(R.drawable.ic_bn_dashboard),
    workorder(R.drawable.ic_workorder_3),
    workpermit(R.drawable.ic_bn_permits),
    vendor(R.drawable.ic_bn_vendor),
    notifications(R.drawable.ic_bn_invites),
    visits(R.drawable.ic_visits),
    summary(R.drawable.ic_bn_overview),
    jobs(R.drawable.ic_jobs),
    billing(R.drawable.ic_billing),
    booking(R.drawable.ic_booking),
    facilities(R.drawable.ic_booking),
    catalog(R.drawable.ic_bn_service),
    community(R.drawable.ic_community),
    contracts(R.drawable.ic_contract),
    documents(R.drawable.ic_document),
    floormap(R.drawable.ic_floormap),
    floormp(R.drawable.ic_floormap),
    floor(R.drawable.ic_floormap),
    default(R.drawable.ic_bn_default)
}

/**
 * Any key containing "floor", in any case, maps to the floor map icon, and "work-order" is
 * rewritten to workorder. Every other key must equal an entry name exactly, including case.
 */
fun getIconDrawable(string: String):Int {
    return try {
        when(string.contains("floor",true)){
            true -> IconMapper.valueOf("floormap").drawable
            else -> IconMapper.valueOf("${if (string == "work-order") "workorder" else string}").drawable
        }
    }
    catch (e: Exception) {
        Log.i("TAG", "getIconDrawable: $string")
        when(string){
            "service-catalog"-> IconMapper.catalog.drawable
            "service-request"-> IconMapper.workorder.drawable
            else -> IconMapper.default.drawable
        }
    }
}
