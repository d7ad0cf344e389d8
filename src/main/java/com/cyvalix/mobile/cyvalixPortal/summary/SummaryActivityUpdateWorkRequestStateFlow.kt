/*
 * Fetches the states a record can move to next and turns them into action buttons on
 * SummaryActivity. The parent module name and id go to the view model as a JSON request. The first
 * returned state labels the fixed default button, and every later state gets its own button built
 * in code inside the extra layout. Each of these buttons is enabled only while online and while
 * isApprovalStatusAvailable is false. The function suspends on the view model call, so it runs in
 * a coroutine whose dispatcher must allow the view updates that follow.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixPortal.R

import org.json.JSONObject

import kotlin.jvm.internal.Ref

internal suspend fun SummaryActivity.updateWorkRequestStateFlow() {

    // Request body, for example {"moduleName": parentModuleName, "id": id}, with both values read
    // from SummaryActivity.
    val availStatusReqJson = JSONObject()
    availStatusReqJson.put("moduleName", parentModuleName)
    availStatusReqJson.put("id", id)

    // shared by both "more" click listeners
    val isMoreButtonClicked = Ref.BooleanRef()
    // Starts false, so neither toggle listener sees a click before the user makes one.
    isMoreButtonClicked.element = false
    val response = summaryViewModel.getAvailableStates(jsonObject = availStatusReqJson)
    // A non-success response leaves the layout as it was, including any buttons from an earlier
    // call.
    when (response) {
        is ResponseWrapper.Success -> {

            val statusList = response.body.toList()

            Log.i("SummaryActivity", "updateWorkRequestStateFlow: $statusList")

            // hide or show button layout depend on status flow
            if (statusList.isEmpty()) {
                findViewById<LinearLayout>(R.id.defaultbtnLL).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.defaultbtnLL).visibility = View.VISIBLE
                // btnParams sizes the default button to its content, and btnParams1 gives each
                // extra button the full parent width; both carry weight 1.
                val btnParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                )

                val btnParams1 = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                )

                val defaultBtn = findViewById<Button>(R.id.defaultactionBtn)
                defaultBtn.layoutParams = btnParams

                // Example: states A, B and C give a default button "A" and extra buttons "B" and
                // "C" for indices 1 and 2. A single state hides the more layout instead.
                if (statusList.size > 1) {
                    findViewById<Button>(R.id.defaultactionBtn).isEnabled = Cyvalix.isOnline() && !isApprovalStatusAvailable
                    findViewById<Button>(R.id.defaultactionBtn).text = statusList[0].name
                    findViewById<RelativeLayout>(R.id.defaultmoreBtnLayout).visibility = View.VISIBLE

                    // Cleared first so that repeat calls do not stack a second set of buttons from
                    // an earlier list.
                    findViewById<LinearLayout>(R.id.defaultextraBtnLayout).removeAllViews()

                    for (i in 1 until statusList.size) {
                        // Each extra button is styled in code, and its listener receives the full
                        // list plus this button's index.
                        val extraBtn = Button(this)
                        extraBtn.setBackgroundResource(R.drawable.rounded_rect_border)
                        extraBtn.setTextColor(ContextCompat.getColor(this, R.color.overviewSubjectColor))
                        extraBtn.layoutParams = btnParams1
                        extraBtn.isEnabled = Cyvalix.isOnline() && !isApprovalStatusAvailable
                        extraBtn.text = statusList[i].name
                        extraBtn.isAllCaps = false

                        // Add onClick listener to the button(s)
                        extraBtn.setOnClickListener(IndexedStateClickListener(this, statusList, i))

                        // Add the button(s) dynamically
                        findViewById<LinearLayout>(R.id.defaultextraBtnLayout).addView(extraBtn)
                    }
                } else {
                    findViewById<Button>(R.id.defaultactionBtn).isEnabled = Cyvalix.isOnline() && !isApprovalStatusAvailable
                    findViewById<Button>(R.id.defaultactionBtn).text = statusList[0].name
                    findViewById<RelativeLayout>(R.id.defaultmoreBtnLayout).visibility = View.GONE
                }

                // Handle default button state flow
                findViewById<Button>(R.id.defaultactionBtn).setOnClickListener(
                        FirstStateClickListener(this, statusList)
                )

                // The two toggle listeners hold the same BooleanRef, so they work from one shared
                // flag.
                findViewById<Button>(R.id.defaultmoreActionBtn).setOnClickListener(ToggleExtraButtonsClickListener(this, isMoreButtonClicked))

                // Handle more button visibility and state flow
                findViewById<RelativeLayout>(R.id.defaultmoreBtnLayout).setOnClickListener(ToggleMoreButtonsClickListener(this, isMoreButtonClicked))
            }
        }
        else -> {}
    }
}
