/*
 * Backs an expandable list where each group is a task section and each child is a task card built
 * from a Tasks object, with input controls chosen by the task's inputType. Card and popup handlers
 * turn user actions into JSON payloads. createTaskObj, addRemarks and createTaskStatusObj build
 * them, and executeUpdateTaskData or executeUpdateTaskStatus sends them; success redraws the list
 * through notifyDataSetChanged. Each task's local fields are changed in place, so the next redraw
 * shows the new value. The popup dialog stores its views in adapter fields that the remarks
 * helpers later read, so those helpers act on the most recently opened popup.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseExpandableListAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import com.cyvalix.mobile.cyvalixCore.Constants
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.TaskSection
import com.cyvalix.mobile.cyvalixCore.model.Tasks
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixTaskListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixTaskStatusListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.FocusListener
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.TaskAttachmentUpdateActivity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * dataList maps each section to its tasks, and titleList fixes the group order. Every section in
 * titleList needs an entry in dataList, because the child lookups use !! and throw otherwise.
 * refreshListener is told the new status type and task id after the server accepts a status
 * change. The adapter itself is passed as the card listener and focus listener that its own
 * handlers call back into.
 */
class TaskSectionListAdapter(
        val context: Context,
        val dataList: HashMap<TaskSection, List<Tasks>>,
        val titleList: List<TaskSection>,
        val refreshListener: CyvalixTaskStatusListener,
        val woName: String,
        val woId: Long,
        val allowTaskAddition: Boolean
) : BaseExpandableListAdapter(), CyvalixTaskListener, FocusListener<Tasks> {

    /**
     * Log tag used for the payload and response lines written by the update and rendering methods.
     */
    private val TAG = "TaskListAdapter"
    /**
     * Status ids sent by createTaskStatusObj. Both stay -1 unless init finds a ticket status whose
     * name matches exactly.
     */
    private var CLOSE_STATUS_ID: Long = -1
    private var OPEN_STATUS_ID: Long = -1

    /**
     * Request code handed to startActivityForResult when the attachment screen opens, so the
     * hosting activity can tell that result apart in onActivityResult.
     */
    private val TASK_ATTACHMENT_REQ = 3214
    private val currentTaskType = Constants.TaskTypeEnum.getTaskTypeKey("Open Tasks")
    private val currentTaskTypeName = "Open Tasks"
    private val updateRequired = true
    var TASK_ADD_REQ = 3215

    var isEditable = true
    private val PENDING = 1
    private val COMPLETED_WITH_NEGATIVE = 2
    private val COMPLETED = 3
    private val NOT_STARTED = 4

    var isFromSummary = true
    /**
     * Unit id used by the popup's text input and unit spinner. showTaskpopUp copies it from the
     * task on opening, and the popup's unit spinner changes it.
     */
    var readingFieldUnit: Long = -1
    /**
     * Last time picked in the date-time dialog, in epoch milliseconds, set by either the OK or the
     * Now button.
     */
    var timeOfReading: Long = 0

    /**
     * Resolves the close and open status ids from the cached ticket status map by exact,
     * case-sensitive name. If the helper or the map is null, both ids keep -1. If several entries
     * share a name, the last one iterated wins.
     */
    init {
        Cyvalix.preferenceHelper?.ticketStatusMap?.forEach {
            if (it.value == "Closed")
                CLOSE_STATUS_ID = it.key
        }

        Cyvalix.preferenceHelper?.ticketStatusMap?.forEach {
            if (it.value == "Submitted")
                OPEN_STATUS_ID = it.key
        }
    }

    /**
     * Group positions index titleList directly, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    override fun getGroup(listPosition: Int) = titleList[listPosition]

    /**
     * Inflates a new header on every call and ignores convertView, so no row state carries over
     * between redraws. The more-options icon and its layout are made visible only for editable
     * sections; for other sections they keep the visibility set in the layout. The click listener
     * is attached in both cases.
     */
    override fun getGroupView(listPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val taskSection = getGroup(listPosition)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.task_section_list_item, null)
        val sectionName = view.findViewById<TextView>(R.id.section_name)
        val moreOption = view.findViewById<ImageView>(R.id.more_option)
        val moreOptionLayout = view.findViewById<LinearLayout>(R.id.more_icon_layout)
        sectionName.text = taskSection.name

        moreOptionLayout.setOnClickListener(SectionMoreClickListener(this, moreOption, listPosition, taskSection))

        if (taskSection.editable) {
            moreOption.visibility = View.VISIBLE
            moreOptionLayout.visibility = View.VISIBLE
        }
        return view
    }

    /**
     * Child count comes from the section's task list; a section missing from dataList throws
     * NullPointerException here.
     */
    override fun getChildrenCount(listPosition: Int) = dataList[titleList[listPosition]]!!.size

    /**
     * Resolves the task through the same section lookup as getChildrenCount, so both need a
     * matching dataList entry.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int) = dataList[titleList[listPosition]]!![expandedListPosition]

    override fun getGroupCount() = titleList.size


    /**
     * Child ids are positions within the group. Because hasStableIds returns false, the list does
     * not rely on them to track a task across data changes.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun hasStableIds() = false

    /**
     * Builds a fresh task card on every call, ignoring convertView. Every control is therefore set
     * up again from the Tasks object, and listeners from earlier cards are not reused. The card's
     * handlers write into that same Tasks object and send it through onInputReceived,
     * onFocusListener or the CyvalixTaskListener methods below.
     */
    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun getChildView(listPosition: Int, expandedListPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val expandedListText = getChild(listPosition, expandedListPosition)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val currentView = inflater.inflate(R.layout.layout_default_task_card, null)
        // Local copy of the task's unit id. The unit spinner below overwrites it when the user
        // picks a different unit.
        var readingFieldUnitId = expandedListText.readingFieldUnit

        var tv_subject: TextView = currentView.findViewById(R.id.task_subject)
        var tv_asset: TextView = currentView.findViewById(R.id.task_asset)
        var tv_no_of_attachment: TextView = currentView.findViewById(R.id.task_no_of_attachment)
        var tv_no_input: TextView = currentView.findViewById(R.id.tv_no_input)
        var iv_asset_icon: ImageView = currentView.findViewById(R.id.task_asset_icon)
        var iv_task_status_icon: ImageView = currentView.findViewById(R.id.task_status_icon)
        var iv_task_list_picture: ImageView = currentView.findViewById(R.id.task_list_pictue)
        var iv_task_list_remarks: ImageView = currentView.findViewById(R.id.task_remarks_icon)
        var iv_task_upload_camera: ImageView = currentView.findViewById(R.id.inputCamImgBtn)
        var et_input: EditText = currentView.findViewById(R.id.et_input)
        var spinner_input: Spinner = currentView.findViewById(R.id.spinner_input)
        var rg_input: LinearLayout = currentView.findViewById(R.id.rg_input)
        var rb_one: TextView = currentView.findViewById(R.id.rb_one)
        var rb_two: TextView = currentView.findViewById(R.id.rb_two)
        var clickable_layout: RelativeLayout = currentView.findViewById(R.id.clickable_layout)
        var task_item: LinearLayout = currentView.findViewById(R.id.task_item)
        var task_status_pb: ProgressBar = currentView.findViewById(R.id.task_status_pb)
        var duration_input_layout: LinearLayout = currentView.findViewById(R.id.duration_input_layout)
        var time_of_reading_layout: LinearLayout = currentView.findViewById(R.id.time_of_reading_layout)
        var time_icon: ImageView = currentView.findViewById(R.id.time_icon)
        var cancel_time: ImageView = currentView.findViewById(R.id.cancel_time)
        var time_of_reading: TextView = currentView.findViewById(R.id.time_of_reading)
        var duration_min_et: EditText = currentView.findViewById(R.id.duration_min_et)
        var duration_hrs_et: EditText = currentView.findViewById(R.id.duration_hrs_et)
        var hrsLayout: LinearLayout = currentView.findViewById(R.id.hrsLayout)
        var minsLayout: LinearLayout = currentView.findViewById(R.id.minsLayout)
        var readingUnitSpinner: Spinner = currentView.findViewById(R.id.readingUnitSpinner)
        val et_input_layout: LinearLayout = currentView.findViewById(R.id.et_input_layout)
        val task_input_layout: LinearLayout = currentView.findViewById(R.id.task_input_layout)

        // Stays null until the option spinner is touched, so selections fired while the adapter is
        // being set up are not sent.
        var userSelect: Boolean? = null


        // Status types are compared case-sensitively. OPEN enables the card's controls and CLOSED
        // disables them. Any other type, or a null status, leaves each control as the layout
        // defines it.
        if (expandedListText.status?.type.equals("OPEN", false)) {
            iv_task_status_icon.setImageResource(R.drawable.ic_oval)
            spinner_input.isEnabled = true
            et_input.isEnabled = true
            rg_input.isEnabled = true
            rb_one.isEnabled = true
            rb_two.isEnabled = true
            iv_task_list_remarks.isEnabled = true
            iv_task_list_picture.isEnabled = true
            cancel_time.isEnabled = true
            time_of_reading.isEnabled = true
            time_icon.isEnabled = true
            duration_min_et.isEnabled = true
            duration_hrs_et.isEnabled = true
            readingUnitSpinner.isEnabled = true
        } else if (expandedListText.status?.type.equals("CLOSED", false)) {
            iv_task_status_icon.setImageResource(R.drawable.ic_checked)
            spinner_input.isEnabled = false
            et_input.isEnabled = false
            rg_input.isEnabled = false
            rb_one.isEnabled = false
            rb_two.isEnabled = false
            iv_task_list_remarks.isEnabled = false
            cancel_time.isEnabled = false
            time_of_reading.isEnabled = false
            time_icon.isEnabled = false
            duration_min_et.isEnabled = false
            duration_hrs_et.isEnabled = false
            readingUnitSpinner.isEnabled = false
        }

        tv_subject.setText(expandedListText.subject)

        // The asset name shows only when it is non-null, non-empty and not the literal text
        // "null"; otherwise the row collapses with GONE.
        if (expandedListText.resource?.name != null && !expandedListText.resource?.name.equals("") && !expandedListText.resource?.name.equals("null")) {
            tv_asset!!.setText(expandedListText.resource?.name)
            tv_asset!!.visibility = View.VISIBLE
        } else {
            tv_asset!!.visibility = View.GONE
        }

        // Picks the icon from the resource type with a case-sensitive match on "ASSET" or "SPACE".
        // Any other non-empty type still makes the icon visible, with the layout's default image.
        if (expandedListText.resource?.resourceTypeEnum != null && !expandedListText.resource?.resourceTypeEnum.equals("") && !expandedListText.resource?.resourceTypeEnum.equals("null")) {
            if (expandedListText.resource?.resourceTypeEnum.equals("ASSET", false)) {
                iv_asset_icon!!.setImageResource(R.drawable.ic_asset)
            } else if (expandedListText.resource?.resourceTypeEnum.equals("SPACE", false)) {
                iv_asset_icon!!.setImageResource(R.drawable.ic_task_space)
            }
            iv_asset_icon!!.visibility = View.VISIBLE
        } else {
            iv_asset_icon!!.visibility = View.GONE
        }

        // The counter appears only for a positive count. A null noOfAttachments throws
        // NullPointerException because of the !!.
        if (expandedListText.noOfAttachments!! > 0) {
            tv_no_of_attachment.visibility = View.VISIBLE
            tv_no_of_attachment.setText("${expandedListText.noOfAttachments}")
        } else {
            tv_no_of_attachment.visibility = View.GONE
        }

        // inputType 1 hides the whole input row, as the else branch at the end shows. Types 2, 3
        // and 4 use the text field and types 5 and 6 use option controls. Any other value shows
        // the input row without running either branch, so its controls keep their layout defaults.
        // A null inputType throws because of the !!.
        if (expandedListText.inputType!! != 1) {
            task_input_layout.visibility = View.VISIBLE

            when {
                expandedListText.inputType == 2 || expandedListText.inputType == 3 || expandedListText.inputType == 4 -> {
                    tv_no_input!!.visibility = View.GONE
                    spinner_input!!.visibility = View.GONE
                    et_input!!.visibility = View.VISIBLE
                    rg_input.visibility = View.GONE

                    // The unit spinner appears only for inputType 2 with a positive unit id and a
                    // non-empty cached unit list. Every other case calls hideReadingUnitSpinner,
                    // which gives the text field its full weight of 5.
                    if (expandedListText.inputType != null && expandedListText.inputType == 2 && readingFieldUnitId > 0) {
                        if (readingFieldUnitId > 0) {
                            val readingFieldUnits = Cyvalix.preferenceHelper?.readingFieldUnits!!
                            if (readingFieldUnits.isNotEmpty()) {
                                // A weight of 3.7 narrows the text field so the unit spinner fits
                                // beside it in the same row.
                                val param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3.7f)
                                et_input.setLayoutParams(param)
                                readingUnitSpinner.visibility = View.VISIBLE
                                // Only the first cached entry is used, and its metric-to-units map
                                // is keyed by the reading field's metric. A metric with no entry
                                // gives null units, which leaves the spinner empty.
                                val units = readingFieldUnits[0].MetricsWithUnits!![expandedListText.readingField?.metric]
                                val readingSymbols = ArrayList<String>()
                                val readingSymbolUnitMap = HashMap<String, Long>()
                                units?.forEach { unit ->
                                    readingSymbols.add(unit.symbol!!)
                                    readingSymbolUnitMap[unit.symbol!!] = unit.unitId!!
                                }
                                val size = readingSymbols.size
                                // The count is fixed at the number of symbols collected above, so
                                // later changes to readingSymbols do not change what the spinner
                                // lists.
                                val dataAdapter = object : ArrayAdapter<String>(context, R.layout.spinner_item, readingSymbols) {
                                    override fun getCount(): Int {
                                        return size
                                    }
                                }
                                readingUnitSpinner.adapter = dataAdapter
                                if (expandedListText.readingField?.id!! > 0) {
                                    val position = dataAdapter.getPosition(getKey(readingSymbolUnitMap, expandedListText.readingField?.id!!))
                                    readingUnitSpinner.setSelection(position, false)
                                }
                                // a touch marks the following unit selection as made by the user
                                var unitUserSelect = false
                                readingUnitSpinner.setOnTouchListener { _, _ ->
                                    unitUserSelect = true
                                    false
                                }
                                // After a touch, maps the chosen symbol back to its unit id and
                                // stores it on the task. It then resends the task's current input
                                // value with the new unit, so changing the unit alone still
                                // reaches the server.
                                readingUnitSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                        if (!unitUserSelect) return
                                        unitUserSelect = false
                                        val selectedSymbol = readingUnitSpinner.selectedItem.toString()
                                        readingFieldUnitId = readingSymbolUnitMap[selectedSymbol]!!
                                        // The task is given the unit just picked, which is held in
                                        // readingFieldUnitId.
                                        expandedListText.readingFieldUnit = readingFieldUnitId
                                        onInputReceived(expandedListText, expandedListText.inputValue, readingFieldUnitId)
                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>?) {
                                    }
                                }
                            } else {
                                hideReadingUnitSpinner(et_input, readingUnitSpinner)
                            }
                        } else {
                            hideReadingUnitSpinner(et_input, readingUnitSpinner)
                        }
                    } else {
                        hideReadingUnitSpinner(et_input, readingUnitSpinner)
                    }

                    // Type 3 takes free text. Types 2 and 4 take unsigned decimal numbers, whereas
                    // the popup also allows a sign.
                    if (expandedListText.inputType == 3) {
                        et_input!!.inputType = InputType.TYPE_CLASS_TEXT
                    } else if (expandedListText.inputType == 4 || expandedListText.inputType == 2) {
                        et_input!!.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    }

                    // A stored value is shown in the filled-in colour with the cursor placed at
                    // its end. An empty value clears the field, switches to the hint colour and
                    // shows a hint.
                    if (!TextUtils.isEmpty(expandedListText.inputValue)) {
                        et_input!!.setText(expandedListText.inputValue)
                        et_input!!.setSelection(expandedListText.inputValue!!.length)
                        et_input!!.setTextColor(context.resources.getColorStateList(R.color.bgblue))
                    } else {
                        et_input!!.setTextColor(context.resources.getColorStateList(R.color.task_asset))
                        et_input!!.setText("")
                        val message: String
                        // The unit joins the hint only when it is non-null, non-empty and not the
                        // literal text "null"; otherwise message is empty and the hint is just the
                        // prefix.
                        if (expandedListText.readingField != null && expandedListText.readingField?.unit != null && !expandedListText.readingField?.unit.equals("null") && !expandedListText.readingField?.unit.equals("")) {
                            val message1 = "(In ${expandedListText.readingField?.unit} ')' "
                            message = message1
                        } else {
                            message = ""
                        }
                        val msg: String
                        // Reading tasks (type 2) get a reading prompt; types 3 and 4 get "Specify
                        // Input".
                        if (expandedListText.inputType != null && expandedListText.inputType == 2) {
                            msg = "Enter Reading $message"
                        } else {
                            msg = "Specify Input"
                        }
                        et_input!!.setHint(msg)
                    }


                    // The time-of-reading row exists only for reading tasks. A positive inputTime
                    // shows as a formatted date and time with the clear button; zero or a negative
                    // value shows the placeholder text and hides the clear button.
                    if (expandedListText.inputType == null || expandedListText.inputType != 2) {
                        time_of_reading_layout.visibility = View.GONE
                    } else {
                        time_of_reading_layout.visibility = View.VISIBLE
                        // A reading task with a null inputTime throws NullPointerException here
                        // because of the !!.
                        if (expandedListText.inputTime!! > 0L) {
                            time_of_reading.setText(DateFilterUtil.getFormattedDateTimeText("yyyy-MM-dd  HH:mm", expandedListText.inputTime!!))
                            cancel_time.visibility = View.VISIBLE
                        } else {
                            time_of_reading.setText("Time of reading")
                            cancel_time.visibility = View.GONE
                        }
                    }
                    // A reading field with metric 5 swaps the single text field for the
                    // hours-and-minutes editor, which stores the value as a count of seconds.
                    if (expandedListText.inputType != null && expandedListText.inputType == 2 && expandedListText.readingField?.metric != null && expandedListText.readingField?.metric == 5) {
                        setUpReadingFieldView(minsLayout, hrsLayout, duration_min_et, duration_hrs_et, duration_input_layout, et_input, et_input_layout, expandedListText, false)
                    } else {
                        et_input_layout.visibility = View.VISIBLE
                        duration_input_layout.visibility = View.GONE
                    }
                    // On the card, the DONE action only clears focus, hides the keyboard and
                    // restores the hint. Any other editor action sends the text if it differs from
                    // the stored inputValue, using the task's own unit id. The listener returns
                    // true only for DONE, which marks that action as handled.
                    et_input!!.setOnEditorActionListener(TextView.OnEditorActionListener { v1, actionId, event ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            et_input.clearFocus()
                            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(v1!!.windowToken, 0)
                            if (TextUtils.isEmpty(et_input.text)) {
                                et_input?.setHint("Specify Input")
                            }
                            return@OnEditorActionListener true
                        } else {
                            val tempInput = et_input.text.toString()
                            if (!tempInput.equals(expandedListText.inputValue)) {
                                expandedListText.inputValue = tempInput
                                onInputReceived(expandedListText, tempInput, expandedListText.readingFieldUnit)


                            }
                            if (TextUtils.isEmpty(et_input.text)) {
                                et_input?.setHint("Specify Input")
                            }
                        }
                        return@OnEditorActionListener false
                    })

                    // Reading fields of type BOOLEAN or ENUM get a two-button pair or a select box
                    // as well, built by the helper from the reading field's own values.
                    checkReadingFieldInputType(expandedListText, spinner_input, rg_input, rb_one, rb_two)
                }
                // Types 5 and 6 hide the text field and the time row. The options list is the
                // task's own list, so inserting into it changes the task's data for later redraws
                // and for the popup.
                expandedListText.inputType == 5 || expandedListText.inputType == 6 -> {
                    time_of_reading_layout.visibility = View.GONE
                    et_input_layout.visibility = View.GONE
                    val options = expandedListText.options as MutableList<String>
                    // Lists that are not exactly two long get "Specify Input" prepended once.
                    // Because the insert changes the task's list, later redraws find the
                    // placeholder at index 0 and do not add it again.
                    if (options.size != 2 && options[0] != "Specify Input") {
                        options.add(0, "Specify Input")
                    }
                    // arrSize is the list length minus one. For example, ["A","B"] gives 1, which
                    // leads to buttons. ["A","B","C"] becomes ["Specify Input","A","B","C"], which
                    // gives 3 and leads to the spinner.
                    var arrSize = options.size - 1


                    val len = expandedListText.options[0].length < 10 && expandedListText.options[1].length < 10

                    Log.i(TAG, "getChildView:" + expandedListText.options + " " + len + " " + arrSize + " " + expandedListText.subject)

                    // Up to two real choices show as a pair of buttons, which display only the
                    // first two entries. Longer lists use a spinner, with the placeholder at
                    // position 0.
                    if (arrSize <= 2) {
                        setRadioButtonOptions(expandedListText, options, spinner_input, rg_input, rb_one, rb_two)


                    } else {
                        et_input.visibility = View.GONE
                        rg_input.visibility = View.GONE
                        tv_no_input.visibility = View.GONE
                        setSelectBoxOptions(expandedListText, arrSize, options, null, spinner_input, rg_input)
                    }
                }
            }
        } else {
            // inputType 1 carries no input, so the whole input area and each of its controls are
            // hidden.
            task_input_layout.visibility = View.GONE
            tv_no_input!!.visibility = View.GONE
            spinner_input!!.visibility = View.GONE
            et_input!!.visibility = View.GONE
            rg_input.visibility = View.GONE
            duration_input_layout.visibility = View.GONE
        }

        // preRequest is a string parsed as a boolean, so only "true" in any case counts. Such
        // tasks hide the remarks, picture, counter and status controls and show a dot before the
        // subject, 15 pixels away from the text.
        if (java.lang.Boolean.parseBoolean(expandedListText.preRequest)) {
            iv_task_list_remarks.visibility = View.GONE
            iv_task_list_picture.visibility = View.GONE
            tv_no_of_attachment.visibility = View.GONE
            iv_task_status_icon.visibility = View.GONE
            tv_subject.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0)
            tv_subject.setCompoundDrawablePadding(15)
        }

        // The remarks icon uses a different tint once remarks exist. Remarks that are empty or the
        // literal text "null" count as missing.
        if (expandedListText.remarks != null && !expandedListText.remarks.equals("") && !expandedListText.remarks.equals("null")) {
            iv_task_list_remarks!!.setColorFilter(context.resources.getColor(R.color.remarks_set_icon_color), PorterDuff.Mode.SRC_ATOP)
        } else {
            iv_task_list_remarks!!.setColorFilter(context.resources.getColor(R.color.remarks_icon_color), PorterDuff.Mode.SRC_ATOP)
        }



        // a touch marks the following selection as made by the user
        spinner_input.setOnTouchListener { _, _ ->
            userSelect = true
            false
        }
        // This listener is set after the select-box helper has already installed its own listeners
        // on this same spinner. As a result, on cards this one replaces the helper's and is the
        // one that runs. Position 0 is never sent. A touched selection stores the item text on the
        // task, sends it through onFocusListener with an inputTime of -1, and then clears the
        // touch flag.
        spinner_input.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override
            fun onItemSelected(parent: AdapterView<*>?, view: View, spPosition: Int, id: Long) {

                if (userSelect == true) {
                    if (spPosition != 0) {
                        val inputValues = spinner_input.selectedItem.toString()
                        expandedListText.inputValue = inputValues
                        this@TaskSectionListAdapter.onFocusListener(expandedListText, inputValues)
                        userSelect = false
                    }
                }


            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        })


        // The status icon toggles the task between open and closed through the server. The local
        // status changes only after the server reports success.
        iv_task_status_icon.setOnClickListener {
            onTaskStatusChange(expandedListText, expandedListPosition)
        }
        // Opens the remarks dialog with the task's current remarks filled in.
        iv_task_list_remarks.setOnClickListener {
            onTaskRemarksInvoked(expandedListText, expandedListPosition)


        }

        // Opens the attachment screen with only its attachment section shown.
        iv_task_list_picture.setOnClickListener {
            onTaskPictureInvoked(expandedListText, expandedListPosition)


        }
        // The clock icon and the time label both open the same date-time picker.
        time_icon.setOnClickListener {
            onTaskTimeClicked(expandedListText, expandedListPosition)
        }

        time_of_reading.setOnClickListener {
            onTaskTimeClicked(expandedListText, expandedListPosition)
        }

        // Clears the reading time by sending the current value with an inputTime of -1.
        cancel_time.setOnClickListener {
            onTaskTimeCancel(expandedListText, expandedListPosition)
        }

        // A tap on the card body opens the task popup, where the same task can be edited in a
        // larger dialog.
        clickable_layout.setOnClickListener {
            onTaskSummaryInvoked(expandedListText, expandedListPosition)


        }
        return currentView
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    /**
     * Every child reports itself as selectable, so the list lets each task row take selection.
     */
    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    /**
     * Reading tasks (type 2) pass their stored inputTime, which throws NullPointerException if it
     * is null; other types pass -1. The reading field id comes from the task and is null when the
     * task has no reading field.
     */
    override fun onInputReceived(task: Tasks, input: String?, readingUnit: Long) {
        val inputTime = if (task.inputType == 2) {
            task.inputTime!!
        } else {
            -1L
        }
        // The unit sent is the readingUnit argument.
        createTaskObj(task.id, input, inputTime, task.remarks, task, task.readingField?.id, readingUnit)

    }

    /**
     * An OPEN task asks to be closed. Any other status, including a null one, asks to be opened.
     * Both paths go through the blocking status call.
     */
    override fun onTaskStatusChange(task: Tasks, itemPosition: Int) {
        if (task.status?.type == "OPEN") {
            this.createTaskStatusObj(task, true)
        } else {
            this.createTaskStatusObj(task, false)
        }
    }

    /**
     * The casts require the context to be an Activity; they throw ClassCastException otherwise.
     * Null remarks travel as an empty string. The screen's result comes back to the hosting
     * activity under TASK_ATTACHMENT_REQ, not to this adapter.
     */
    override fun onTaskPictureInvoked(task: Tasks, itemPosition: Int) {
        val intent = Intent(context as FragmentActivity, TaskAttachmentUpdateActivity::class.java)
        intent.putExtra("moduleName", "workorder_task")
        intent.putExtra("module", "taskattachments")
        intent.putExtra("taskId", task.id!!)
        if (!TextUtils.isEmpty(task.remarks)) {
            intent.putExtra("remarks", task.remarks)
        } else {
            intent.putExtra("remarks", "")
        }
        intent.putExtra("showRemarksSection", false)
        intent.putExtra("showAttachmentsSection", true)
        ActivityCompat.startActivityForResult(context as Activity, intent, TASK_ATTACHMENT_REQ, null)

    }

    /**
     * Null or empty remarks open the dialog with an empty field. A null task id throws
     * NullPointerException because of the !!.
     */
    override fun onTaskRemarksInvoked(task: Tasks, itemPosition: Int) {
        val remarks = if (task.remarks != null && task.remarks != "") {
            task.remarks!!
        } else {
            ""
        }
        val id = task.id!!
        showCommentDialogBox("Remarks", "Please enter remarks", task, id, remarks, itemPosition)


    }

    /**
     * Same launch as onTaskPictureInvoked, except the caller decides which of the remarks and
     * attachment sections the screen shows.
     */
    override fun onTaskDataUpdateInvoked(task: Tasks, showRemarksSection: Boolean, showAttachmentsSection: Boolean) {
        val intent = Intent(context as FragmentActivity, TaskAttachmentUpdateActivity::class.java)
        intent.putExtra("moduleName", "workorder_task")
        intent.putExtra("module", "taskattachments")
        intent.putExtra("taskId", task.id!!)
        if (!TextUtils.isEmpty(task.remarks)) {
            intent.putExtra("remarks", task.remarks)
        } else {
            intent.putExtra("remarks", "")
        }
        intent.putExtra("showRemarksSection", showRemarksSection)
        intent.putExtra("showAttachmentsSection", showAttachmentsSection)
        ActivityCompat.startActivityForResult(context as Activity, intent, TASK_ATTACHMENT_REQ, null)

    }

    /**
     * The picker starts at the stored reading time when it is positive and at the current time
     * otherwise. A null inputTime throws NullPointerException because of the !!.
     */
    override fun onTaskTimeClicked(task: Tasks, itemPosition: Int) {
        val inputTime = if (task.inputTime!! > 0L) {
            task.inputTime!!
        } else {
            System.currentTimeMillis()
        }

        val id = task.id!!
        showDateTimePicker(id, inputTime, task, itemPosition)


    }

    /**
     * Sends the current value with inputTime -1, and the reading field id and unit fall back to
     * their -1 defaults. A task with a null inputValue throws NullPointerException because of the
     * !!.
     */
    override fun onTaskTimeCancel(task: Tasks, itemPosition: Int) {
        createTaskObj(task.id!!, task.inputValue!!, inputTime = -1L, task.remarks, task)
    }

    override fun onTaskSummaryInvoked(task: Tasks, itemPosition: Int) {

        showTaskpopUp(task)


    }

    /**
     * Used by the radio buttons and select boxes. It sends the chosen value with inputTime -1 and
     * the default reading field id and unit. A null value throws NullPointerException because of
     * the !!.
     */
    override fun onFocusListener(item: Tasks, value: String?) {
        createTaskObj(item.id!!, value!!, -1L, item.remarks, item)
    }


    /**
     * Builds {"id":[taskId],"task":{"status":{"id","type"},"id","parentTicketId"}} for the
     * requested direction and sends it at once. The status ids come from init and are -1 when no
     * matching name was found.
     */
    private fun createTaskStatusObj(task: Tasks, isUpdateToClose: Boolean) {
        val `object` = JSONObject()
        val inputValuesObj = JSONObject()
        if (isUpdateToClose) {
            inputValuesObj.put("id", CLOSE_STATUS_ID)
            inputValuesObj.put("type", "CLOSED")
        } else {
            inputValuesObj.put("id", OPEN_STATUS_ID)
            inputValuesObj.put("type", "OPEN")
        }
        val taskObj = JSONObject()
        taskObj.put("status", inputValuesObj)
        taskObj.put("id", task.id)
        taskObj.put("parentTicketId", task.parentTicketId)
        val idList = ArrayList<Long>()
        idList.add(task.id!!)
        `object`.put("id", JSONArray(idList))
        `object`.put("task", taskObj)

        executeUpdateTaskStatus(task, `object`)


    }


    /**
     * Builds
     * {"taskContextList":[{"id","inputValue","inputValues":null,"remarks","readingFieldId","readingFieldUnit"}]}.
     * A null value is sent as JSON null and null remarks as an empty string. A null readingFieldId
     * drops that key, because org.json removes a name that is put with a null value. The task's
     * own inputValue and remarks are updated before the request, so a redraw shows the attempted
     * value even if the server rejects it.
     */
    fun createTaskObj(id: Long?, value: String?, inputTime: Long? = -1, remarks: String? = "", task: Tasks, readingFieldId: Long? = -1, readingFieldUnit: Long? = -1) {

        val taskObj = JSONObject()
        val taskContextList = ArrayList<JSONObject>()
        taskObj.put("id", id)
        if (value != null) {
            taskObj.put("inputValue", value)
        } else {
            taskObj.put("inputValue", JSONObject.NULL)
        }
        taskObj.put("inputValues", JSONObject.NULL)
        var remarksTemp: String? = ""
        if (remarks != null) {
            remarksTemp = remarks
        }
        taskObj.put("remarks", remarksTemp)
        taskObj.put("readingFieldId",readingFieldId)
        taskObj.put("readingFieldUnit", readingFieldUnit)
        taskContextList.add(taskObj)
        val workorderObj = JSONObject()
        workorderObj.put("taskContextList", JSONArray(taskContextList))
        Log.i(TAG, "createTaskObj: ${JSONArray(taskContextList)} \n ${workorderObj} \n ${taskContextList}")

        // The local copy is written before sending, which keeps the card and popup in step with
        // what was just submitted.
        task.inputValue = value
        task.remarks = remarksTemp

        executeUpdateTaskData(task, workorderObj)


    }


    /**
     * Reuses the reject-request dialog layout with its message and heading hidden, and fills the
     * field with the existing remarks. Add sends the task's current inputValue together with the
     * new remarks. Empty text, or the literal text "null", shows a toast and leaves the dialog
     * open.
     */
    private fun showCommentDialogBox(dialogTitle: String, dialogMessage: String, task: Tasks, taskId: Long, remarks: String?, position: Int) {

        var builder = AlertDialog.Builder(context, R.style.customAlertTheme)

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_reject_workrequest, null)
        val tvDialogTitle = view.findViewById<TextView>(R.id.dialog_title)
        val tvMessage = view.findViewById<TextView>(R.id.dialog_message)
        val tvHeading = view.findViewById<TextView>(R.id.editText_heading)

        tvDialogTitle.text = dialogTitle
        tvMessage.text = dialogMessage
        tvMessage.visibility = View.GONE
        tvHeading.text = context.resources.getString(R.string.remarks)
        tvHeading.visibility = View.GONE


        val commentsEditText = view.findViewById<EditText>(R.id.reject_comments)
        commentsEditText.setText(remarks)
        // The cursor goes to the end of existing remarks. Empty or null remarks leave it at the
        // start.
        if (remarks != "" && remarks != null) {
            commentsEditText.setSelection(remarks.length)
        }

        val btnCancel = view.findViewById<Button>(R.id.reject_cancel)
        val btnAdd = view.findViewById<Button>(R.id.reject_confirm)

        builder.setView(view)
        val dialog = builder.create()
        dialog.show()

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnAdd.setOnClickListener(View.OnClickListener {
            try {
                if (commentsEditText.text != null && commentsEditText.text.toString() != "" && commentsEditText.text.toString() != "null") {
                    // Only the remarks change here. The reading time, field id and unit go out as
                    // their -1 defaults.
                    createTaskObj(taskId, task.inputValue, remarks = commentsEditText.text.toString(), task = task)
                    dialog.dismiss()
                } else {
                    Toast.makeText(context, context.resources.getString(R.string.please_specify_remarks), Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Date and time state shared by showDateTimePicker and the DateTimePickerClickListener it
     * creates. The OK button combines the picked date with mHour and mMinute.
     */
    var mYear: Int = 0
    var mMonth: Int = 0
    var mDay: Int = 0
    var mHour: Int = 0
    var mMinute: Int = 0

    /**
     * Seeds the date and time fields from inputTime in the default time zone and shows the time as
     * zero-padded HH:mm. For example, 9 hours and 5 minutes shows as "09:05".
     */
    private fun showDateTimePicker(id: Long, inputTime: Long, task: Tasks, itemPosition: Int) {
        val date = Date(inputTime)
        val cal = Calendar.getInstance()
        cal.time = date
        mYear = cal.get(Calendar.YEAR)
        mMonth = cal.get(Calendar.MONTH)
        mDay = cal.get(Calendar.DAY_OF_MONTH)
        mHour = cal.get(Calendar.HOUR_OF_DAY)
        mMinute = cal.get(Calendar.MINUTE)
        val builder = AlertDialog.Builder(context, R.style.customAlertTheme)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.date_time_picker, null)
        val timeSelected = view.findViewById<TextView>(R.id.time_selected)
        timeSelected.text = StringBuilder().apply {
            if (mHour < 10) {
                append('0')
                append(mHour)
            } else {
                append(mHour.toString())
            }
            append(":")
            if (mMinute < 10) {
                append("0$mMinute")
            } else {
                append(mMinute.toString())
            }
        }.toString()
        timeSelected.setOnClickListener(DateTimePickerClickListener(this, timeSelected))
        val datePicker = view.findViewById<DatePicker>(R.id.datePicker)
        // The date callback keeps mYear, mMonth and mDay current, although the OK button reads the
        // date straight from the picker.
        datePicker.init(mYear, mMonth, mDay) { _, year, month, day ->
            mYear = year
            mMonth = month
            mDay = day
        }
        builder.setView(view)
        // OK builds the time in the default time zone from the picker's date plus mHour and
        // mMinute, with seconds set to zero. For example, 2 March with 14:30 gives that day at
        // 14:30:00 local time. The task's current value and remarks are resent with the new time.
        builder.setPositiveButton("OK") { di, _ ->
            val selectedCalendar = GregorianCalendar(datePicker.year, datePicker.month, datePicker.dayOfMonth, mHour, mMinute)
            timeOfReading = selectedCalendar.timeInMillis
            Log.e("timeOfReading", "" + timeOfReading)

            // A reading with no value yet sends the time with a null value.
            createTaskObj(task.id!!, task.inputValue, inputTime = timeOfReading, task = task, remarks = task.remarks)
            di.dismiss()
        }
        // The Now button skips the picker and sends the current time instead.
        builder.setNegativeButton("Now") { di, _ ->
            timeOfReading = System.currentTimeMillis()
            Log.e("timeOfReading", "" + timeOfReading)
            createTaskObj(task.id!!, task.inputValue, inputTime = timeOfReading, remarks = task.remarks, task = task)
            di.dismiss()
        }
        builder.show()
    }

    /**
     * Views of the most recently opened popup. showTaskpopUp replaces them every time it runs, and
     * the remarks helpers further down act on whatever they hold.
     */
    var subject: TextView? = null
    var description: TextView? = null
    var descriptionLayout: LinearLayout? = null
    var resource: TextView? = null
    var resourceIcon: ImageView? = null
    var edit: TextView? = null
    var remarks: TextView? = null
    var addRemarks: ImageButton? = null
    var remarksEt: EditText? = null
    var closePopup: LinearLayout? = null
    var done: Button? = null
    var textInput: EditText? = null
    var noInput: TextView? = null
    var spinnerInput: Spinner? = null
    var pictureIcon: ImageView? = null
    var task_rg_input: LinearLayout? = null
    var rbOne: TextView? = null
    var rbTwo: TextView? = null
    var duration_input_layout: LinearLayout? = null
    var hrs_input: EditText? = null
    var min_input: EditText? = null
    var hrsLayout: LinearLayout? = null
    var minsLayout: LinearLayout? = null
    var readingUnitSpinner: Spinner? = null
    var et_input_layout: LinearLayout? = null


    /**
     * Shows a full task dialog that repeats the card's input logic against the adapter's view
     * fields. It differs from the card in a few ways: numbers may be signed, the reading hint uses
     * the data type, and DONE sends the value. Done toggles the status and closes the dialog, and
     * the remarks can be added or edited in place.
     */
    @SuppressLint("SetTextI18n")
    private fun showTaskpopUp(workorderTask: Tasks) {
        val builder = AlertDialog.Builder(context, R.style.customAlertTheme)
        // Opening the popup sets the adapter-wide unit, which the popup's updates send.
        this.readingFieldUnit = workorderTask.readingFieldUnit
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.wo_task_popup_dialog, null)
        subject = view.findViewById(R.id.task_subject_tv)
        description = view.findViewById(R.id.task_description_tv)
        resource = view.findViewById(R.id.task_resource_name)
        edit = view.findViewById(R.id.task_edit_remarks)
        remarks = view.findViewById(R.id.task_remarks_tv)
        addRemarks = view.findViewById(R.id.task_add_remarks)
        descriptionLayout = view.findViewById(R.id.task_description_layout)
        remarksEt = view.findViewById(R.id.task_enter_remarks_et)
        resourceIcon = view.findViewById(R.id.task_resource_icon)
        closePopup = view.findViewById(R.id.close_popup_iv)
        done = view.findViewById(R.id.task_complete_button)
        noInput = view.findViewById(R.id.task_no_input)
        textInput = view.findViewById(R.id.task_et_input)
        spinnerInput = view.findViewById<View>(R.id.task_spinner_input) as Spinner
        task_rg_input = view.findViewById<View>(R.id.task_rg_input) as LinearLayout
        rbOne = view.findViewById<View>(R.id.task_rb_one) as TextView
        rbTwo = view.findViewById<View>(R.id.task_rb_two) as TextView
        pictureIcon = view.findViewById(R.id.task_attachment_icon)
        duration_input_layout = view.findViewById(R.id.duration_input_layout)
        hrs_input = view.findViewById(R.id.duration_hrs_et)
        min_input = view.findViewById(R.id.duration_min_et)
        hrsLayout = view.findViewById(R.id.hrsLayout)
        minsLayout = view.findViewById(R.id.minsLayout)
        et_input_layout = view.findViewById(R.id.et_input_layout)
        readingUnitSpinner = view.findViewById(R.id.readingUnitSpinner)




        // Only CLOSED disables the inputs and relabels the Done button. Every other status,
        // including a null one, enables them.
        var isWoEditable = false
        if (workorderTask.status?.type == "CLOSED") {
            isWoEditable = false
            done?.isEnabled = isWoEditable
            done?.text = "Task Completed"
            textInput?.isEnabled = isWoEditable
            spinnerInput?.isEnabled = isWoEditable
            rbTwo?.isEnabled = isWoEditable
            rbOne?.isEnabled = isWoEditable
            min_input?.isEnabled = isWoEditable
            hrs_input?.isEnabled = isWoEditable
            hrsLayout?.isEnabled = isWoEditable
            minsLayout?.isEnabled = isWoEditable
            readingUnitSpinner?.isEnabled = isWoEditable

        } else {
            isWoEditable = true
            done?.isEnabled = isWoEditable
            done?.text = "Done"
            textInput?.isEnabled = isWoEditable
            spinnerInput?.isEnabled = isWoEditable
            rbTwo?.isEnabled = isWoEditable
            rbOne?.isEnabled = isWoEditable
            min_input?.isEnabled = isWoEditable
            hrs_input?.isEnabled = isWoEditable
            hrsLayout?.isEnabled = isWoEditable
            minsLayout?.isEnabled = isWoEditable
            readingUnitSpinner?.isEnabled = isWoEditable
        }


        subject?.setText(workorderTask.subject)
        // The description section shows only when the description is non-empty.
        if (!TextUtils.isEmpty(workorderTask.description)) {
            descriptionLayout?.visibility = View.VISIBLE
            description?.setText(workorderTask.description)
        } else {
            descriptionLayout?.visibility = View.GONE
        }
        // The popup compares resource types in lower case and case-sensitively, while the card
        // compares upper case. A type in any other form shows the name with the layout's default
        // icon. With no type, the name and icon are hidden but keep their space, and the name text
        // is set to "---".
        if (!TextUtils.isEmpty(workorderTask.resource?.resourceTypeEnum)) {
            resourceIcon?.visibility = View.VISIBLE
            resource?.visibility = View.VISIBLE
            resource?.text = workorderTask.resource?.name
            if (workorderTask.resource?.resourceTypeEnum.equals("space")) {
                resourceIcon?.setImageResource(R.drawable.ic_task_space)
            } else if (workorderTask.resource?.resourceTypeEnum.equals("asset")) {
                resourceIcon?.setImageResource(R.drawable.ic_asset)
                resourceIcon?.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        } else {
            resourceIcon?.visibility = View.INVISIBLE
            resource?.visibility = View.INVISIBLE
            resource?.text = "---"
        }
        //text input layout


        when {
            workorderTask.inputType == 2 || workorderTask.inputType == 3 || workorderTask.inputType == 4 -> {
                noInput?.visibility = View.GONE
                et_input_layout?.visibility = View.VISIBLE
                spinnerInput?.visibility = View.GONE
                task_rg_input?.visibility = View.GONE

                // Checks the adapter-wide unit set just above instead of a local copy. It shows
                // the unit spinner only for reading tasks whose unit is positive and whose cached
                // unit list is non-empty.
                if (workorderTask.inputType != null && workorderTask.inputType == 2 && readingFieldUnit > 0) {
                    if (readingFieldUnit > 0) {
                        val readingFieldUnits = Cyvalix.preferenceHelper?.readingFieldUnits!!
                        if (readingFieldUnits.isNotEmpty()) {
                            val param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3.7f)
                            textInput?.setLayoutParams(param)
                            readingUnitSpinner?.visibility = View.VISIBLE
                            // As on the card, units come from the first cached entry, keyed by the
                            // reading field's metric. A missing metric leaves the spinner empty.
                            val units = readingFieldUnits[0].MetricsWithUnits!![workorderTask.readingField?.metric]
                            val readingSymbols = ArrayList<String>()
                            val readingSymbolUnitMap = HashMap<String, Long>()
                            units?.forEach { unit ->
                                readingSymbols.add(unit.symbol!!)
                                readingSymbolUnitMap[unit.symbol!!] = unit.unitId!!
                            }
                            val size = readingSymbols.size
                            val dataAdapter = object : ArrayAdapter<String>(context, R.layout.spinner_item, readingSymbols) {
                                override fun getCount(): Int {
                                    return size
                                }
                            }
                            readingUnitSpinner?.adapter = dataAdapter
                            if (workorderTask.readingField?.id!! > 0) {
                                val position = dataAdapter.getPosition(getKey(readingSymbolUnitMap, workorderTask.readingField?.id!!))
                                readingUnitSpinner?.setSelection(position, false)
                            }
                            // a touch marks the following unit selection as made by the user
                            var unitUserSelect = false
                            readingUnitSpinner?.setOnTouchListener { _, _ ->
                                unitUserSelect = true
                                false
                            }
                            // A touched unit change updates both the adapter field and the task.
                            // It then resends the current input with the new unit, so later text
                            // edits in this popup also carry it.
                            readingUnitSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                    if (!unitUserSelect) return
                                    unitUserSelect = false
                                    val selectedSymbol = readingUnitSpinner?.selectedItem.toString()
                                    readingFieldUnit = readingSymbolUnitMap[selectedSymbol]!!
                                    workorderTask.readingFieldUnit = readingFieldUnit
                                    onInputReceived(workorderTask, workorderTask.inputValue, readingFieldUnit)
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                }
                            }
                        } else {
                            hideReadingUnitSpinner(textInput, readingUnitSpinner)
                        }
                    } else {
                        hideReadingUnitSpinner(textInput, readingUnitSpinner)
                    }
                } else {
                    hideReadingUnitSpinner(textInput, readingUnitSpinner)
                }

                if (workorderTask.inputType == 3) {
                    textInput?.inputType = InputType.TYPE_CLASS_TEXT
                } else if (workorderTask.inputType == 4 || workorderTask.inputType == 2) {
                    // Unlike the card, the popup's numeric field also accepts a minus sign.
                    textInput?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                }

                if (!TextUtils.isEmpty(workorderTask.inputValue)) {
                    textInput?.setText(workorderTask.inputValue)
                    textInput?.setSelection(workorderTask.inputValue!!.length)
                    textInput?.setTextColor(context.resources.getColorStateList(R.color.bgblue))
                } else {
                    textInput?.setTextColor(context.resources.getColorStateList(R.color.task_asset))
                    textInput?.setText("")
                    // The reading hint names the reading field's data type when one is set. Types
                    // 3 and 4 use the specify-input string resource.
                    val message = if (workorderTask.inputType != null && workorderTask.inputType == 2) {
                        if (!TextUtils.isEmpty(workorderTask.readingField?.dataTypeEnum)) {
                            "Enter Reading (In " + workorderTask.readingField?.dataTypeEnum + " )"
                        } else {
                            "Enter Reading"
                        }
                    } else {
                        context.resources.getString(R.string.specify_input)
                    }
                    textInput?.setHint(message)
                }



                // In the popup, DONE sends the text if it differs from the stored value, then
                // clears focus and hides the keyboard. Other editor actions do nothing and return
                // false.
                textInput?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val tempInput = textInput?.text.toString()
                        if (tempInput != workorderTask.inputValue) {
                            workorderTask.inputValue = tempInput
                            onInputReceived(workorderTask, tempInput, readingFieldUnit)
                            if (TextUtils.isEmpty(textInput?.text)) {
                                textInput?.setHint("Specify Input")
                            }
                        }
                        textInput?.clearFocus()
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                        return@OnEditorActionListener true
                    }
                    return@OnEditorActionListener false
                })

                // Metric 5 reading fields switch to the hours-and-minutes editor. Its view fields
                // must all be present, because each one is unwrapped with !!.
                if (workorderTask.inputType != null && workorderTask.inputType == 2 && workorderTask.readingField?.metric != null && workorderTask.readingField?.metric == 5) {
                    setUpReadingFieldView(minsLayout!!, hrsLayout!!, min_input!!, hrs_input!!, duration_input_layout!!, textInput!!, et_input_layout!!, workorderTask)
                } else {
                    et_input_layout?.visibility = View.VISIBLE
                    duration_input_layout?.visibility = View.GONE
                }

                checkReadingFieldInputType(workorderTask, spinnerInput!!, task_rg_input!!, rbOne!!, rbTwo!!)


            }
            // Unlike the card, no placeholder is inserted here. The task's list is used as it
            // stands, which already holds "Specify Input" at index 0 if a card inserted it into
            // the same list.
            workorderTask.inputType == 5 || workorderTask.inputType == 6 -> {
                noInput?.visibility = View.GONE
                et_input_layout?.visibility = View.GONE
                val options = workorderTask.options as MutableList<String>
                Log.i(TAG, "showTaskpopUp: " + options + " -- " + workorderTask.options)
                val arrSize = options.size - 1
                val len = options[0].length < 10 && options[1].length < 10
                if (arrSize <= 2) {
                    setRadioButtonOptions(workorderTask, options, spinnerInput!!, task_rg_input!!, rbOne!!, rbTwo!!)
                } else {
                    setSelectBoxOptions(workorderTask, arrSize, options, null, spinnerInput, task_rg_input)
                }
            }
            // inputType 1 hides every input control. Values outside 1 to 6 match no branch and
            // leave the layout defaults.
            workorderTask.inputType == 1 -> {
                noInput?.visibility = View.GONE
                et_input_layout?.visibility = View.GONE
                spinnerInput?.visibility = View.GONE
                task_rg_input?.visibility = View.GONE
                duration_input_layout?.visibility = View.GONE
            }
        }



        // With no remarks the popup shows an entry field and an add button. Otherwise it shows the
        // saved text and an edit link.
        if (TextUtils.isEmpty(workorderTask.remarks)) {
            addRemarks?.visibility = View.VISIBLE
            remarksEt?.visibility = View.VISIBLE
            edit?.visibility = View.GONE
            remarks?.visibility = View.GONE
        } else {
            addRemarks?.visibility = View.GONE
            remarksEt?.visibility = View.GONE
            edit?.visibility = View.VISIBLE
            remarks?.visibility = View.VISIBLE
            remarks?.text = workorderTask.remarks!!
        }
        builder.setView(view)
        val dialog = builder.create()
        val window = dialog.getWindow()
        // The transparent window background lets the dialog layout's own shape show at the edges.
        // The !! throws if the dialog has no window.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        dialog.setInverseBackgroundForced(true)
        closePopup?.setOnClickListener { dialog.dismiss() }
        // Done toggles the status through the blocking call and then closes the dialog. On a
        // closed task the button is disabled, so it does nothing.
        done?.setOnClickListener(View.OnClickListener {
            onTaskStatusChange(workorderTask, -1)
            dialog.dismiss()
        })
        // Builds the remarks-only payload from the entry field and sends it through
        // updateTaskRemarks. The dialog stays open while the request runs.
        addRemarks?.setOnClickListener(View.OnClickListener {
            val `object` = addRemarks(workorderTask.id!!, remarksEt?.text.toString())
            if (`object` != null) {
                updateTaskRemarks(`object`, workorderTask, remarksEt?.text.toString(), true)


            } else {
                Toast.makeText(context, context.resources.getString(R.string.please_specify_remarks), Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
        })
        // Switches the popup back to the entry field, filled with the saved remarks. A null
        // remarks value throws NullPointerException because of the !!.
        edit?.setOnClickListener(View.OnClickListener { editRemarks(workorderTask.remarks!!) })
        pictureIcon?.setOnClickListener(View.OnClickListener {
            onTaskPictureInvoked(workorderTask, -1)
        })
    }


    /**
     * BOOLEAN reading fields get a button pair labelled with trueValue and falseValue; either one
     * being null throws NullPointerException. ENUM reading fields get a select box built from
     * enumMap. Any other data type adds nothing, which leaves the text field as the only control.
     */
    private fun checkReadingFieldInputType(workorderTask: Tasks, spinnerInput: Spinner?, task_rg_input: LinearLayout?, rbOne: TextView?, rbTwo: TextView?) {
        if (workorderTask.readingField?.dataTypeEnum != null && workorderTask.readingField?.dataTypeEnum.equals(Constants.DataTypeEnum.BOOLEAN.name)) {
            val arrList = ArrayList<String>()
            arrList.add(workorderTask.readingField?.trueValue!!)
            arrList.add(workorderTask.readingField?.falseValue!!)
            setRadioButtonOptions(workorderTask, arrList, spinnerInput!!, task_rg_input!!, rbOne!!, rbTwo!!)
        } else if (workorderTask.readingField?.dataTypeEnum != null && workorderTask.readingField?.dataTypeEnum.equals(Constants.DataTypeEnum.ENUM.name)) {

            // A null enumMap becomes the text "null". That passes the emptiness check, fails to
            // parse as a JSON object, and ends in the catch block without showing a spinner.
            if (!TextUtils.isEmpty(workorderTask.readingField?.enumMap.toString())) {
                Log.i(TAG, "checkReadingFieldInputType: ${workorderTask.readingField?.enumMap}")

                var arrList = ArrayList<String>()
                try {
                    var map = JSONObject(workorderTask.readingField?.enumMap.toString())
                    val m = HashMap<String, String>()
                    map?.let {
                        // Each value is added in the JSON object's key order. "Select" is appended
                        // last, so it sits at the end of the list rather than at position 0.
                        for (key in it.keys()) {
                            val value = it.opt(key) as String
                            m.put(key, value)
                            arrList.add(value)
                        }
                        arrList.add("Select")
                        if (arrList.size > 0) {
                            setSelectBoxOptions(workorderTask, arrList.size - 1, arrList, m, spinnerInput, task_rg_input)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
    }


    /**
     * Mirrors the popup's remarks layout for the given text. Any exception, such as a null view
     * field before a popup has been opened, is caught and ignored.
     */
    private fun updateTaskremarksLayout(mRemarks: String?) {
        try {
            if (TextUtils.isEmpty(mRemarks)) {
                addRemarks!!.visibility = View.VISIBLE
                remarksEt!!.visibility = View.VISIBLE
                edit!!.visibility = View.GONE
                remarks!!.visibility = View.GONE
            } else {
                addRemarks!!.visibility = View.GONE
                remarksEt!!.visibility = View.GONE
                edit!!.visibility = View.VISIBLE
                remarks!!.visibility = View.VISIBLE
                remarks!!.text = mRemarks
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Works only with non-empty remarks. It reveals the entry field and add button, fills the
     * field with the current text and puts the cursor at the end.
     */
    private fun editRemarks(mRemarks: String) {
        if (!TextUtils.isEmpty(mRemarks)) {
            addRemarks!!.visibility = View.VISIBLE
            remarksEt!!.visibility = View.VISIBLE
            edit!!.visibility = View.GONE
            remarks!!.visibility = View.GONE
            remarksEt!!.setText(mRemarks)
            remarksEt!!.setSelection(mRemarks.length)
        }
    }

    /**
     * Shows the two-button control in place of the spinner, labelled with the first two entries,
     * and first resets both buttons to unselected. A list with fewer than two entries throws
     * IndexOutOfBoundsException. A stored value highlights one button and gives the group a
     * 1-pixel border.
     */
    private fun setRadioButtonOptions(workorderTask: Tasks, arrList: List<String>, spinnerInput: Spinner, task_rg_input: LinearLayout, rbOne: TextView, rbTwo: TextView) {
        spinnerInput.visibility = (View.GONE)
        task_rg_input.visibility = (View.VISIBLE)

        rbOne.text = arrList[0]
        rbTwo.text = arrList[1]
        rbOne.setTextColor(context.resources.getColor(R.color.bgblue))
        rbTwo.setTextColor(context.resources.getColor(R.color.bgblue))
        rbOne?.background = null
        rbTwo?.background = null
        if (!TextUtils.isEmpty(workorderTask.inputValue)) {
            // Pre-request tasks and BOOLEAN fields store "1" or "0". Exactly "1" highlights the
            // first button, and any other non-empty value highlights the second. Other tasks
            // highlight whichever label matches the stored text exactly, including case.
            if (java.lang.Boolean.parseBoolean(workorderTask.preRequest) || workorderTask.readingField?.dataTypeEnum.equals(Constants.DataTypeEnum.BOOLEAN.name)) {
                if (workorderTask.inputValue.equals("1", ignoreCase = false)) {
                    rbOne.setTextColor(context.resources.getColor(R.color.white))
                    rbOne?.setBackground(getBtnBg(true))
                } else {
                    rbTwo.setTextColor(context.resources.getColor(R.color.white))
                    rbTwo?.setBackground(getBtnBg(false))
                }
            } else {
                if (workorderTask.inputValue.equals(rbOne.text.toString(), ignoreCase = false)) {
                    rbOne.setTextColor(context.resources.getColor(R.color.white))
                    rbOne?.setBackground(getBtnBg(true))
                }
                if (workorderTask.inputValue.equals(rbTwo.text.toString(), ignoreCase = false)) {
                    rbTwo.setTextColor(context.resources.getColor(R.color.white))
                    rbTwo?.setBackground(getBtnBg(false))
                }
            }
            val drawable = context.resources.getDrawable(R.drawable.task_radio_layout_border) as GradientDrawable
            drawable.mutate()
            drawable.setStroke(1, context.resources.getColor(R.color.bgblue))
            task_rg_input?.setBackground(drawable)
        }

        // A click sends the value produced by getBooleanInputValue, then highlights this button
        // and clears the other at once, before the server responds.
        rbOne.setOnClickListener(View.OnClickListener {
            val tempInput = getBooleanInputValue(rbOne.text.toString(), workorderTask)
            onFocusListener(workorderTask, tempInput)
            rbOne.setTextColor(context.resources.getColor(R.color.white))
            rbOne?.setBackground(getBtnBg(true))
            rbTwo.setTextColor(context.resources.getColor(R.color.bgblue))
            rbTwo?.setBackground(null)
        })

        rbTwo.setOnClickListener(View.OnClickListener {
            val tempInput = getBooleanInputValue(rbTwo.text.toString(), workorderTask)
            onFocusListener(workorderTask, tempInput)
            rbTwo.setTextColor(context.resources.getColor(R.color.white))
            rbTwo?.setBackground(getBtnBg(false))
            rbOne.setTextColor(context.resources.getColor(R.color.bgblue))
            rbOne?.setBackground(null)
        })
    }


    /**
     * Builds the filled background for a selected button. mutate gives this drawable its own
     * state, so changing its colour and corners does not alter other users of the same resource.
     * cornerRadii takes x and y radius pairs for the top-left, top-right, bottom-right and
     * bottom-left corners. The left button rounds its two left corners by 6 pixels and the right
     * button its two right corners.
     */
    private fun getBtnBg(left: Boolean): Drawable {
        val drawable = context.resources.getDrawable(R.drawable.task_radio_layout_border) as GradientDrawable
        drawable.mutate()
        drawable.setStroke(1, context.resources.getColor(R.color.bgblue))
        drawable.setColor(context.resources.getColor(R.color.bgblue))
        if (left) {
            drawable.cornerRadii = floatArrayOf(6F, 6F, 0F, 0F, 0F, 0F, 6F, 6F)
        } else {
            drawable.cornerRadii = floatArrayOf(0F, 0F, 6F, 6F, 6F, 6F, 0F, 0F)
        }
        return drawable
    }

    /**
     * For example, with trueValue "Yes" the label "yes" gives "1" and "No" gives "0". For a task
     * that is not pre-request and not BOOLEAN, "No" is returned unchanged.
     */
    private fun getBooleanInputValue(inputValue: String, workorderTask: Tasks): String {
        var input = inputValue
        // Pre-request tasks and BOOLEAN reading fields store "1" or "0" instead of the label. A
        // label matching trueValue (or the first option when there is no trueValue) ignoring
        // case gives "1", and any other label, including the second button, gives "0". Other
        // tasks store the label text itself.
        if ((java.lang.Boolean.parseBoolean(workorderTask.preRequest) || workorderTask.readingField?.dataTypeEnum.equals(Constants.DataTypeEnum.BOOLEAN.name))) {
            if (inputValue.equals(workorderTask.readingField?.trueValue ?: workorderTask.options?.getOrNull(0), ignoreCase = true)) {
                input = "1"
            } else {
                input = "0"
            }
        }
        return input
    }


    /**
     * Shows the spinner in place of the buttons. If a stored value exists, the spinner is
     * preselected to the matching position; if the value is null, empty or the literal text
     * "null", it is set to position 0. Selections set in code pass false as the animate flag.
     */
    private fun setSelectBoxOptions(workorderTask: Tasks, arrSize: Int, options: List<String>, enumMap: HashMap<String, String>?, spinnerInput: Spinner?, task_rg_input: LinearLayout?) {
        spinnerInput!!.visibility = (View.VISIBLE)
        task_rg_input!!.visibility = (View.GONE)
        // The adapter is built from the options argument, so ENUM reading fields show the list
        // built from enumMap.
        val spinnerAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(context, R.layout.spinner_item, options) {
            override fun getCount(): Int {
                return options.size
            }
        }
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerInput.adapter = spinnerAdapter
        // getPosition compares with equals, so the stored text must match an option exactly,
        // including case.
        if (!(workorderTask.inputValue == null || workorderTask.inputValue.equals("", ignoreCase = false) || workorderTask.inputValue.equals("null", ignoreCase = false))) {
            spinnerInput.setSelection(spinnerAdapter.getPosition(workorderTask.inputValue!!), false)
        } else {
            spinnerInput.setSelection(0, false)
        }
        var userSelect = false
        // a touch marks the following selection as made by the user
        spinnerInput.setOnTouchListener { _, _ ->
            userSelect = true
            false
        }
        // In the popup this listener stays in place. On a card, getChildView installs its own
        // spinner listeners afterwards, replacing this one. Position 0 is never sent.
        spinnerInput.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, spPosition: Int, id: Long) {
                if (userSelect == true) {
                    if (spPosition != 0) {
                        val tempValues = spinnerInput.selectedItem.toString()
                        workorderTask.inputValue = tempValues
                        this@TaskSectionListAdapter.onFocusListener(workorderTask, tempValues)
                        userSelect = (false)
                    }
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
    }

    /**
     * Builds {"taskContextList":[{"id","remarks","preRequest":false}]}. It carries no input value,
     * so only the remarks are updated. The object is returned even if a put fails, in which case
     * it may be incomplete.
     */
    private fun addRemarks(taskId: Long, remarks: String): JSONObject? {
        val workorderObj = JSONObject()
        val taskContextList = JSONArray()
        val taskObj = JSONObject()
        try {
            taskObj.put("id", taskId)
            taskObj.put("remarks", remarks)
            taskObj.put("preRequest", false)
            taskContextList.put(taskObj)
            workorderObj.put("taskContextList", taskContextList)
            Log.e("updatetaskobj", workorderObj.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return workorderObj
    }


    /**
     * Writes the remarks onto the task before sending, so a redraw shows them even if the server
     * later rejects them.
     */
    private fun updateTaskRemarks(taskObj: JSONObject, workorderTask: Tasks, remarks: String, isFromPopup: Boolean) {
        workorderTask.remarks = remarks
        executeUpdateTaskData(workorderTask, taskObj)
    }

    /**
     * Sends a task-data payload and reads the body of a Success response as JSON. The toast and
     * the notifyDataSetChanged call run on the main dispatcher, as view updates require.
     */
    fun executeUpdateTaskData(task: Tasks, payload: JSONObject) {
        // The network call runs in a coroutine on the main dispatcher, so the click and focus
        // handlers that reach this return without waiting for the response.
        CoroutineScope(Dispatchers.Main).launch {
            Log.i(TAG, "executeUpdateTaskData: $payload")
            val response = V2ViewList.updateTaskData(payload)
            Log.i(TAG, response.toString())
            when (response) {

                is ResponseWrapper.Success -> {
                    // string() reads the response body once; calling it again would not return the
                    // content a second time.
                    val responseElement: JsonElement = JsonParser.parseString(response.body.string())
                    val code = responseElement.getInt("responseCode")
                    // A responseCode of 1 means the server rejected the update and its message is
                    // shown. Any other code counts as success and triggers a redraw. Responses
                    // that are not Success show a failure message.
                    if (code == 1) {
                        val message = responseElement.getString("message", "")
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "Data Updated Successfully", Toast.LENGTH_SHORT).show()
                        notifyDataSetChanged()
                    }
                }
                else -> {
                    Toast.makeText(context, "Data Update Failed", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    //updating task status
    @Throws(InterruptedException::class)
    fun executeUpdateTaskStatus(task: Tasks, payload: JSONObject) {
        runBlocking {
            Log.i(TAG, "executeUpdateTaskStatus: $payload")
            val response = V2ViewList.updateTaskStatus(payload)
            Log.i(TAG, response.toString())
            when (response) {

                is ResponseWrapper.Success -> {
                    val responseElement: JsonElement = JsonParser.parseString(response.body.string())
                    val code = responseElement.getInt("responseCode")
                    if (code == 1) {
                        val message = responseElement.getString("message", "")
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    } else {

                        // After success the local status flips: OPEN becomes CLOSED and anything
                        // else becomes OPEN. The new type and task id then go to refreshListener
                        // before the list redraws. A null status makes the !! throw
                        // NullPointerException.
                        if (task.status?.type.equals("OPEN", false)) {
                            task.status?.type = "CLOSED"
                        } else {
                            task.status?.type = "OPEN"
                        }

                        refreshListener.onUpdateTaskStatus(task.status?.type!!.toString(), task.id!!)

                        Toast.makeText(context, "Data Updated Successfully", Toast.LENGTH_SHORT).show()
                        notifyDataSetChanged()
                    }

                }

                else -> {
                    // For responses that are not Success, the wrapper's string form is parsed as
                    // JSON, and its message field is shown, or an empty toast if the field is
                    // missing.
                    val responseElement: JsonElement = JsonParser.parseString(response.toString())
                    Toast.makeText(context, responseElement.getString("message", ""), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Replaces the single text field with the hours and minutes fields. The stored value is a
     * count of seconds, multiplied by 1000 into milliseconds and formatted with "%02d:%02d". The
     * two parts of the result then fill the hours and minutes fields. Tapping either surrounding
     * layout focuses its field and asks for the soft keyboard.
     */
    fun setUpReadingFieldView(minsLayout: LinearLayout,hrsLayout: LinearLayout,min_input: EditText,hrs_input: EditText,duration_input_layout: LinearLayout,textInput: EditText,et_input_layout: LinearLayout,workorderTask: Tasks, fromList : Boolean = false) {
        minsLayout.setOnClickListener(View.OnClickListener {
            min_input.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(min_input, InputMethodManager.SHOW_IMPLICIT)
        })
        hrsLayout.setOnClickListener(View.OnClickListener {
            hrs_input.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(hrs_input, InputMethodManager.SHOW_IMPLICIT)
        })
        // Single-element arrays hold the current hours and minutes text, so they can be shared by
        // the listeners and the ReadingFieldFocusListener that receives hrs. Both start at "0"
        // when there is no stored value.
        val hrs = arrayOf("0")
        val mins = arrayOf("0")
        et_input_layout.visibility = View.GONE
        duration_input_layout.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(workorderTask.inputValue)) {
            // A stored value that is not a whole number throws NumberFormatException here, while
            // the card or popup is being drawn.
            val durationData = (workorderTask.inputValue!!.toLong()) * 1000
            val durationString = DateFilterUtil.convertMillisToHHMM(durationData, "%02d:%02d")!!.split(":".toRegex()).toTypedArray()
            hrs[0] = durationString[0]
            mins[0] = durationString[1]
            hrs_input.setText(durationString[0])
            min_input.setText(durationString[1])
        }

        hrs_input.setOnFocusChangeListener(ReadingFieldFocusListener(this, hrs_input, workorderTask, hrs, min_input))

        hrs_input.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hrs_input.clearFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })

        // Runs on both gaining and losing focus, and only when the minute text differs from the
        // stored inputValue. It rebuilds the total in seconds from the shared hours and the minute
        // field. For example, hours "1" and minutes "30" give 3600 + 1800 = 5400. The total is not
        // sent while the hours field holds focus.
        min_input.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            var minInputRef = min_input
            var hrsInputRef = hrs_input

            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val tempInput = minInputRef.text.toString()
                if (tempInput != workorderTask.inputValue) {
                    workorderTask.inputValue = tempInput
                    if (TextUtils.isEmpty(minInputRef.text)) {
                        minInputRef.hint = "MM"
                    }
                    // hrs[0] must hold a whole number; any other text throws NumberFormatException
                    // here, because only the minutes parse below is wrapped in a try.
                    val hrsTem = hrs[0].toLong() * 60 * 60
                    if (!TextUtils.isEmpty((v as EditText).text.toString())) {
                        mins[0] = v.text.toString()
                    } else {
                        mins[0] = "0"
                    }
                    var minsTemp: Long = 0
                    try {
                        // Minute text that does not parse is logged, and the minutes count as
                        // zero.
                        minsTemp = mins[0].toLong()
                    } catch (nfe: NumberFormatException) {
                        // Handle parse error.
                        Log.e("nfe", nfe.toString())
                    }
                    val tempInput = (hrsTem + minsTemp * 60).toString()
                    if (!hrsInputRef.isFocused) {
                        onInputReceived(workorderTask, tempInput, workorderTask.readingFieldUnit)

                    }
                }
            }
        })
        min_input.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                min_input.clearFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })

    }

    /**
     * Returns the first key whose value equals the given id, in HashMap iteration order. If no
     * entry matches, it returns an empty string.
     */
    private fun getKey(map: Map<String, Long>, value: Long): String {
        for ((key, value1) in map) {
            if (value1 == value) {
                return key
            }
        }
        return ""
    }
    /**
     * A weight of 5 gives the text field the full row, against 3.7 when the unit spinner is shown.
     * Both arguments must be non-null, because each one is unwrapped with !!.
     */
    private fun hideReadingUnitSpinner(textInput: EditText?, readingUnitSpinner: Spinner?) {
        val param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 5f)
        textInput!!.setLayoutParams(param)
        readingUnitSpinner!!.visibility = View.GONE
    }

}
