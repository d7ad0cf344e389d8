/*
 * Callbacks that receive an add-task click's JSON payload and a space or asset selection.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks

import org.json.JSONObject

interface CyvalixAddTaskListener {

    fun onAddTaskClicked(payload : JSONObject)

    fun onSpaceAssetClicked(filterValue: Int, params: String, selectedId: Long)
}
