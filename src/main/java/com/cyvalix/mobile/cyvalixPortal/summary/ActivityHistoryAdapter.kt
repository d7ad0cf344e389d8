/*
 * Creates each activity history row by inflating summary_activitytab_item and wrapping it in an
 * ActivityHistoryVH; the rest of the list handling comes from AbstractListAdapter.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.view.ViewGroup
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractListAdapter
import com.cyvalix.mobile.cyvalixPortal.list.baseList.inflate

private const val TAG = "ActivityHistoryAdapter"
class ActivityHistoryAdapter: AbstractListAdapter<ActivityHistoryItem, ActivityHistoryVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityHistoryVH {
        return ActivityHistoryVH(
                parent.inflate(R.layout.summary_activitytab_item)
        )
    }

}
