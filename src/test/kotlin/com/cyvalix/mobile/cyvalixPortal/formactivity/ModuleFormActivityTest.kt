/*
 * Drives ModuleFormActivity under Robolectric against a local HttpServer whose single handler
 * answers each API path with canned JSON. Each test shapes the served form through module,
 * formFields and subjectRequired, opens the screen, works its field view holders, and then checks
 * the request bodies the handler recorded in rules and created. setUp must run first, because it
 * starts the server and points PreferenceHelper's baseUrl at its port before Cyvalix and
 * PortalSession are initialized. The recorded lists are synchronized because the server thread
 * appends to them while the test thread polls them through waitFor.
 */
package com.cyvalix.mobile.cyvalixPortal.formactivity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.PreferenceHelper
import com.cyvalix.mobile.cyvalixCore.auth.model.AssetCategory
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.Form
import com.cyvalix.mobile.cyvalixPortal.PortalSession
import com.cyvalix.mobile.cyvalixPortal.summary.startSignedIn
import com.cyvalix.mobile.cyvalixPortal.PortalSession.waitFor
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.FormTypePickerActivity
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.AssetSpaceActivity
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.LookUpActivity
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.SignatureActivity
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.TeamStaffActivity
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.fragments.DialogAssetFragment
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.fragments.DialogGroupFragment
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.fragments.DialogUserFragment
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.MultiSpinnerAdapter
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.*
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Collections

/**
 * ModuleFormActivity opened the way a list's create button, the facility "Book" button or the
 * visitor type picker opens it (J17, J18, J34, J52-J60), against a
 * small HTTP server that serves a form with one field of each kind.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleFormActivityTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so each test gets a new port and handler.
     */
    private lateinit var server: HttpServer
    /**
     * Every executeFormActionRules request body in arrival order; openCreateForm's default
     * readiness check waits for the first one.
     */
    private val rules = Collections.synchronizedList(mutableListOf<JsonObject>())
    /**
     * Every create request body; tests wait until it is non-empty and then expect exactly one
     * entry.
     */
    private val created = Collections.synchronizedList(mutableListOf<JsonObject>())
    /**
     * Read by field() only for id 101, so at most the subject field becomes required; it must be
     * set before the form is served.
     */
    private var subjectRequired = false
    /**
     * Midnight of tomorrow in the default time zone: one day is added, then hour, minute, second
     * and millisecond are zeroed.
     */
    private val slotDay = java.util.Calendar.getInstance().apply {
        add(java.util.Calendar.DAY_OF_MONTH, 1)
        set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0)
        set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
    }
    /**
     * Base for the served slots: adding 9 and 10 hours of 3_600_000 ms gives slot 1001 from 09:00
     * to 10:00 and slot 1002 from 10:00 to 11:00 on slotDay.
     */
    private val slotDayStart = slotDay.timeInMillis
    /**
     * The handler reads this on every request, for the forms list, the form path and the form's
     * module name, so a test changes it before opening the screen.
     */
    private var module = "workrequest"
    /**
     * Evaluated each time form() is served, so a test can swap in a smaller field list before
     * opening the screen.
     */
    private var formFields: () -> String = { fields() }

    /**
     * The first letter of the name is uppercased for displayName, so "visitDate" becomes
     * "VisitDate". isDefaultField is false only for "amount". extra is spliced into both the outer
     * object and the inner field object, so an enumMap appears at both levels. A null dataType
     * leaves out the inner field object entirely.
     */
    private fun field(id: Int, name: String, display: String, dataType: String?, extra: String = "") =
        """{"id":$id,"name":"$name","displayName":"${name.replaceFirstChar { it.uppercase() }}","displayTypeEnum":"$display",
           "required":${id == 101 && subjectRequired},"isDefaultField":${name != "amount"}$extra
           ${if (dataType != null) ""","field":{"dataTypeEnum":"$dataType"$extra}""" else ""}}"""

    /**
     * Always a default field carrying a lookupModule name and type; config is added only to the
     * outer object, e.g. a default "value" or a configStr.
     */
    private fun lookup(id: Int, name: String, display: String, dataType: String, module: String, type: Int, config: String = "") =
        """{"id":$id,"name":"$name","displayName":"${name.replaceFirstChar { it.uppercase() }}","displayTypeEnum":"$display",
           "isDefaultField":true$config,"field":{"dataTypeEnum":"$dataType","lookupModule":{"name":"$module","type":$type}}}"""

    /**
     * Form id 11; ruleFieldIds names 105, the category field, which is the one field the handler
     * answers with a rule action.
     */
    private fun form() = """{"id":11,"name":"","displayName":"Request","module":{"name":"$module","displayName":"Work Requests"},
        "ruleFieldIds":[105],"fields":[${formFields()}]}"""

    /**
     * Ids 101 to 121, one field per display kind, which gives the 21 holder class names asserted
     * in the first test.
     */
    private fun fields() = """
        ${field(101, "subject", "TEXTBOX", "STRING")},
        ${field(102, "description", "TEXTAREA", "LARGE_TEXT")},
        ${field(103, "count", "NUMBER", "NUMBER")},
        ${field(104, "amount", "NUMBER", "DECIMAL")},
        ${field(105, "category", "SELECTBOX", "ENUM", ""","enumMap":{"1":"Plumbing","2":"Electrical"}""")},
        ${field(106, "tags", "SELECTBOX", "MULTI_ENUM", ""","enumMap":{"1":"Quiet","2":"Pets"}""")},
        ${field(107, "urgent", "DECISION_BOX", "BOOLEAN")},
        ${field(108, "pets", "RADIO", "BOOLEAN")},
        ${field(109, "visitDate", "DATE", "DATE")},
        ${field(110, "visitTime", "DATETIME", "DATE_TIME")},
        ${field(111, "notes", "UNKNOWN", null)},
        ${field(112, "comment", "TICKETNOTES", null)},
        ${field(113, "siteId", "LOOKUP_SIMPLE", null)},
        ${lookup(114, "building", "LOOKUP_SIMPLE", "LOOKUP", "building", 2)},
        ${lookup(115, "contact", "LOOKUP_SIMPLE", "LOOKUP", "people", 1)},
        ${lookup(116, "vendors", "MULTI_LOOKUP_SIMPLE", "MULTI_LOOKUP", "vendors", 1)},
        ${lookup(117, "resource", "WOASSETSPACECHOOSER", "LOOKUP", "resource", 1, ""","configStr":"{\"filterValue\":2}"""")},
        ${field(118, "assignment", "TEAMSTAFFASSIGNMENT", null)},
        ${field(119, "signature", "SIGNATURE", "FILE")},
        ${field(120, "attachments", "ATTACHMENT", null)},
        ${field(121, "slotList", "FACILITY_BOOKING_SLOTS", null)}"""

    @Before
    fun setUp() {
        // Port 0 makes the system pick a free loopback port, which is read back from
        // server.address for baseUrl.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // One context at "/" receives every path; the when below matches exact paths before the
        // prefix and suffix checks.
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Read before branching because the rule and create branches parse it.
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer = when {
                // A single form, id 11, so openCreateForm's forms.body[0] is always this form.
                path == "/tenant/api/v2/forms" -> """{"result":{"forms":[{"id":11,"name":"","displayName":"Request","module":{"name":"$module"}}]}}"""
                path == "/tenant/api/v2/forms/$module" -> """{"result":{"form":${form()}}}"""
                // One group, id 1, with two members, ids 2 and 3; the team test picks the second
                // row and expects ids 3 and 1.
                path == "/tenant/api/v2/getGroups" -> """{"result":{"groups":[{"groupId":1,"siteId":-1,"name":"Maintenance",
                    "members":[{"id":2,"name":"Priya"},{"id":3,"name":"Ravi"}]}]}}"""
                // A facility allowing two slots per booking and offering the two slots built from
                // slotDayStart.
                path == "/tenant/api/v3/modules/data/summary" -> """{"data":{"facility":{"pricePerSlot":0,"maxSlotBookingAllowed":2,"slots":[
                    {"id":1001,"slotStartTime":${slotDayStart + 9 * 3_600_000},"slotEndTime":${slotDayStart + 10 * 3_600_000}},
                    {"id":1002,"slotStartTime":${slotDayStart + 10 * 3_600_000},"slotEndTime":${slotDayStart + 11 * 3_600_000}}]}}}"""
                // Records every rule request. Only a change trigger (type 2) on field 105 gets an
                // action, which sets field 101 to "Filled by rule". Any other request, such as the
                // load-time call, gets an empty result list.
                path.endsWith("executeFormActionRules") -> {
                    val request = JsonParser.parseString(body).asJsonObject
                    rules.add(request)
                    // Choosing a category fills the subject
                    if (request["triggerType"].asInt == 2 && request["formFieldId"].asLong == 105L)
                        """{"result":{"formRuleResultJSON":[{"fieldId":101,"action":{"actionName":"set","value":"Filled by rule"}}]}}"""
                    else """{"result":{"formRuleResultJSON":[]}}"""
                }
                // The filters query parameter is parsed as JSON and id.value[0] is taken. A null
                // query or a missing filter throws inside runCatching and gives null, which
                // returns both records. Id "6" keeps only the entry containing ":6,", i.e. Tower
                // B.
                path.startsWith("/tenant/api/v3/picklist/") -> {
                    // A lookup by id gets that record only
                    val id = runCatching { JsonParser.parseString(exchange.requestURI.query.substringAfter("filters="))
                        .asJsonObject["id"].asJsonObject["value"].asJsonArray[0].asString }.getOrNull()
                    """{"data":{"pickList":[${listOf("""{"value":5,"label":"Tower A"}""", """{"value":6,"label":"Tower B"}""")
                        .filter { id == null || it.contains(":$id,") }.joinToString(",")}]}}"""
                }
                // Two visitor types, of which only id 7 is enabled; the invite test expects one
                // row and then id 7 in the payload.
                path == "/tenant/api/v3/modules/data/list" -> """{"data":{"visitorType":[{"id":7,"name":"Guest","enabled":true,"visitorLogo":1},
                    {"id":8,"name":"Retired","enabled":false,"visitorLogo":2}]}}"""
                // The invite form points at module invitevisitor, matching the module set in the
                // invite test.
                path == "/tenant/api/v2/visitorSettings/get" -> """{"responseCode":0,"result":{"visitorSettings":{"visitorInviteForm":
                    {"id":11,"name":"","displayName":"Invite","module":{"name":"invitevisitor"}}}}}"""
                // One asset whose category id 5 matches the AssetCategory(5, ...) the asset picker
                // test stores.
                path == "/tenant/api/v2/assets/view/all" -> """{"result":{"assets":[{"id":41,"name":"AHU-01","category":{"id":5}}]}}"""
                // Every upload gets file id 77, which both the signature and the attachment tests
                // expect back.
                path == "/tenant/api/v3/modules/data/files" -> """{"data":{"attachments":{"signature.png":77}}}"""
                // Records the create body and answers with a record id of 1.
                path == "/tenant/api/v3/modules/data/create" -> {
                    created.add(JsonParser.parseString(body).asJsonObject)
                    """{"data":{"workrequest":{"id":1}}}"""
                }
                else -> """{}"""
            }.toByteArray()
            // Always status 200 with the exact byte length; unmatched paths get an empty object.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.write(answer)
            // Closing ends the exchange so the client's call can complete.
            exchange.close()
        }
        server.start()
        // The preferences give every API call the token, app type and the local server's address,
        // and they are written before Cyvalix.initialize and PortalSession.freshProcess run.
        val context = RuntimeEnvironment.getApplication()
        PreferenceHelper(context).apply {
            authToken = "tok"
            portalAppType = "tenant"
            applicationId = context.packageName
            baseUrl = "http://127.0.0.1:${server.address.port}"
        }
        Cyvalix.initialize(context)
        PortalSession.freshProcess()
    }

    @After
    fun tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0)
    }

    /** What the list's create button does: fetch the module's forms, then open the form screen. */
    private fun openCreateForm(ready: () -> Boolean = { rules.isNotEmpty() }): ModuleFormActivity {
        // Same fetch the list screen does; the cast throws if the call did not succeed, which
        // fails the test before any screen is built.
        val forms = runBlocking { FormList().getForms(module, 3) } as ResponseWrapper.Success
        // The intent carries the module name, the first form to show and the full form list.
        val intent = Intent(RuntimeEnvironment.getApplication(), ModuleFormActivity::class.java)
            .putExtra("moduleName", module)
            .putExtra("form", forms.body[0])
            .putParcelableArrayListExtra("forms", ArrayList<Form>(forms.body))
        // setup() takes the activity through create, start and resume on the main thread.
        val activity = Robolectric.buildActivity(ModuleFormActivity::class.java, intent).setup().get()
        // Waits until the form engine exists and ready() holds. By default that is the first rule
        // request, which arrives after the form loads. Tests that do not expect rule calls pass {
        // true }.
        waitFor("the form") { activity.formEngine != null && ready() }
        return activity
    }

    /**
     * single() throws when there are zero or several holders of type T, which is why the two-date
     * test filters the holders itself.
     */
    private inline fun <reified T : FormViewHolder> ModuleFormActivity.field(): T = formEngine!!.views.filterIsInstance<T>().single()

    private fun FormViewHolder.view(id: Int) = getItemView().findViewById<android.view.View>(id)

    /**
     * The create button's id lives in the portal module's R, not the UI library's R imported
     * above.
     */
    private fun ModuleFormActivity.submit() = findViewById<Button>(com.cyvalix.mobile.cyvalixPortal.R.id.create_button).performClick()

    @Test
    fun rendersEveryFieldKindAppliesARuleAndCreatesTheRecord() {
        val activity = openCreateForm()

        // Compared as a set, so holder order does not matter and repeated kinds collapse.
        val kinds = activity.formEngine!!.views.map { it.javaClass.simpleName }.toSet()
        assertEquals(setOf("FormTextAreaVH", "FormLargeAreaVH", "FormNumberVH", "FormNumberDecimalVH", "FormSpinnerVH",
            "FormMultiSpinnerVH", "FormCheckVH", "FormRadioVH", "FormDateVH", "FormDateTimeVH", "FormAddNotesVH",
            "FormCommentVH", "FormSiteVH", "FormLookUpVH", "FormLookUpBaseVH", "FormMultiLookUpVH", "FormAssetSpaceVH",
            "FormTeamStaffVH", "FormSignatureVH", "FormAttachmentVH", "FormTimeSlotsVH"), kinds)
        // The load-time rules call is trigger type 1, sent before any field changes.
        assertEquals(1, rules[0]["triggerType"].asInt)

        // Choosing a category runs the field's rules, which set the subject
        (activity.field<FormSpinnerVH>().view(R.id.spinner) as Spinner).setSelection(1)
        // The subject only changes once the rule answer comes back from the server thread, hence
        // the wait.
        val subject = activity.field<FormTextAreaVH>().view(R.id.etContentText) as EditText
        waitFor("the rule") { subject.text.toString() == "Filled by rule" }

        (activity.field<FormLargeAreaVH>().view(R.id.etContentText) as EditText).setText("Tap leaks")
        (activity.field<FormNumberVH>().view(R.id.etContent) as EditText).setText("4")
        (activity.field<FormNumberDecimalVH>().view(R.id.etContent) as EditText).setText("2.5")
        // Row 1 of the multi-select drop-down is "Pets", whose key 2 appears below as "[2]".
        val tags = activity.field<FormMultiSpinnerVH>().view(R.id.spinner) as Spinner
        ((tags.adapter as MultiSpinnerAdapter).getDropDownView(1, null, tags)
            .findViewById<CheckBox>(R.id.pickList_name)).performClick()
        (activity.field<FormCheckVH>().view(R.id.cbLabel) as CheckBox).performClick()
        (activity.field<FormRadioVH>().view(R.id.rTrue) as RadioButton).performClick()
        (activity.field<FormLookUpVH>().view(R.id.spinner) as Spinner).setSelection(2)
        // The click shows a DatePickerDialog, fetched below as the latest dialog.
        activity.field<FormDateVH>().view(R.id.chooser).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months start at zero, so 4 becomes "05" in the formatted date checked
            // below.
            updateDate(2024, 4, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Runs callbacks posted to the main looper so the chosen date is stored before submit
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()

        activity.submit()
        // The create request reaches the server on another thread, so the test polls created.
        waitFor("the create request") { created.isNotEmpty() }

        val sent = created.single()
        assertEquals("workrequest", sent["moduleName"].asString)
        val data = sent["data"].asJsonObject
        assertEquals(11, data["formId"].asInt)
        assertEquals("Filled by rule", data["subject"].asString)
        assertEquals("Tap leaks", data["description"].asString)
        assertEquals("4", data["count"].asString)
        // amount is the one field with isDefaultField false, and it is sent inside the nested data
        // object.
        assertEquals("2.5", data["data"].asJsonObject["amount"].asString)
        assertEquals(1, data["category"].asInt)
        assertEquals("[2]", data["tags"].toString())
        assertTrue(data["urgent"].asBoolean)
        assertTrue(data["pets"].asBoolean)
        // Spinner position 2 chosen above is expected to carry picklist record 6.
        assertEquals(6, data["building"].asJsonObject["id"].asInt)
        // Formatted in the default time zone, as the picker set it.
        assertEquals("2024-05-20", SimpleDateFormat("yyyy-MM-dd").format(data["visitDate"].asLong))
        // After the create answer the screen closes with RESULT_OK.
        waitFor("the screen to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun serverStandInsRuleSetsHighPriorityForHvac() {
        // The object returned by startSignedIn is stopped in finally, so it is released even when
        // the wait times out.
        val stub = startSignedIn()
        module = "workorder"
        try {
            // { true } opens without waiting for a rule request.
            val activity = openCreateForm { true }
            fun spinner(name: String) = activity.formEngine!!.views.first { it.fieldName == name }.view(R.id.spinner) as Spinner
            spinner("category").setSelection(3)
            val priority = spinner("priority")
            waitFor("the rule") { priority.selectedItem == "High" }
        } finally {
            stub.stop()
        }
    }

    @Test
    fun emptyMandatoryFieldStopsTheSubmit() {
        // Set before the form is served, because field() reads it while building the JSON.
        subjectRequired = true
        val activity = openCreateForm()

        activity.submit()
        // Runs the posted work so the validation toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The message uses the displayName built by field(), "Subject".
        assertEquals("Enter Subject", ShadowToast.getTextOfLatestToast())
        // Gives the server thread time, so an empty created list means no request was sent rather
        // than one still in flight.
        Thread.sleep(200)
        assertTrue(created.isEmpty())
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aLookUpWithADefaultRecordShowsThatRecordsLabel() {
        // One lookup field with a default value of "6"; the picklist filter returns only that
        // record, so the label can only be Tower B.
        formFields = { lookup(114, "building", "LOOKUP_SIMPLE", "LOOKUP", "building", 1, ""","value":"6"""") }
        val building = openCreateForm().field<FormLookUpBaseVH>()
        waitFor("the default building's label") { (building.view(R.id.chooser) as TextView).text.toString() == "Tower B" }
    }

    @Test
    fun lookUpScreenReturnsThePickedRecord() {
        val activity = openCreateForm()
        // single() requires exactly one such holder; the submit key checked below is contact.
        val contact = activity.field<FormLookUpBaseVH>()

        contact.view(R.id.chooser).performClick()
        // The started request holds the intent that is replayed into LookUpActivity and used again
        // when the result comes back.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LookUpActivity::class.java.name, request.intent.component?.className)
        val lookUp = Robolectric.buildActivity(LookUpActivity::class.java, request.intent).setup().get()
        val rows = lookUp.findViewById<RecyclerView>(R.id.rv_lookUp)
        waitFor("the pick list") { rows.adapter?.itemCount == 2 }
        // Measuring and laying out makes the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition returns a holder.
        rows.measure(0, 0); rows.layout(0, 0, 480, 800)
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.pickList_name)
        assertEquals("Tower B", second.text.toString())
        second.performClick()
        lookUp.findViewById<Button>(R.id.dialog_ok_lookUp).performClick()
        // Hands the lookup screen's result intent back to the form activity as the answer to its
        // request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(lookUp).resultIntent)

        assertEquals("Tower B", (contact.view(R.id.chooser) as TextView).text.toString())
        // getSubmitData is given an object that already holds a nested "data" object.
        assertEquals(6L, contact.getSubmitData(org.json.JSONObject().put("data", org.json.JSONObject()))!!
            .getJSONObject("contact").getLong("id"))
    }

    @Test
    fun signatureIsDrawnUploadedAndSubmitted() {
        val activity = openCreateForm()
        val signature = activity.field<FormSignatureVH>()

        signature.view(R.id.addBtn).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val pad = Robolectric.buildActivity(SignatureActivity::class.java, request.intent).setup().get()
        // The drawing view is the pad frame's first child; the events below draw one diagonal
        // stroke from 10,10 through 60,60 to 90,90.
        val drawing = pad.findViewById<FrameLayout>(R.id.signature_pad).getChildAt(0)
        val t = SystemClock.uptimeMillis()
        // Each event shares the same down time and event time t, so they count as a single
        // gesture.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f).forEach { (action, at) ->
            drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, at, 0))
        }
        pad.findViewById<Button>(R.id.signature_save).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(pad).resultCode)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(pad).resultIntent)
        // The upload answer from the files path arrives on another thread, hence the wait for the
        // count.
        waitFor("the upload") { signature.attachmentUploadedCount == 1 }

        val payload = signature.getSubmitData(org.json.JSONObject().put("data", org.json.JSONObject()))!!
        assertEquals("77", payload.getString("signatureId"))
    }

    @Test
    fun facilityBookingSubmitsTheChosenSlot() {
        module = "facilitybooking"
        // One facility lookup and one required slot field, nothing else.
        formFields = {
            """${lookup(201, "facility", "LOOKUP_SIMPLE", "LOOKUP", "facility", 1)},
               {"id":202,"name":"slotList","displayName":"Slots","displayTypeEnum":"FACILITY_BOOKING_SLOTS","required":true}"""
        }
        val activity = openCreateForm()
        val facility = activity.field<FormLookUpBaseVH>()
        val slots = activity.field<com.cyvalix.mobile.cyvalixPortal.formactivity.views.FormTimeSlotsVH>()

        // The facility comes back from the lookup screen, the day from the date picker
        facility.view(R.id.chooser).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The lookup screen is not built here; its result is returned directly with id 161 and a
        // label.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("selectedId", 161L).putExtra("selectedLookUp", "Gym"))
        slots.view(com.cyvalix.mobile.cyvalixPortal.R.id.dateBtn).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // slotDay is picked so the served slots fall on the chosen day.
            updateDate(slotDay.get(java.util.Calendar.YEAR), slotDay.get(java.util.Calendar.MONTH),
                slotDay.get(java.util.Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Both served slots must be loaded before the time list is opened.
        waitFor("the day's slots") { slots.timeSlots.size == 2 }

        slots.view(com.cyvalix.mobile.cyvalixPortal.R.id.timeLayout).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).apply {
            // Item 1 is slot 1002, from 10:00 to 11:00, which is the only id expected in slotList.
            listView.performItemClick(null, 1, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        activity.submit()
        waitFor("the create request") { created.isNotEmpty() }

        val data = created.single()["data"].asJsonObject
        assertEquals("facilitybooking", created.single()["moduleName"].asString)
        assertEquals(161, data["facility"].asJsonObject["id"].asInt)
        assertEquals("""[{"id":1002}]""", data["slotList"].toString())
    }

    @Test
    fun eachDateFieldSendsItsOwnDate() {
        // Two date fields, so each one's value can be checked separately.
        formFields = { "${field(109, "visitDate", "DATE", "DATE")}, ${field(122, "leaveDate", "DATE", "DATE")}" }
        val activity = openCreateForm { true }
        // Destructured in holder order; the assertions expect visitDate first and leaveDate
        // second.
        val (visit, leave) = activity.formEngine!!.views.filterIsInstance<FormDateVH>()
        visit.view(R.id.chooser).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2024, 4, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("2024-05-20", SimpleDateFormat("yyyy-MM-dd").format(visit.getSubmitData(org.json.JSONObject())!!.getLong("visitDate")))
        // The untouched field sends JSON null, not the other field's date.
        assertTrue(leave.getSubmitData(org.json.JSONObject())!!.isNull("leaveDate"))
    }

    @Test
    fun assetPickerShowsTheCategoryAndComesBackAfterARotation() {
        // Category 5 matches the category id of the single served asset.
        PreferenceHelper(RuntimeEnvironment.getApplication()).assetCategories = listOf(AssetCategory(5, "Air Handling"))
        val activity = openCreateForm()
        activity.field<FormAssetSpaceVH>().view(R.id.chooser).performClick()
        // The picker is built from the intent the form screen started.
        val picker = Robolectric.buildActivity(AssetSpaceActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup()
        fun assets() = picker.get().supportFragmentManager.fragments.filterIsInstance<DialogAssetFragment>().single()
        fun category() = (assets().recyclerView!!.getChildAt(0).findViewById<TextView>(R.id.resource_category)).text.toString()
        waitFor("the asset's category") { category() == "Air Handling" }
        // Saved before recreate so the fragment's params can be compared after the rebuild.
        val params = assets().params

        // Rebuilds the activity as a configuration change would; the fragment must keep the same
        // params and load the category again.
        picker.recreate()
        assertEquals(params, assets().params)
        waitFor("the asset's category again") { category() == "Air Handling" }
    }

    @Test
    fun ticketNoteIsSentAsAList() {
        // A current user is stored before the screen opens.
        PreferenceHelper(RuntimeEnvironment.getApplication()).currentUser =
            listOf(com.cyvalix.mobile.cyvalixCore.model.CurrentUser(ouid = 2, name = "Priya"))
        val activity = openCreateForm()
        val comment = activity.field<FormCommentVH>()

        (comment.view(R.id.etContentText) as EditText).setText("Please call first")
        val payload = comment.getSubmitData(org.json.JSONObject().put("data", org.json.JSONObject()))!!

        // Reparsed with Gson so the JSON type of "comment" can be checked.
        val notes = JsonParser.parseString(payload.toString()).asJsonObject["comment"]
        assertTrue("ticket notes must be a JSON array, got $notes", notes.isJsonArray)
        assertEquals("Please call first", notes.asJsonArray[0].asJsonObject["body"].asString)
    }

    @Test
    fun teamAndStaffPickerFillsTheAssignment() {
        val activity = openCreateForm()
        val assignment = activity.field<FormTeamStaffVH>()

        assignment.view(R.id.chooser).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(TeamStaffActivity::class.java, request.intent).setup().get()
        val pages = picker.supportFragmentManager.fragments
        val teams = pages.filterIsInstance<DialogGroupFragment>().single().recyclerView!!
        // Both the adapter count and the attached child count must match before getChildAt(0) can
        // return a row.
        waitFor("the teams") { teams.adapter?.itemCount == 1 && teams.childCount == 1 }
        teams.getChildAt(0).performClick()
        val staff = pages.filterIsInstance<DialogUserFragment>().single().recyclerView!!
        waitFor("the team's staff") { staff.adapter?.itemCount == 2 && staff.childCount == 2 }
        // Child 1 is the group's second member, id 3.
        staff.getChildAt(1).performClick()
        picker.findViewById<Button>(R.id.dialog_ok).performClick()
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        // The label joins the group name and the member name with a slash.
        assertEquals("Maintenance/Ravi", (assignment.view(R.id.chooser) as TextView).text.toString())
        val payload = assignment.getSubmitData(org.json.JSONObject())!!
        assertEquals(3, payload.getJSONObject("assignedTo").getInt("id"))
        assertEquals(1, payload.getJSONObject("assignmentGroup").getInt("id"))
    }

    @Test
    fun attachmentIsUploadedAndSubmitted() {
        val activity = openCreateForm()
        val attachments = activity.field<FormAttachmentVH>()

        attachments.view(R.id.addBtn).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The add button starts a chooser whose initial intents include the camera capture.
        assertEquals(Intent.ACTION_CHOOSER, request.intent.action)
        // Answered as the camera does: the photo is written to EXTRA_OUTPUT and no data comes back.
        val capture = request.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
        // The capture's EXTRA_OUTPUT names the file; a file with the same last segment is written
        // in the app's external pictures directory.
        val output = capture.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        val photo = java.io.File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.lastPathSegment!!)
        // A 4 by 4 PNG is enough for the upload to proceed.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The result carries null data, as a camera capture does.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitFor("the upload") { attachments.attachmentUploadedCount == 1 }

        val payload = attachments.getSubmitData(org.json.JSONObject().put("data", org.json.JSONObject()))!!
        // The uploaded file id 77 comes back under ticketattachments.
        assertEquals("77", payload.getJSONArray("ticketattachments").getJSONObject(0).getString("fileId"))
    }

    @Test
    fun visitorInviteSendsTheChosenVisitorType() {
        module = "invitevisitor"
        // The invite form holds only the subject field.
        formFields = { field(101, "subject", "TEXTBOX", "STRING") }
        val picker = Robolectric.buildActivity(FormTypePickerActivity::class.java,
            Intent().putExtra("moduleName", "invitevisitor")).setup().get()
        val types = picker.findViewById<RecyclerView>(com.cyvalix.mobile.cyvalixPortal.R.id.formPicker_rv)
        // Only the enabled visitor type, id 7, is listed.
        waitFor("the enabled visitor types") { types.adapter?.itemCount == 1 && types.childCount == 1 }

        types.getChildAt(0).performClick()
        // The invite form is fetched off the main thread, so the form screen starts once it arrives
        waitFor("the invite form screen") { shadowOf(picker).peekNextStartedActivityForResult() != null }
        val started = shadowOf(picker).nextStartedActivityForResult
        // Built from the picker's intent, which carries the chosen visitor type, rather than
        // through openCreateForm.
        val activity = Robolectric.buildActivity(ModuleFormActivity::class.java, started.intent).setup().get()
        // Same readiness check as openCreateForm's default.
        waitFor("the invite form") { activity.formEngine != null && rules.isNotEmpty() }
        (activity.field<FormTextAreaVH>().view(R.id.etContentText) as EditText).setText("Sam")
        activity.submit()
        waitFor("the create request") { created.isNotEmpty() }

        assertEquals("invitevisitor", created.single()["moduleName"].asString)
        val data = created.single()["data"].asJsonObject
        // The visitor type chosen in the picker is sent with the record.
        assertEquals(7, data["visitorType"].asJsonObject["id"].asInt)
        assertEquals("Sam", data["subject"].asString)
    }
}
