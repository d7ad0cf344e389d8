/*
 * Builds the form screen for adding a task. It inflates the layout, installs the layout's toolbar
 * as the activity's action bar and wires the widgets' listeners. On save it collects the inputs
 * into a JSONObject and passes it to listener.onAddTaskClicked. The host fills the section spinner
 * through taskSectionsList, sets the subtitle through woName, and shows a chosen resource through
 * resourceIdSelected or updateResourceContent. The context must be an AppCompatActivity, because
 * init casts it to one. resourceName and resourceType must be set before resourceIdSelected, since
 * that setter reads them.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.cyvalix.mobile.cyvalixCore.model.TaskSection
import com.cyvalix.mobile.cyvalixPortal.R

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CyvalixAddTaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Receives resource-lookup clicks and the save payload; while it is null, those clicks have no
     * effect.
     */
    var listener: CyvalixAddTaskListener? = null

    /**
     * Read only by the resourceIdSelected setter, so assign these first for the label and name to
     * show.
     */
    var resourceName : String? = null
    var resourceType : String? = null

    /**
     * -1 means no resource is chosen; the value is sent as resource.id in the payload and is reset
     * to -1 by the cancel icon.
     */
    var resourceId: Long = -1
    var PHOTO_TYPE = 1
    /**
     * Codes written to the payload's "inputType" key according to which radio button is checked.
     */
    var TEXT_TYPE = 3
    var NUMERIC_TYPE = 4
    var OPTIONS_TYPE = 5

    /**
     * Maps section id to display name; the spinner shows the values, and getSelectedSectionId maps
     * the chosen name back to its id. updateSectionMap adds entries without clearing the old ones.
     */
    var sectionIdMap: HashMap<Long, String> = HashMap<Long, String>()

    var taskSectionsList : List<TaskSection> = listOf<TaskSection>()
        set(value) {
            // The map and spinner adapter are refilled from the new list before the backing field
            // is assigned.
            updateSectionMap(value); invalidateLayout(); requestLayout(); field = value
        }

    var woName : String = ""
        set(value) {
            // An empty name leaves any existing action bar subtitle in place.
            if(!TextUtils.isEmpty(value)) {
                (context as AppCompatActivity).supportActionBar?.subtitle = value
            }
            field = value
        }

    var isFromSection : Boolean = false
        set(value) {
            // Only true has an effect here; assigning false does not disable the spinner.
            if(value){
                sectionSpinner?.isEnabled = true
            }
            field = value
        }

    var resourceIdSelected : Long = -1
        set(value) {
            // Only positive ids are applied: assigning 0 or -1 stores the field but leaves
            // resourceId and the display unchanged.
            if(value>0){
                resourceId = value
                resourceType?.let{
                    resourceLbl?.text = it
                }
                resourceName?.let{
                    resourceTxt?.text = it
                    // The resource row is shown, and the lookup label hidden, only when a name is
                    // known.
                    resourceContent?.visibility = View.VISIBLE
                    resourceLookup?.visibility = View.GONE
                }
            }
            field = value
        }

    var taskNameTxt : EditText? = null
    var descTxt : EditText? = null
    var photoMandatoryCheckBox : CheckBox? =  null
    var enableInputCheckBox : CheckBox? = null
    var radioGroup : RadioGroup? = null
    var rbText : RadioButton? = null
    var rbNumber : RadioButton? = null
    var rbOptions : RadioButton? = null
    var taskTypesLayout : LinearLayout? = null
    var optionsLayout : LinearLayout? = null
    var saveBtn : Button? =  null
    var resourceCancelBtn : ImageView? =  null
    var resourceLookup : TextView? =  null
    var resourceLbl : TextView? =  null
    var resourceTxt : TextView? =  null
    var resourceContent : LinearLayout? =  null
    var progressBar : ProgressBar? = null
    var addOption : LinearLayout? = null
    var options : View? = null
    var scrollView : ScrollView? = null
    var sectionSpinner : Spinner? = null
    private var adapter : ArrayAdapter<String>? = null


    /**
     * Inflates the form, binds every widget reference and installs the listeners; the TypedArray
     * is obtained here and recycled in finally.
     */
    init {
        val attributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CyvalixAddTaskView,
                0, 0)

        try {
            val inflater = LayoutInflater.from(context)
            // attachToRoot is true, so the layout's root is added as a child of this LinearLayout.
            val view = inflater.inflate(R.layout.layout_add_task, this, true)
            val toolBar = view.findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
            (context as AppCompatActivity).setSupportActionBar(toolBar)
            context.setTitle(R.string.add_task_title)

            context.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            context.supportActionBar?.setHomeButtonEnabled(true)

            taskNameTxt = view.findViewById<EditText>(R.id.taskNameTxt)
            descTxt = view.findViewById<EditText>(R.id.descTxt)
            photoMandatoryCheckBox = view.findViewById(R.id.photoMandatory)
            enableInputCheckBox = view.findViewById(R.id.enableInput)
            radioGroup = view.findViewById(R.id.radioGrp)
            rbText = view.findViewById(R.id.radioTxt)
            rbNumber = view.findViewById(R.id.numeric)
            rbOptions = view.findViewById(R.id.option)
            taskTypesLayout = view.findViewById(R.id.taskTypesLayout)
            optionsLayout = view.findViewById(R.id.optionsLayout)
            saveBtn = view.findViewById(R.id.saveTaskbtn)
            resourceCancelBtn = view.findViewById(R.id.cancelBtn)
            resourceLookup = view.findViewById(R.id.resourceLookupLbl)
            resourceLbl = view.findViewById(R.id.resType)
            resourceTxt = view.findViewById(R.id.resourceName)
            resourceContent = view.findViewById(R.id.resourceContent)
            // This id is resolved through the R class of a different module than the other
            // widgets.
            progressBar = view.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.progressBar)
            addOption = view.findViewById(R.id.addOptionLL)
            options = view.findViewById(R.id.optionsContent)
            scrollView = view.findViewById(R.id.scrollview)
            sectionSpinner = view.findViewById(R.id.sectionNameSpinner)

            resourceLookup = view.findViewById(R.id.resourceLookupLbl)
            // The click reports 0, an empty string and the current resourceId, so the host can
            // open its space or asset picker.
            resourceLookup?.setOnClickListener(object:OnClickListener{
                override fun onClick(p0: View?) {
                    listener?.onSpaceAssetClicked(0,"",resourceId)
                }
            })

            // The input-type section is shown only while "enable input" is checked; getInputs
            // reads this same checkbox.
            enableInputCheckBox?.setOnClickListener(object: OnClickListener {
                override fun onClick(view: View?) {
                    if((view as CheckBox).isChecked){
                        taskTypesLayout!!.visibility = View.VISIBLE
                    }else{
                        taskTypesLayout!!.visibility = View.GONE
                    }
                }
            })

            // Text or numeric hides the option list and scrolls to its bottom edge; choosing
            // options reveals the list and scrolls it into view.
            radioGroup!!.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
                    when (p1) {

                        R.id.radioTxt -> {
                            options!!.visibility = View.GONE
                            scrollView!!.scrollTo(0, options!!.bottom)
                        }

                        R.id.numeric -> {
                            options!!.visibility = View.GONE
                            scrollView!!.scrollTo(0, options!!.bottom)
                        }

                        R.id.option -> {
                            options!!.visibility = View.VISIBLE
                            scrollToShowOptions()
                        }

                    }
                }
            })

            // Toggles the options list on a direct tap as well, alongside the radio group's change
            // listener.
            rbOptions?.setOnClickListener(object : OnClickListener{
                override fun onClick(view: View?) {
                    if((view as RadioButton).isChecked){
                        options!!.visibility = View.VISIBLE
                    }else{
                        options!!.visibility = View.GONE
                    }
                }
            })

            // Clearing the resource sets the id back to -1, so the payload no longer refers to the
            // previous resource.
            resourceCancelBtn!!.setOnClickListener(object : OnClickListener {
                override fun onClick(p0: View?) {
                    resourceId = -1
                    resourceContent!!.visibility = View.GONE
                    resourceLookup!!.visibility = View.VISIBLE
                }
            })

            saveBtn?.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    // Only the task name is validated; when it is empty, a toast is shown and the
                    // listener is not called.
                    if (isMandatoryFieldsFilled()) {
                        listener?.onAddTaskClicked(getInputs())
                    } else {
                        Toast.makeText(context, context.resources.getString(R.string.task_name_missing), Toast.LENGTH_SHORT).show()
                    }
                }
            })

            addOption?.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    addNewField()
                }
            })

            // The spinner starts with an empty list; updateSectionMap fills it through the adapter
            // later.
            var taskSections = mutableListOf<String>()
            adapter = ArrayAdapter<String>(context, R.layout.spinner_text, taskSections)
            adapter?.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
            sectionSpinner!!.adapter = adapter
        } finally {
            // Runs even if inflation throws, so the styled attributes are always recycled.
            invalidate()
            requestLayout()
            attributes.recycle()
        }
    }

    private fun invalidateLayout() {
        invalidate()
        requestLayout()
    }

    /**
     * Smooth-scrolls so the bottom of the scroll content, plus padding, lines up with the bottom
     * of the viewport. For example, bottom 1200, scrollY 300 and height 800 give delta 100, which
     * scrolls down 100 px; a negative delta scrolls up.
     */
    private fun scrollToShowOptions() {
        val lastView = scrollView!!.getChildAt(scrollView!!.childCount - 1)
        val bottom = lastView.bottom + scrollView!!.paddingBottom
        val scrollY = scrollView!!.scrollY
        val height = scrollView!!.height
        val delta = bottom - (scrollY + height)

        scrollView!!.smoothScrollBy(0, delta)
    }

    private fun isMandatoryFieldsFilled (): Boolean{
        // Concatenating with "" always yields a String; whitespace-only names count as filled.
        var taskName = "" + taskNameTxt!!.text.toString()
        return taskName.length > 0
    }

    /**
     * Builds the payload: subject, optional description, resource id, optional attachment flag,
     * optional input type with options, a fixed OPEN status and the section id. A JSONException is
     * printed, and the partly built object is still returned.
     */
    private fun getInputs(): JSONObject {
        var inputs = JSONObject()
        var jsonResource = JSONObject()
        var jsonStatus = JSONObject()
        var jsonOption = JSONArray()
        try {
            inputs.put("subject", taskNameTxt!!.text)

            var description = "" + descTxt!!.text.toString()
            if (description.length > 0) {
                inputs.put("description", description)
            }

            // The resource object is always included, even when resourceId is -1.
            jsonResource.put("id", resourceId)
            inputs.put("resource", jsonResource)

            if (photoMandatoryCheckBox!!.isChecked) {
                inputs.put("attachmentRequired", true)
            }

            // inputType is written only when input is enabled; if no radio button is checked,
            // enableInput is sent without any inputType.
            if (enableInputCheckBox!!.isChecked) {
                inputs.put("enableInput", true)

                if (rbText!!.isChecked) {
                    inputs.put("inputType", TEXT_TYPE)
                } else if (rbNumber!!.isChecked) {
                    inputs.put("inputType", NUMERIC_TYPE)
                } else if (rbOptions!!.isChecked) {
                    inputs.put("inputType", OPTIONS_TYPE)
                    var optionValues = getOptionValues()

                    // Options keep the on-screen row order, empty entries included.
                    for (i in optionValues) {
                        jsonOption.put(i)
                    }
                    inputs.put("options", jsonOption)
                }
            }

            // Every new task is sent with this fixed OPEN status, with typeCode "1" and id "-1" as
            // strings.
            jsonStatus.put("type", "OPEN")
            jsonStatus.put("typeCode", "1")
            jsonStatus.put("id", "-1")
            inputs.put("status", jsonStatus)

            // Add selected section id
            inputs.put("sectionId", getSelectedSectionId())
        } catch (jse: JSONException) {
            jse.printStackTrace()
        }

        return inputs
    }

    /**
     * Reads the option rows added by addNewField: only LinearLayout children whose first child is
     * an EditText contribute a value.
     */
    private fun getOptionValues(): List<String> {
        var optionsList: MutableList<String> = mutableListOf()
        for (i in 0..optionsLayout!!.childCount - 1) {
            val child = optionsLayout!!.getChildAt(i)
            if (child is LinearLayout) {
                val secondView = child.getChildAt(0)

                var optionValue = ""
                if (secondView is EditText) {
                    optionValue = "" + secondView.text.toString()
                    optionsList.add(optionValue)
                }
            }
        }
        return optionsList
    }

    /**
     * Returns the key of the first map entry whose name equals the spinner's selection, ignoring
     * case, or -1 if none matches. If two sections share a name, the HashMap's iteration order
     * decides which id is returned.
     */
    private fun getSelectedSectionId (): Long {
        var sectionId : Long = -1
        var selectedSection = sectionSpinner!!.selectedItem as String
        for (key in sectionIdMap.keys) {
            val valueString = sectionIdMap.get(key)
            if(valueString != null) {
                if (valueString.equals(selectedSection, true)) {
                    return key
                }
            }
        }
        return sectionId
    }

     /**
      * Appends one option row: an EditText with weight 3.5 and a remove icon with weight 0.5,
      * filling the row's weightSum of 4.
      */
     private fun addNewField() {
        var layout: LinearLayout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.weightSum = 4f
        layout.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        (layout.layoutParams as LinearLayout.LayoutParams).leftMargin =
                (0 * Resources.getSystem().displayMetrics.density).toInt()

        (layout.layoutParams as LayoutParams).apply {
            (layout.layoutParams as LinearLayout.LayoutParams).topMargin = (5 * Resources.getSystem().displayMetrics.density).toInt()
        }

        // Margins convert dp to px using the system display density, so 5 dp at density 2.0
        // becomes 10 px.
        var editText = EditText(context,null, R.style.tasksummary_heading_input_heading)
        editText.background = context.resources.getDrawable(R.drawable.form_edit_box)
        editText.isFocusableInTouchMode = true
        editText.isFocusable = true
        editText.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT)
        (editText.layoutParams as LinearLayout.LayoutParams).topMargin = (5 * Resources.getSystem().displayMetrics.density).toInt()
        (editText.layoutParams as LinearLayout.LayoutParams).leftMargin =
                (0 * Resources.getSystem().displayMetrics.density).toInt()
        (editText.layoutParams as LinearLayout.LayoutParams).apply {
            (editText.layoutParams as LinearLayout.LayoutParams).bottomMargin = (10 * Resources.getSystem().displayMetrics.density).toInt()
        }
        (editText.layoutParams as LinearLayout.LayoutParams).weight = 3.5f

        editText.requestFocus()
        // Pressing Enter in any option field appends a new row, and the event is consumed so no
        // newline is inserted.
        editText.setOnKeyListener(object : OnKeyListener {
            override fun onKey(p0: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event!!.action == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {
                    addNewField()
                    return true
                }
                return false
            }
        })

        layout.addView(editText)

        var removeBtn: ImageView = ImageView(context)
        removeBtn.setImageResource(R.drawable.ic_remove_icon)
        removeBtn.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT)
        (removeBtn.layoutParams as LinearLayout.LayoutParams).topMargin = (20 * Resources.getSystem().displayMetrics.density).toInt()
        (removeBtn.layoutParams as LinearLayout.LayoutParams).leftMargin =
                (5 * Resources.getSystem().displayMetrics.density).toInt()
        (removeBtn.layoutParams as LinearLayout.LayoutParams).weight = 0.5f

        removeBtn.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                // Each remove icon captures its own row, so it removes exactly that row from
                // optionsLayout.
                optionsLayout!!.removeView(layout)
            }
        })
        layout.addView(removeBtn)

        optionsLayout!!.addView(layout)
    }

    /**
     * Adds every section to the map, and if the map is still empty, inserts the "---" placeholder
     * under id -1. The spinner then shows the map's values in HashMap order, not list order.
     */
    private fun updateSectionMap(taskSectionsList : List<TaskSection>){
        for(taskSection in taskSectionsList){
            sectionIdMap[taskSection.id!!] = taskSection.name.toString()
        }
        if(sectionIdMap.size == 0){
            sectionIdMap[-1] = "---"
        }
        // The adapter is cleared and refilled so that it mirrors the full map.
        adapter?.clear()
        adapter?.addAll(sectionIdMap.values)
    }

    /**
     * Does the same as the resourceIdSelected setter, but takes the name and type as arguments.
     * Ids that are not positive are ignored, and the resource row is shown only when a name is
     * given.
     */
    fun updateResourceContent(resourceId:Long, resourceName : String?, resourceType : String?){
        if(resourceId > 0){
            this.resourceId = resourceId
            resourceType?.let{
                resourceLbl!!.text = it
            }
            resourceName?.let{
                resourceTxt!!.text = it
                resourceContent!!.visibility = View.VISIBLE
                resourceLookup!!.visibility = View.GONE
            }
        }
    }
}
