/*
 * Lets a form user pick a team (assignment group) and a staff member, and shows the pair as
 * "group/staff" in a chooser TextView. The chosen ids live in groupId and staffId and are filled
 * in three ways: from stored JSON in mapData or setActionData, or from a picker result in
 * setIntentData. getSubmitData and getFormData read them back into assignedTo and assignmentGroup
 * objects. Staff names come from the userMap in preferences, while group names come from a groups
 * JSON that a coroutine on lifecycleScope loads before it redraws the text.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.Groups
import com.cyvalix.mobile.cyvalixCore.model.Users
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.TeamStaffActivity
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver
import com.google.gson.Gson

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * uniqueID and data are force-unwrapped for the base constructor, so a null for either throws
 * NullPointerException; activity may be null.
 */
class FormTeamStaffVH(uniqueID: Long?, data: JSONObject?, activity: AppCompatActivity?) :
    FormViewHolder(uniqueID!!, data!!) {
    var input: TextView? = null
    protected var label: TextView? = null
    protected var activity: AppCompatActivity? = null
    /**
     * -1 marks no selection; the submit and form-data methods treat any id of zero or below as
     * unset.
     */
    var staffId: Long? = -1
    var groupId: Long? = -1
    /**
     * Placeholder shown for whichever side has no resolved name.
     */
    var groupName: String = "--"
    var staffName: String = "--"

    init {
        this.activity = activity
    }

    /**
     * Binds the label and chooser views, then parses a non-empty contentValue as JSON;
     * getJSONObject throws JSONException if assignedTo or assignmentGroup is absent.
     */
    override fun mapData() {
        label = itemView!!.findViewById(R.id.label)
        label?.text = labelName
        input = itemView!!.findViewById(R.id.chooser)
        input?.text = defaultString
        Log.i(TAG, "mapData: " + labelName)
        setTextColor(input!!, true)
        setRightDrawable(R.drawable.ic_arrow_point_to_right)

        if (!TextUtils.isEmpty(contentValue)) {
            val JosnObj = JSONObject(contentValue)
            // JSONObject.NULL equals null, so JSON null ids are skipped too
            if (!JosnObj.getJSONObject("assignedTo")
                    .get("id").equals(null) && JosnObj.getJSONObject("assignedTo")
                    .get("id") != ""
            ) {
                // getLong accepts numbers and numeric strings and throws on anything else.
                this.staffId = JosnObj.getJSONObject("assignedTo").getLong("id")
                val list =
                    Cyvalix.getPreferenceHelper()?.userMap

                // Scans the whole map for a matching key; with no match staffName keeps its prior
                // value. For example, staffId 42 with userMap {42="A"} sets staffName to "A".
                list?.forEach { (key, value) ->
                    if (key == staffId) {
                        staffName = value
                    }
                }

            }

            if (!JosnObj.getJSONObject("assignmentGroup")
                    .get("id").equals(null) && JosnObj.getJSONObject("assignmentGroup")
                    .get("id") != ""
            ) {
                this.groupId = JosnObj.getJSONObject("assignmentGroup").getLong("id")
                // Group names need the fetched group list, so they resolve in a coroutine that
                // rewrites the text once the list is parsed.
                lifecycleScope.launch {
                    val jsonArray = FormList().getGroups()
                    val gson = Gson()
                    val Obj: Array<Groups> = gson.fromJson(
                        jsonArray,
                        Array<Groups>::class.java
                    )
                    Obj.toMutableList().forEach { it ->
                        if (it.groupId == groupId) {
                            // Throws NullPointerException if the matching group has a null name.
                            groupName = it.name!!
                        }
                    }
                    input?.text = "$groupName/$staffName"
                }
            }

            // Shows the names known so far without waiting for the coroutine above, which updates
            // the text again after it has the groups.
            input?.text = "$groupName/$staffName"
        }
        if (isDisabled) {
            disableItemView()
        }
    }

    /**
     * Reads the picker result from the "groups" and "users" Parcelable extras. A missing extra
     * resets that side to -1 and a placeholder, so each result replaces both selections.
     */
    override fun setIntentData(data: Intent?) {
        Log.i(TAG, "setIntentData: $data")
        val groups = data?.getParcelableExtra<Groups>("groups")
        val users = data?.getParcelableExtra<Users?>("users")

        if (groups != null) {
            groupId = groups.groupId
            groupName = groups.name!!
        } else {
            groupId = -1
            groupName = "---"
        }

        if (users != null) {
            staffId = users.id
            staffName = users.name!!
        } else {
            staffId = -1
            staffName = "--"
        }

        // Posts GetRules on the default EventBus only when this field's key is listed in
        // ruleFields.
        if (ruleFields.contains(keyId)) {
            EventBus.getDefault().post(GetRules(keyId))
        }

        input?.text = "$groupName/$staffName"
    }

    /**
     * Same parsing as in mapData but on the given value, without view binding or the disabled
     * check. Here the empty-string test runs before the null test.
     */
    override fun setActionData(value: String) {
        val JosnObj = JSONObject(value)
        if (JosnObj.getJSONObject("assignedTo")
                .get("id") != "" && !JosnObj.getJSONObject("assignedTo")
                .get("id").equals(null)
        ) {
            this.staffId = JosnObj.getJSONObject("assignedTo").getLong("id")
            val list =
                Cyvalix.getPreferenceHelper()?.userMap
            list?.forEach { (key, value) ->
                if (key == staffId) {
                    staffName = value
                }
            }
        }

        if (JosnObj.getJSONObject("assignmentGroup")
                .get("id") != "" && !JosnObj.getJSONObject("assignmentGroup")
                .get("id").equals(null)
        ) {
            this.groupId = JosnObj.getJSONObject("assignmentGroup").getLong("id")
            lifecycleScope.launch {
                val jsonArray = FormList().getGroups()
                val gson = Gson()
                val Obj: Array<Groups> = gson.fromJson(
                    jsonArray,
                    Array<Groups>::class.java
                )
                Obj.toMutableList().forEach {
                    if (it.groupId == groupId) {
                        groupName = it.name!!
                    }
                }
                input?.text = "$groupName/$staffName"
            }
        }
        input?.text = "$groupName/$staffName"
    }

    override fun setFilterRule(value: String) {
        TODO("Not yet implemented")
    }

    override fun setisMandate(value: Boolean) {
        isMandate = value
    }

    /**
     * Returns no observer for this field.
     */
    override fun getObservers(): FormEngineObserver<ArrayMap<String, String>>? {
        return null
    }

    override fun getLayoutID(): Int = R.layout.form_view_chooser

    /**
     * Sends the current ids to TeamStaffActivity, with siteId and spaceId fixed at -1L. The
     * request code is itemViewId, and groupId!! or staffId!! throw if either id is null.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.chooser -> {
                val intent = Intent(activity, TeamStaffActivity::class.java)
                intent.putExtra("selectionType", "team_staff")
                intent.putExtra("groupId", groupId!!)
                intent.putExtra("staffId", staffId!!)
                intent.putExtra("siteId", -1L)
                intent.putExtra("spaceId", -1L)
                activity?.startActivityForResult(intent, itemViewId, null)
                notifyObserver(this)
                // An empty runnable is handed to onInteraction.
                val runnable: ActivityRunnable = object : ActivityRunnable() {
                    override fun run() {}
                }
                onInteraction(runnable)
            }
        }
    }

    /**
     * For labelName "Owner" this yields "Enter Owner".
     */
    val defaultString: String
        get() = String.format("Enter %s", labelName)

    protected fun setRightDrawable(resId: Int) {
        input!!.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, resId, 0
        )
    }

    /**
     * With both ids at or below zero, a mandatory field shows a toast and returns null, while an
     * optional one returns jsonObject unchanged. Otherwise each positive id is written as {"id":
     * n}. For example, staffId 7 with groupId -1 adds only "assignedTo":{"id":7}. A null
     * jsonObject makes the puts no-ops and returns null.
     */
    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        if (staffId!! <= 0 && groupId!! <= 0) {
            if (isMandate) {
                Toast.makeText(context, "Select one Team/Staff", Toast.LENGTH_SHORT).show()
                return null
            }
            return jsonObject
        } else {
            if (staffId!! > 0) {
                val assignedTo = JSONObject()
                assignedTo.put("id", staffId)
                jsonObject?.putOpt("assignedTo", assignedTo)
            }
            if (groupId!! > 0) {
                val assignedTo = JSONObject()
                assignedTo.put("id", groupId)
                jsonObject?.putOpt("assignmentGroup", assignedTo)
            }
            return jsonObject
        }
    }

    /**
     * Same output as getSubmitData but with no mandatory check, so it never returns null for a
     * non-null input.
     */
    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        if (staffId!! <= 0 && groupId!! <= 0) {
            return jsonObject
        } else {
            if (staffId!! > 0) {
                val assignedTo = JSONObject()
                assignedTo.put("id", staffId)
                jsonObject?.putOpt("assignedTo", assignedTo)
            }
            if (groupId!! > 0) {
                val assignedTo = JSONObject()
                assignedTo.put("id", groupId)
                jsonObject?.putOpt("assignmentGroup", assignedTo)
            }
            return jsonObject
        }
    }

    override fun updateValue(data: JSONObject) {
        // Fields are re-read from contentValue after the base class handles the update.
        super.updateValue(data)
        mapData()
    }

    override fun setMargin(margin: Spacing?) {
        // The cast throws ClassCastException unless the item view's layout params are
        // LinearLayout.LayoutParams.
        val params = itemView!!.layoutParams as LinearLayout.LayoutParams
        val per = getDP(margin!!)
        // The four values from getDP are applied in setMargins order: left, top, right, bottom.
        params.setMargins(per[0], per[1], per[2], per[3])
        itemView!!.layoutParams = params
    }


    /**
     * Only the chooser changes state; the label stays as it is.
     */
    override fun enableItemView() {
        input?.isClickable = true
        input?.isEnabled = true
    }

    override fun disableItemView() {
        input?.isClickable = false
        input?.isEnabled = false
    }


    companion object {
        private const val TAG = "FormAddNotesVH"
    }
}
