/*
 * Builds, runs and submits a server-defined form for one module. onCreate and init read the intent
 * extras to choose the builder type, the source flags and the list of forms shown in the toolbar
 * spinner. setUpForm and executeFetchForm then load the full form if needed, turn each field into
 * a view holder through getView, and place the resulting FormEngine view in the parent layout.
 * Action rules run through executeActionRules when the form loads (trigger 1) and when a field
 * changes (trigger 2); each returned action is posted on EventBus, and the @Subscribe handlers
 * apply it to the same formEngine. The create button either returns the engine payload to the
 * caller through setResult or posts it to the server, depending on the flags init set.
 */
package com.cyvalix.mobile.cyvalixPortal.formactivity.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.cyvalix.mobile.cyvalixCore.Constants
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.Form
import com.cyvalix.mobile.cyvalixCore.model.FormField
import com.cyvalix.mobile.cyvalixCore.util.getBooleanOrNull
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.formactivity.views.FormTimeSlotsVH
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.DisableEvent
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.EnableEvent
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FilterEvent
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormConfig
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormEngine
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.HideEvent
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.HideSectionEvent
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.IFormEngine
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.RemoveMandateEvent
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.SetEvent
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.SetMandateEvent
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ShowEvent
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ShowSectionEvent
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormAddNotesVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormAssetSpaceVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormAttachmentVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormCheckVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormCommentVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormDateTimeVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormDateVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormLargeAreaVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormLookUpBaseVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormLookUpVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormMultiLookUpVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormMultiSpinnerVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormNumberDecimalVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormNumberVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormRadioVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormSignatureVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormSiteVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormSpinnerVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormTeamStaffVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormTextAreaVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver
import com.google.android.gms.analytics.HitBuilders
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * One listener serves both the create and the cancel button, telling them apart by view id in
 * onClick. The long-click listener never consumes the event.
 */
class ModuleFormActivity :
    AppCompatActivity(),
    View.OnClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Stays null until executeFetchForm creates it. onClick, onActivityResult and every rule-event
     * handler check for null first, so input or events that arrive earlier are dropped.
     */
    var formEngine: FormEngine? = null

    var moduleName: String? = null

    var moduleNameTxt: TextView? = null
    var handler: Handler? = null
    var mainFieldTitle: TextView? = null
    var mainFieldDesc: TextView? = null
    var create: Button? = null
    var cancel: Button? = null
    var spinner: Spinner? = null
    var toolbar: Toolbar? = null
    /**
     * Stays -1 until init reads the "form" extra. It is sent as formId in every action-rules
     * request, from both the load trigger and the field-change trigger.
     */
    var formId: Long = -1L
    val FORMS_REQ_CODE = 1009
    /**
     * Either replaced by the "forms" extra or filled with the single "form" extra by one source
     * branch in init. It supplies one spinner label per entry. setUpForm hides the spinner when it
     * holds exactly one form.
     */
    var formsList = ArrayList<Form>()
    var adapter: ArrayAdapter<String>? = null
    /**
     * When true, and neither isFromStates nor isFromApproval is set, the create button returns the
     * payload in the launching intent instead of posting it.
     */
    var returnResult: Boolean = false
    /**
     * Parsed once from the "defaultValues" extra, the first time a field is processed. If parsing
     * fails it stays null, so the parse is tried again for every later field.
     */
    var defaultValues: JSONObject? = null
    var form: Form? = null
    var progressBar: ProgressBar? = null

    /**
     * Stays at the create type unless the FORM_BUILDER_TYPE extra replaces it. It sets the button
     * label in onCreate and decides in setUpForm whether a form is fetched.
     */
    var formBuilderTypes = Constants.FORM_BUILDER_TYPE.WORKORDER_CREATE_FORM
    var buttonName = ""

    var formName: String? = null

    var formModuleName: String? = null
    var formModuleDisplayName: String? = null

    /**
     * init sets this to false for the edit and approval builder types.
     */
    var isCreateNew = true
    var isFromServiceCatalog = false
    var isFromInvites = false
    /**
     * Read from the "visitorType" extra only in the invites branch. onClick sends it as
     * data.visitorType.id only when isFromInvites is true.
     */
    var visitorType = -1L
    var isFromStates = false
    var isFromApproval = false
    /**
     * Read only with the "isFromApproval" extra, and returned to the caller next to the payload in
     * the approval result intent.
     */
    var transitionId = -1L
    var approvalName = ""

    /**
     * Holds exactly one child, the engine view. executeFetchForm clears it before adding a new
     * one.
     */
    private var parentLayout: LinearLayout? = null

    /**
     * The order of the calls matters. The theme goes before super.onCreate, the title, description
     * and button views are found before init writes into them, and init runs before the button
     * label and the spinner labels read the flags it sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The NoActionBar theme is applied only when neither the "isFromStates" nor the
        // "isFromApproval" extra is present. setTheme must run before super.onCreate and
        // setContentView to take effect.
        if (intent != null && !intent.hasExtra("isFromStates") && !intent.hasExtra("isFromApproval")) {
            setTheme(R.style.MaterialAppTheme_NoActionBar)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_module_data)

        updateAnalyticsTracker()


        // Looked up before init because init sets their text and visibility in the service catalog
        // and invites branches, and sets the create button label from "buttonName".
        mainFieldTitle = findViewById(R.id.mainField)
        mainFieldDesc = findViewById(R.id.mainFieldDesc)
        create = findViewById(R.id.create_button)
        cancel = findViewById(R.id.cancel_button)

        // Fills formBuilderTypes, formsList, formId and the source flags. Everything below in
        // onCreate reads them.
        init()

        handler = Handler(Looper.getMainLooper())

        toolbar = findViewById(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        // Shown at once and hidden again at the end of executeFetchForm, after the engine view is
        // in place, or on the create button's early exits.
        progressBar = findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.progressBar)
        progressBar?.show()

        // Defaults to the update string. Only the approval branch below replaces it with the
        // "buttonName" extra.
        var createText: String? = resources.getString(R.string.update)

        // When the layout has a toolbar, the spinner inside it is shown and the toolbar becomes
        // the action bar, with an empty title and up navigation that goes through onBackPressed.
        if (toolbar != null) {
            spinner = toolbar!!.findViewById<View>(R.id.spinner_nav) as Spinner
            spinner!!.visibility = View.VISIBLE
            setSupportActionBar(toolbar)
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
            toolbar!!.setNavigationOnClickListener { onBackPressed() }
        }

        moduleNameTxt = findViewById(R.id.moduleNameTxt)

        // For form engine
        parentLayout = findViewById<View>(R.id.wo_form_parent) as LinearLayout

        // The soft keyboard stays hidden when the screen opens, and the window is stretched to
        // full width and height.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        this.window.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        // The edit type always shows the update label. The approval type shows "buttonName" if
        // present, otherwise update, and also hides the action bar. Other types keep whatever init
        // or the layout set.
        if (formBuilderTypes == Constants.FORM_BUILDER_TYPE.WORKORDER_EDIT_FORM) {
            create!!.text = resources.getString(R.string.update)

        } else if (formBuilderTypes == Constants.FORM_BUILDER_TYPE.APPROVAL_STATE_FORM) {
            create!!.text = createText
            if (intent.extras!!.containsKey("buttonName")) {
                createText =
                    intent.extras!!.getString("buttonName")
            }
            create!!.text = createText
            supportActionBar!!.hide()
        }

        create!!.setOnClickListener(this)
        cancel!!.setOnClickListener(this)
        // For form spinner
        val formNames: MutableList<String> = mutableListOf()
        // One label per formsList entry. In service catalog mode every entry is labelled with the
        // "displayName" extra, and a null entry becomes "Standard Form". For example, two forms
        // named A and B give the labels A and B.
        for (form in formsList) {
            if (form != null) {
                if (isFromServiceCatalog) {
                    val formTitle = intent.getStringExtra("displayName")
                    formNames.add(formTitle!!)
                } else {
                    Log.i("ModuleFormActivity", "onCreate: ${form.displayName} $form")
                    formNames.add(form.displayName!!)
                }
            } else {
                formNames.add("Standard Form")
            }
        }
        // The closed spinner uses the toolbar_spinner layout and the open list uses
        // spinner_drop_down_list_item. Both show formNames in the order of formsList.
        adapter = ArrayAdapter(
            this,
            R.layout.toolbar_spinner,
            formNames
        )
        adapter?.setDropDownViewResource(R.layout.spinner_drop_down_list_item)


        // The adapter and the FormSpinnerListener, which receives this activity, are attached only
        // when a toolbar exists, because the spinner is looked up inside it.
        if (toolbar != null) {
            spinner!!.adapter = adapter
            spinner!!.onItemSelectedListener = FormSpinnerListener(this)
        }
    }

    /**
     * Sends one screen-view hit named ModuleFormActivity each time onCreate runs. The safe calls
     * skip it when the app has no default tracker.
     */
    private fun updateAnalyticsTracker() {
        val tracker = AppDelegate.getInstance().defaultTracker
        tracker?.setScreenName("ModuleFormActivity")
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    /**
     * Registration happens in onStart but unregistration only in onDestroy, so the subscription
     * survives stop and restart. The isRegistered check stops a second register call on restart,
     * which EventBus rejects.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Does nothing when the intent has no extras. Without a "form" extra, formsList stays empty
     * and none of the states, service catalog or invites flags are set.
     */
    private fun init() {
        intent.extras?.let {
            if (it.containsKey("FORM_BUILDER_TYPE")) {
                // The builder type travels as a serializable enum extra, so it is read with get
                // and cast back.
                formBuilderTypes =
                    it.get("FORM_BUILDER_TYPE") as Constants.FORM_BUILDER_TYPE
            }
            if (it.containsKey("buttonName")) {
                buttonName = it.getString("buttonName")!!
                // Depends on create having been looked up before init runs.
                create!!.text = buttonName
            }

            moduleName = it.getString("moduleName")

            if (it.containsKey("form")) {
                form = it.getParcelable("form")

                form?.let { form ->
                    formId = form.id
                    formName = form.displayName
                }
                // Only the first matching key applies: "forms", then isFromStates, isFromApproval,
                // isFromServiceCatalog and isFromInvites. With "forms" present, none of the source
                // flags are read in this block.
                if (it.containsKey("forms")) {
                    formsList = it.getParcelableArrayList("forms")!!
                } else if (it.containsKey("isFromStates")) {
                    isFromStates = it.getBoolean("isFromStates")
                    form?.let { formList ->
                        formsList.add(formList)
                    }

                } else if (it.containsKey("isFromApproval")) {
                    isFromApproval = it.getBoolean("isFromApproval")
                    transitionId = it.getLong("transitionId")
                    form?.let { formList ->
                        formsList.add(formList)
                    }

                } else if (it.containsKey("isFromServiceCatalog")) {
                    // Service catalog and invites mode show the header title and description from
                    // the extras. They also replace formName with the "displayName" extra.
                    mainFieldTitle?.text = it.getString("displayName")
                    mainFieldDesc?.text = it.getString("desc")
                    mainFieldTitle?.visibility = View.VISIBLE
                    mainFieldDesc?.visibility = View.VISIBLE
                    isFromServiceCatalog = it.getBoolean("isFromServiceCatalog")
                    formName = it.getString("displayName")
                    form?.let { formList ->
                        formsList.add(formList)
                    }
                } else if (it.containsKey("isFromInvites")) {
                    mainFieldTitle?.text = it.getString("displayName")
                    mainFieldDesc?.text = it.getString("desc")
                    mainFieldTitle?.visibility = View.VISIBLE
                    mainFieldDesc?.visibility = View.VISIBLE
                    isFromInvites = it.getBoolean("isFromInvites")
                    visitorType = it.getLong("visitorType")
                    formName = it.getString("displayName")
                    form?.let { formList ->
                        formsList.add(formList)
                    }
                }
            }

            // Both names take the raw "moduleName" extra. formModuleName later becomes the
            // moduleName field of the submit request.
            formModuleName = moduleName
            formModuleDisplayName = moduleName

            if (formBuilderTypes == Constants.FORM_BUILDER_TYPE.WORKORDER_EDIT_FORM ||
                formBuilderTypes == Constants.FORM_BUILDER_TYPE.APPROVAL_STATE_FORM
            ) {
                isCreateNew = false
            }

            // For the approval type, isFromApproval is read again straight from the intent, with
            // false as default. When true, "approvalName" must be present.
            if (formBuilderTypes == Constants.FORM_BUILDER_TYPE.APPROVAL_STATE_FORM) {
                isFromApproval = intent.getBooleanExtra("isFromApproval", false)
                if (isFromApproval) {
                    approvalName = intent.getStringExtra("approvalName")!!
                }
            }

            if (it.containsKey("returnResult")) {
                returnResult = it.getBoolean("returnResult", false)
            }
        }
    }

    /**
     * Records formName. With a toolbar and a single form, it hides the spinner and titles the
     * toolbar with the form's name, or with the "displayName" extra in service catalog mode. Only
     * the create and approval types go on to build the engine; the edit type just updates the
     * module label.
     */
    suspend fun setUpForm(formTitle: Form) {
        formName = formTitle.displayName
        if (toolbar != null) {
            if (formsList.size == 1) {
                spinner!!.visibility = View.GONE
                toolbar!!.title = formTitle.displayName!!
                if (isFromServiceCatalog) {
                    toolbar!!.title = intent.getStringExtra("displayName")
                }
            }
        } else {
            spinner!!.setSelection(0, false)
        }

        if (moduleNameTxt != null) {
            moduleNameTxt?.text = formTitle.module?.displayName
        }

        moduleNameTxt!!.visibility = View.VISIBLE
        // These are the only types that build an engine here. For WORKORDER_EDIT_FORM no form is
        // fetched.
        if (formBuilderTypes == Constants.FORM_BUILDER_TYPE.WORKORDER_CREATE_FORM ||
            formBuilderTypes == Constants.FORM_BUILDER_TYPE.APPROVAL_STATE_FORM
        ) {
            executeFetchForm(formTitle)
        } else if (formBuilderTypes == Constants.FORM_BUILDER_TYPE.WORKORDER_EDIT_FORM) {
            if (moduleNameTxt != null) {
                moduleNameTxt?.text = formTitle.module?.displayName
            }

            moduleNameTxt!!.visibility = View.VISIBLE
        }


    }

    /**
     * Produces the engine for the selected form. States and service catalog mode use the passed
     * form as is, with its own fields. Otherwise the full form is fetched by module name, by id
     * when the form's name is empty and by name when it is not. On an Error or Loading result,
     * formResponse stays null: an engine with no fields is still created, and the load rules still
     * run.
     */
    suspend fun executeFetchForm(
        selectedForm: Form
    ) {
        var formResponse: Form? = null

        // In these two modes no network call is made, so the form passed in must already carry its
        // fields and ruleFieldIds.
        if (isFromStates || isFromServiceCatalog) {
            formResponse = selectedForm
        } else {

            val formList = FormList()

            val moduleName = selectedForm.module?.name!!
            if (selectedForm.name.isNullOrEmpty()) {
                when (
                    val wrapper = formList.getForm(
                        moduleName = moduleName,
                        formId = selectedForm.id
                    )
                ) {
                    is ResponseWrapper.Success -> formResponse = wrapper.body
                    is ResponseWrapper.Error -> {
                    }
                    is ResponseWrapper.Loading -> {
                    }
                }

            } else {
                when (
                    val wrapper = formList.getFormWithName(
                        moduleName = moduleName,
                        formName = selectedForm.name!!
                    )
                ) {
                    is ResponseWrapper.Success -> formResponse = wrapper.body
                    is ResponseWrapper.Error -> {
                    }
                    is ResponseWrapper.Loading -> {
                    }
                }
            }


        }

        Log.e(ModuleFormActivity::class.java.simpleName, "###### got the form response ####")
        val iFormEngineBuilder = IFormEngine.Builder()

        // Each field gets its default values, then its view holder. A field whose view is null, or
        // whose processing throws, is skipped alone and the rest of the form still builds.
        formResponse?.fields?.forEach {
            try {
                val fieldTocheck = updateFieldWithDefaultValues(it)
                Log.i("ModuleFormActivity", "executeFetchForm: ${fieldTocheck.displayName}")
                // When present, the form's rule field ids are handed to every holder under
                // RULE_FIELDS. Otherwise getView's empty-list default is used.
                val view = if (formResponse?.ruleFieldIds != null) {
                    getView(fieldTocheck, formResponse?.ruleFieldIds!!)
                } else {
                    getView(fieldTocheck)
                }
                if (view != null) {
                    iFormEngineBuilder.addView(view)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
         }

        // Each item gets spacing 8, 8, 0, 0 and a white background. The spacing order is whatever
        // Spacing defines.
        val formConfig = FormConfig.FormConfigBuilder().setItemSpacing(
            Spacing(8, 8, 0, 0)
        ).setBackgroundColor(
            ContextCompat.getColor(
                this@ModuleFormActivity,
                R.color.white
            )
        ).build()
        // The engine's "formChangeGetRules" callback reruns the action rules with trigger type 2
        // for the changed field. Any other runnable is bound to this screen and run.
        formEngine = iFormEngineBuilder.setContext(this)
            .setId(selectedForm.id)
            .setConfig(formConfig).setCallBack { formEventSuspendData ->
                when (formEventSuspendData.formEventName) {
                    "formChangeGetRules" -> {

                        // Sends the activity's formId field, which init took from the "form"
                        // extra, with the id of the changed field. This is the same request
                        // onGetRulesEvent sends.
                        this@ModuleFormActivity.lifecycleScope.launch {
                            executeActionRules(
                                2,
                                formId = formId,
                                formEventSuspendData.formFieldId
                            )
                        }
                    }

                    // A field interaction runs against this screen
                    else -> ExecuteFetchFormLambda(this@ModuleFormActivity)(formEventSuspendData)
                }
            }.create()

        // Clearing first means that building the form again replaces the old engine view instead
        // of stacking a second one below it.
        parentLayout!!.removeAllViews()
        parentLayout!!.addView(formEngine?.getView())

        // Runs the rules configured for form load
        this@ModuleFormActivity.lifecycleScope.launch {
            this@ModuleFormActivity.executeActionRules(
                1,
                formId
            )
        }


        progressBar?.hide()
    }

    /**
     * Changes and returns the same field object. The expected defaults shape is {"fieldName":
     * {"value": ..., "required": bool, "isDisabled": bool}}. For example, {"subject": {"value":
     * "Leak", "required": true}} gives the subject field the value "Leak" and marks it required.
     */
    private fun updateFieldWithDefaultValues(field: FormField): FormField {
        Log.d("ModuleFormActivity", "updateFieldWithDefaultValues 1 ${field.name}")
        if (defaultValues == null) {
            if (intent.extras?.containsKey("defaultValues")!!) {
                val defaultValuesString = intent.extras?.getString("defaultValues")
                Log.d("ModuleFormActivity", "updateFieldWithDefaultValues 2 ${field.name}")
                try {
                    defaultValues = JSONObject(
                        defaultValuesString!!
                    )
                    Log.d("ModuleFormActivity", "updateFieldWithDefaultValues3 $defaultValues")
                } catch (e: JSONException) {
                    Log.d("ModuleFormActivity", "updateFieldWithDefaultValues 4")
                    Log.d("ModuleFormActivity", "Error parsing default value json $defaultValuesString")
                    e.printStackTrace()
                }
            }
        }
        if (defaultValues?.has(field.name) == true) {
            Log.d("ModuleFormActivity", "updateFieldWithDefaultValues 5")
            // An entry that is not a JSON object gives null here and is ignored. Keys other than
            // value, required and isDisabled are also ignored.
            val json = defaultValues?.optJSONObject(field.name)
            if (json != null) {
                Log.d("ModuleFormActivity", "updateFieldWithDefaultValues 6")
                val jsonKeys: Iterator<*> = json.keys()

                while (jsonKeys.hasNext()) {
                    val key = jsonKeys.next()
                    Log.d("ModuleFormActivity", "updateFieldWithDefaultValues 7 $key")
                    if (key == "value") {
                        field.value = json.optString("value").toString()
                    } else if (key == "required") {
                        // A non-boolean required or isDisabled value throws ClassCastException.
                        // executeFetchForm catches it and skips that one field.
                        field.required = json["required"] as Boolean
                    }
                    if (key == "isDisabled") {
                        field.isDisabled = json["isDisabled"] as Boolean
                    }
                }
            }
        }
        return field
    }

    /**
     * For the create button: an empty payload hides the progress bar and does nothing more.
     * Otherwise the result goes to the first of these that is set: states, approval, returnResult,
     * or a server post. The cancel button goes back.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.create_button -> {
                progressBar?.show()
                Log.i("ModuleFormActivity", "onClick:1 ${progressBar?.isShown}")
                // If the engine was never created, the progress bar shown above is hidden again
                // and the click ends.
                val formData = formEngine?.payLoadMap() ?: run { progressBar?.hide(); return }
                // Compares the payload's string form, so a map with no entries counts as nothing
                // to submit.
                if (formData.toString() != "{}") {
                    val jsonObjectData = JSONObject()

                    // Double quotes are removed from the module name, so a name stored as
                    // "\"workorder\"" is sent as workorder.
                    jsonObjectData.put("moduleName", formModuleName?.replace("\"", ""))
                    jsonObjectData.putOpt("data", formData)

                    Log.i("ModuleFormActivity", "onClick: $jsonObjectData")

                    // The visitor type object {"id": visitorType} is added inside data, next to
                    // the form values.
                    if (isFromInvites) {
                        val visitorTypeObj = JSONObject()
                        visitorTypeObj.put("id", visitorType)
                        jsonObjectData.getJSONObject("data")
                            .put("visitorType", visitorTypeObj)
                    }

                    // The result paths return only the payload string under "data". The moduleName
                    // wrapper is used only by the server post.
                    if (isFromStates) {
                        val intent = Intent()
                        intent.putExtra("data", formData.toString())
                        isFromStates = false
                        isFromServiceCatalog = false
                        progressBar?.hide()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else if (isFromApproval) {
                        val intent = Intent()
                        intent.putExtra("transitionId", transitionId)
                        intent.putExtra("data", formData.toString())
                        isFromApproval = false
                        isFromServiceCatalog = false
                        progressBar?.hide()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else if (returnResult) {
                        // The launching intent is reused, so the caller receives its own extras
                        // back plus "data".
                        getIntent().putExtra("data", formData.toString())
                        progressBar?.hide()
                        setResult(Activity.RESULT_OK, getIntent())

                        finish()
                    } else {
                        // Sends {"moduleName": ..., "data": {...}} converted to a Gson tree. The
                        // progress bar is shown again because the post runs after the click
                        // handler returns.
                        this.lifecycleScope.launch {
                            progressBar?.show()
                            Log.i("ModuleFormActivity", "onClick:2 $jsonObjectData")

                            val formList = FormList()

                            val jsonData = JsonParser.parseString(jsonObjectData.toString()) as JsonObject

                            when (
                                val wrapper = formList.postWorkOrder(
                                    addWorkOrderRequest = jsonData
                                )
                            ) {
                                is ResponseWrapper.Success -> {
                                    val res = wrapper.body?.string()
                                    val jsonObj = JsonParser().parse(res)
                                    val jsonObject = jsonObj.asJsonObject
                                    progressBar?.hide()

                                    // The choice depends on the module label's text, which
                                    // setUpForm filled. For "Service Requests" a confirmation is
                                    // shown whose OK goes back. For any other module the screen
                                    // closes at once with RESULT_OK.
                                    if (moduleNameTxt?.text == "Service Requests") {
                                        showAlertDialog(
                                            "Service Request created Successfully", true
                                        )
                                    } else {
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }
                                }

                                is ResponseWrapper.Error -> {
                                    // On error the screen stays open and shows the error message
                                    // with no back navigation, so the user can retry.
                                    Log.i("ModuleFormActivity", "onClick: $wrapper ")
                                    progressBar?.hide()
                                    showAlertDialog(wrapper.error.message, false)
                                }

                                is ResponseWrapper.Loading -> {
                                }
                            }
                        }
                    }
                } else {
                    progressBar?.hide()
                    return
                }
            }

            // In service catalog mode the caller receives RESULT_CANCELED before finishing. In
            // every case onBackPressed then runs.
            R.id.cancel_button -> {
                if (isFromServiceCatalog) {
                    setResult(Activity.RESULT_CANCELED)
                    this@ModuleFormActivity.finish()
                }
                this@ModuleFormActivity.onBackPressed()
            }

        }
    }

    /**
     * The dialog uses customAlertTheme. Its OK button goes back only when onBackPressed is true:
     * after a service request succeeds, but not after an error.
     */
    private fun showAlertDialog(msg: String, onBackPressed: Boolean) {
        val builder = AlertDialog.Builder(
            this@ModuleFormActivity,
            R.style.customAlertTheme
        ).setMessage(
            msg
        )

        builder.setPositiveButton("OK") { _, _ ->
            if (onBackPressed) {
                this@ModuleFormActivity.onBackPressed()
            }
        }

        builder.create().show()
    }

    /**
     * getView matches field.dataTypeEnum against these names with valueOf. Strings not listed
     * here, such as DECIMAL, LARGE_TEXT and MULTI_ENUM, stay UNKNOWN and are handled in that
     * branch.
     */
    internal enum class DATA_TYPE {
        STRING,
        LOOKUP,
        BOOLEAN,
        ENUM,
        FILE,
        DATE,
        DATE_TIME,
        UNKNOWN,
        NUMBER,
        MULTI_LOOKUP
    }

    /**
     * Picks a view holder by data type first, then by display type. It returns null when no case
     * matches, for example a STRING field with a SELECTBOX display, and executeFetchForm then
     * leaves that field out.
     */
    fun getView(
        formField: FormField,
        ruleFieldIds: List<Long> = emptyList()
    ): FormViewHolder? {

        Log.i("TAG", "getView: $formField")

        val formFieldDataObj = getFormFieldDataObj(formField, ruleFieldIds)

        Log.i("TAG", "getView:displayType ${formField.field?.displayType}")

        var dataType: DATA_TYPE = DATA_TYPE.UNKNOWN
        var displayType = Constants.FORM_DATATYPE.UNKNOWN
        // Unresolvable types fall back to UNKNOWN
        try {
            // A null display type makes both stay UNKNOWN. If the display type resolves but the
            // data type does not, the display type is kept and the data type is UNKNOWN.
            displayType = formField.displayTypeEnum!!
            dataType = DATA_TYPE.valueOf(formField.field?.dataTypeEnum!!)
        } catch (e: Exception) {}

        Log.i("ModuleFormActivity", "getView: ${formField.field?.dataTypeEnum} $dataType $displayType")
        when (dataType) {
            DATA_TYPE.STRING -> {
                // TEXTBOX gives a plain text holder and TEXTAREA the same holder limited to four
                // lines. Any other display falls through to a null result.
                var vh = FormTextAreaVH(formField.id, formFieldDataObj)
                when (displayType) {
                    Constants.FORM_DATATYPE.TEXTBOX -> return vh
                    Constants.FORM_DATATYPE.TEXTAREA -> {
                        vh.maxLines = 4
                        return vh
                    }
                    else -> {
                    }
                }
            }

            DATA_TYPE.ENUM -> {
                when (displayType) {
                    Constants.FORM_DATATYPE.SELECTBOX -> return FormSpinnerVH(formField.id, formFieldDataObj)
                    else -> {
                    }
                }
            }

            DATA_TYPE.NUMBER -> {
                // URGENCY gets a spinner. Every other display type, NUMBER included, gets a number
                // holder.
                return if (displayType == Constants.FORM_DATATYPE.URGENCY) {
                    FormSpinnerVH(formField.id, formFieldDataObj)
                } else if (displayType == Constants.FORM_DATATYPE.NUMBER) {
                    FormNumberVH(formField.id, formFieldDataObj)
                } else {
                    FormNumberVH(formField.id, formFieldDataObj)
                }
            }

            DATA_TYPE.BOOLEAN -> {
                when (displayType) {
                    Constants.FORM_DATATYPE.DECISION_BOX -> return FormCheckVH(
                        formField.id,
                        formFieldDataObj
                    )
                    Constants.FORM_DATATYPE.RADIO -> return FormRadioVH(formField.id, formFieldDataObj)
                    else -> {
                    }
                }
            }

            DATA_TYPE.LOOKUP -> {
                // With isFiltersEnabled true in configStr, the lookup module comes from
                // "lookupModuleName", otherwise from "filterValue" through
                // CHILD_LOOKUP_MODULE_NAME, otherwise it is empty. Without filters, the field's
                // own lookupModuleName is used, then the field's lookup module name. If both are
                // null the throw skips this field.
                val lookUpModuleName: String = if (formField.configStr != null &&
                    JSONObject(formField.configStr).getBooleanOrNull("isFiltersEnabled") == true) {
                    val jsonObj = JSONObject(formField.configStr)
                    if (jsonObj.has("lookupModuleName")) {
                        jsonObj.getString("lookupModuleName")
                    } else if (jsonObj.has("filterValue")) {
                        Constants.CHILD_LOOKUP_MODULE_NAME.getModuleName(jsonObj.getInt("filterValue"))
                    } else {
                        ""
                    }
                } else {
                    formField.lookupModuleName ?: formField.field?.lookupModule?.name!!
                }
                when (displayType) {
                    // The asset/space chooser wins whatever the lookup module type. It receives
                    // the raw configStr instead of the resolved module name.
                    Constants.FORM_DATATYPE.WOASSETSPACECHOOSER -> {
                        return FormAssetSpaceVH(formField.id, formFieldDataObj, formField.configStr, this)
                    }
                    else -> {
                    }
                }
                // Lookup module type 2 gives FormLookUpVH and type 1 gives FormLookUpBaseVH. Any
                // other type falls through to a null result.
                if (formField.field?.lookupModule?.type == 2) {
                    return FormLookUpVH(formField.id, formFieldDataObj, lookUpModuleName)
                }
                if (formField.field?.lookupModule?.type == 1) {
                    return FormLookUpBaseVH(formField.id, formFieldDataObj, lookUpModuleName, this)
                }
            }

            DATA_TYPE.MULTI_LOOKUP -> {
                when (displayType) {
                    Constants.FORM_DATATYPE.WOASSETSPACECHOOSER -> {
                        return FormAssetSpaceVH(formField.id, formFieldDataObj, formField.configStr, this)
                    }
                    else -> {
                    }
                }
                // Unlike LOOKUP, the module name here always comes straight from the field's
                // lookup module. For type 1 it must not be null.
                if (formField.field?.lookupModule?.type == 2) {
                    return FormLookUpVH(formField.id, formFieldDataObj, formField.field?.lookupModule?.name)
                }
                if (formField.field?.lookupModule?.type == 1) {
                    return FormMultiLookUpVH(
                        formField.id,
                        formFieldDataObj,
                        formField.field?.lookupModule?.name!!,
                        this
                    )
                }
            }

            DATA_TYPE.DATE -> {
                return FormDateVH(formField.id, formFieldDataObj)
            }

            DATA_TYPE.DATE_TIME -> {
                return FormDateTimeVH(formField.id, formFieldDataObj)
            }

            DATA_TYPE.FILE -> {
                // File fields use the signature pad only for the SIGNATURE display. Every other
                // display gets the attachment holder.
                return if (displayType == Constants.FORM_DATATYPE.SIGNATURE) {
                    FormSignatureVH(formField.id, formFieldDataObj, this)
                } else {
                    FormAttachmentVH(formField.id, formFieldDataObj, this)
                }
            }

            DATA_TYPE.UNKNOWN -> {
                // DECIMAL has no DATA_TYPE entry, so it arrives here. It is checked before the
                // display types, so a decimal field always gets the decimal holder.
                if (formField.field?.dataTypeEnum == "DECIMAL") {
                    return FormNumberDecimalVH(formField.id, formFieldDataObj)
                }
                when (displayType) {
                    Constants.FORM_DATATYPE.TEAMSTAFFASSIGNMENT -> return FormTeamStaffVH(
                        formField.id,
                        formFieldDataObj,
                        this
                    )
                    Constants.FORM_DATATYPE.ATTACHMENT -> return FormAttachmentVH(
                        formField.id,
                        formFieldDataObj,
                        this
                    )

                    Constants.FORM_DATATYPE.TICKETNOTES -> return FormCommentVH(formField.id,
                        formFieldDataObj)

                    Constants.FORM_DATATYPE.LOOKUP_SIMPLE -> return FormSiteVH(formField.id, formFieldDataObj)
                    Constants.FORM_DATATYPE.FACILITY_BOOKING_SLOTS -> return FormTimeSlotsVH(
                        formField.id,
                        formFieldDataObj,
                        this
                    ).apply {
                        // The time-slot holder gets an extra observer built with this activity, in
                        // addition to whatever the engine provides.
                        this.additionalObservers = getFormObserver()
                    }
                    else -> {
                    }
                }

                // These checks run in order. The null-data-type case comes before the general
                // UNKNOWN fallback; with the order reversed, the notes holder would never be
                // chosen.
                if (displayType == Constants.FORM_DATATYPE.TEXTAREA && formField.field?.dataTypeEnum == "LARGE_TEXT") {
                    return FormLargeAreaVH(formField.id, formFieldDataObj)
                }
                if (displayType == Constants.FORM_DATATYPE.SELECTBOX && formField.field?.dataTypeEnum == "MULTI_ENUM") {
                    return FormMultiSpinnerVH(formField.id, formFieldDataObj)
                }
                if (displayType == Constants.FORM_DATATYPE.UNKNOWN && formField.field?.dataTypeEnum == null) {
                    return FormAddNotesVH(formField.id, formFieldDataObj)
                }
                if (displayType == Constants.FORM_DATATYPE.UNKNOWN) {
                    return FormTextAreaVH(formField.id, formFieldDataObj)
                }
            }
            else -> return null
        }

        return null
    }

    /**
     * isSpecialCase matches a field's display type against these names.
     */
    enum class SpecialCase {
        TEAMSTAFFASSIGNMENT,
        INVREQUEST_LINE_ITEMS,
        TASKS
    }

    override fun onItemLongClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ): Boolean {
        // Returning false leaves the long click unconsumed.
        return false
    }

    /**
     * Packs the field's properties under the fixed keys the view holders read. FIELD_OBJECT stores
     * the FormField object itself, not a JSON copy. Android's JSONObject.put drops a key whose
     * value is null, so for example a field without a value has no CONTENT_VALUE key.
     */
    private fun getFormFieldDataObj(
        formField: FormField,
        ruleFieldIds: List<Long>
    ): JSONObject {
        val lookUpObj = JSONObject().apply {
            put("UNIQUE_ID", formField.id)
            put("SECTION_ID", formField.sectionId)
            put("LABEL_NAME", formField.displayName)
            put("CONTENT_VALUE", formField.value)
            put("FIELD_OBJECT", formField)
            put("FIELD_NAME", formField.name)
            put("DISPLAY_TYPE", formField.field?.displayType)
            put("ENUM_MAP", formField.field?.enumMap)
            put("IS_MANDATE", formField.required)
            put("IS_DEFAULT", formField.isDefaultField)
            put("IS_HIDE_FIELD", formField.hideField)
            put("IS_DISABLE_FIELD", formField.isDisabled)

            this.put("RULE_FIELDS", ruleFieldIds)
        }
        return lookUpObj
    }


    /**
     * Returns false for a field labelled "Site". Otherwise it returns true only when the display
     * type's string equals a SpecialCase name. For example, TEAMSTAFFASSIGNMENT gives true, while
     * TEXTBOX, or a null type that becomes "null", makes valueOf throw and gives false.
     */
    fun isSpecialCase(field: FormField, json: JSONObject?): Boolean {
        try {
            if (field.displayName == "Site") {
                return false
            }

            when (SpecialCase.valueOf(field.displayTypeEnum.toString())) {
                SpecialCase.TEAMSTAFFASSIGNMENT -> {

                }
                SpecialCase.INVREQUEST_LINE_ITEMS -> {

                }
                SpecialCase.TASKS -> {

                }
            }

        } catch (e: IllegalArgumentException) {
            return false
        }

        return true
    }

    /**
     * Only RESULT_OK results are passed to the engine, together with the request code. Cancelled
     * results are dropped, and nothing happens before the engine exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (formEngine != null) {
                formEngine!!.setIntentData(data, requestCode)
            }

        }
    }

    private fun getFormObserver(): FormEngineObserver<*> {
        return FormObserver(this)
    }

    /**
     * Posted events run on the main thread. They rerun the field-change rules, trigger 2, for the
     * field id in the event, the same as the engine's formChangeGetRules callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @JvmSuppressWildcards
    fun onGetRulesEvent(event: GetRules) {
        Log.d("ModuleFormActivity", event.fieldId.toString())

        this.lifecycleScope.launch {
            executeActionRules(2, formId = formId, event.fieldId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @JvmSuppressWildcards
    fun onSetEvent(event: SetEvent) {
        // All double quotes are removed from the action value's string form, so a JSON string
        // "\"High\"" is set as High. The filter handler below keeps the quotes.
        formEngine?.let {
            it.setEventMap(
                event.action.fieldId!!, event.action.action
                    ?.value!!.toString().replace("\"", "")
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @JvmSuppressWildcards
    fun onfilterEvent(event: FilterEvent) {
        formEngine?.let {
            // Unlike the set handler, the value is passed with any quotes kept.
            it.filterEventMap(
                event.action.fieldId!!, event.action.action
                    ?.value!!.toString()
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @JvmSuppressWildcards
    fun onShowEvent(event: ShowEvent) {
        formEngine?.let {
            it.showEventMap(event.action.fieldId!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @JvmSuppressWildcards
    fun onHideEvent(event: HideEvent) {
        formEngine?.let {
            it.hideEventMap(event.action.fieldId!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @JvmSuppressWildcards
    fun onEnableEvent(event: EnableEvent) {
        formEngine?.let {
            it.enableEventMap(event.action.fieldId!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @JvmSuppressWildcards
    fun onDisableEvent(event: DisableEvent) {
        formEngine?.let {
            it.disableEventMap(event.action.fieldId!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @JvmSuppressWildcards
    fun setMandateEvent(event: SetMandateEvent) {
        formEngine?.let {
            // The same engine call serves both directions: true here and false in
            // removeMandateEvent.
            it.isMandateEventMap(event.action.fieldId, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @JvmSuppressWildcards
    fun removeMandateEvent(event: RemoveMandateEvent) {
        formEngine?.let {
            it.isMandateEventMap(event.action.fieldId, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @JvmSuppressWildcards
    fun showSectionEvent(event: ShowSectionEvent) {
        formEngine?.let {
            // Section actions go by sectionId, not fieldId. An action without one is passed on as
            // is.
            it.showSectionEventMap(event.action.sectionId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @JvmSuppressWildcards
    fun hideSectionEvent(event: HideSectionEvent) {
        formEngine?.let {
            it.hideSectionEventMap(event.action.sectionId)
        }
    }

    /**
     * Shows the progress bar, posts the current rule payload and turns each returned action into a
     * typed EventBus event, matched by action name. Unknown names, and a null result, post
     * nothing. The handlers in this class then apply the events to formEngine on the main thread.
     */
    suspend fun executeActionRules(
        triggerType: Int,
        formId: Long,
        fieldId: Long = -1
    ) {
        progressBar?.show()
        Log.i("ModuleFormActivity", "executeActionRules $triggerType")

        val jsonObj = JSONObject()
        val lastFormDataSend = JSONObject()

        jsonObj.put("triggerType", triggerType)
        // For example, trigger 2 for field 42 on form 7 sends {"triggerType": 2, "formId": 7,
        // "formFieldId": 42, "formData": {...}}. Trigger 1 leaves out formFieldId.
        jsonObj.putOpt("formId", formId)

        // Field-change triggers carry the id of the changed field
        if (triggerType == 2) {
            jsonObj.putOpt("formFieldId", fieldId)
        }

        jsonObj.putOpt("formData", formEngine?.payLoadMapRules()!!)
        Log.i("ModuleFormActivity", "executeActionRules: $jsonObj")

        val formList = FormList()

        // The request is built with org.json and then parsed into a Gson tree, because FormList
        // takes a Gson JsonObject.
        val jsonTree = JsonParser.parseString(jsonObj.toString()) as JsonObject

        val formData = formList.executeFormActionRules(requestContent = jsonTree)
        Log.i("ModuleFormActivity", "executeActionRules: $formData")
        formData?.forEach {
            when (it.action?.actionName) {
                "set" -> {
                    val setEvent = SetEvent(it)
                    EventBus.getDefault().post(setEvent)
                }

                "filter" -> {
                    val filterEvent = FilterEvent(it)
                    EventBus.getDefault().post(filterEvent)
                }

                "show" -> {
                    val showEvent = ShowEvent(it)
                    EventBus.getDefault().post(showEvent)
                }

                "hide" -> {
                    val showEvent = HideEvent(it)
                    EventBus.getDefault().post(showEvent)
                }

                "enable" -> {
                    val enableEvent = EnableEvent(it)
                    EventBus.getDefault().post(enableEvent)
                }

                "disable" -> {
                    val disableEvent = DisableEvent(it)
                    EventBus.getDefault().post(disableEvent)
                }

                "setMandatory" -> {
                    val setMandateEvent = SetMandateEvent(it)
                    EventBus.getDefault().post(setMandateEvent)
                }

                "removeMandatory" -> {
                    val removeMandateEvent = RemoveMandateEvent(it)
                    EventBus.getDefault().post(removeMandateEvent)
                }

                "showSection" -> {
                    val showSectionEvent = ShowSectionEvent(it)
                    EventBus.getDefault().post(showSectionEvent)
                }

                "hideSection" -> {
                    val hideSectionEvent = HideSectionEvent(it)
                    EventBus.getDefault().post(hideSectionEvent)
                }
            }
        }
        // The progress bar is hidden once every event has been posted. It is not hidden if the
        // request throws, since nothing here catches.
        progressBar?.hide()
    }
}
