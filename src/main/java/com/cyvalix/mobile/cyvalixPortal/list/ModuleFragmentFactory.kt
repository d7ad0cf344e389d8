/*
 * Maps module type strings to FragmentType values and opens the news summary screen. get parses an
 * exact enum constant name, while getFragmentType matches known module keys without regard to case
 * and falls back to CUSTOM_DEFAULT for anything else. For work orders it also checks the APPLIST
 * companion, so the result depends on that shared list. onItemClickNews hands the navigator to
 * NewsandinformationSummaryActivity as a parcelable extra.
 */
package com.cyvalix.mobile.cyvalixPortal.list

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.list.WO_SUMMARY_BRIEF.APPLIST
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.summary.NewsandinformationSummaryActivity

object ModuleFragmentFactory {

    /**
     * Null and empty names both give DEFAULT, so valueOf never sees an empty string.
     */
    fun get(name: String?): FragmentType = if (name.isNullOrEmpty()) {
        FragmentType.DEFAULT
    } else {
        // valueOf is case-sensitive and throws IllegalArgumentException when the name matches no
        // constant.
        FragmentType.valueOf(name)
    }

    fun getFragmentType(type : String):FragmentType {
        Log.i("ModuleFragmentFactory","getFragmentType: "+type)
        return when {
            type.equals("workpermit", true) -> {
                FragmentType.CUSTOM_DEFAULT
            }
            type.equals("dealsandoffers", true) -> {
                FragmentType.DEALS
            }
            type.equals("neighbourhood", true) -> {
                FragmentType.NEIGHBOURS
            }
            type.equals("peopleannouncement", true) -> {
                FragmentType.ANNOUNCEMENTS
            }
            // While appList holds "tenant", as its initial value does, "workorder" gives
            // WORK_REQUEST. The next branch is the exact complement, so every "workorder" input
            // ends in one of these two.
            type.equals("workorder", true) && APPLIST.contains("tenant") -> {
                FragmentType.WORK_REQUEST
            }
            type.equals("workorder", true) && !APPLIST.contains("tenant") -> {
                FragmentType.WORK_ORDER
            }
            type.equals("facilitybooking", true) -> {
                FragmentType.FACILITY_BOOKING
            }
            type.equals("facility", true) -> {
                FragmentType.FACILITY
            }
            type.equals("newsandinformation", true) -> {
                FragmentType.NEWS_AND_INFORMATION
            }
            type.equals("admindocuments", true) -> {
                FragmentType.DOCUMENTS
            }
            type.equals("contactdirectory", true) -> {
                FragmentType.CONTACTS
            }
            else -> FragmentType.CUSTOM_DEFAULT
        }
    }

     /**
      * The navigator is cast to Parcelable, so data must implement it or a ClassCastException is
      * thrown. The activity starts only when fromItemClick is false.
      */
     fun <T : BaseItem, U : Navigator<T>> onItemClickNews(activity: Activity, data: U, fromItemClick: Boolean) {
        if(fromItemClick!=true) {
            val intent = Intent(activity, NewsandinformationSummaryActivity::class.java)
            intent.putExtra("NAVIGATOR", data as Parcelable)
            activity.startActivity(intent)
        }
    }






}
