/*
 * Drives a generic record summary screen. onCreate sets up the comments list and observes the view
 * model's summary with SummaryObserver. After each successful change, refresh attaches a new
 * SummaryObserver to a fresh V3Summary stream. The public fields id, idText, siteId,
 * isApprovalStatusAvailable and stateTransitionId hold their initial -1, empty, false or 0 values
 * until set, and the approval card, comments, attachments and form results read them. A state or
 * approval change is either sent directly or first goes through ModuleFormActivity;
 * onActivityResult turns the form's result into a payload with formResultPayload. Failed patches,
 * comment posts and uploads are reported with a Toast.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.ApprovalState
import com.cyvalix.mobile.cyvalixCore.summary.V3Summary
import com.cyvalix.mobile.cyvalixCore.util.contains
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixSummaryView
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixApprovalCardView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixWOOverviewListener
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.summary.DefaultSummaryUtil.summaryValue
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.cyvalix.mobile.cyvalixPortal.util.getObject
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The summary of a record of any module without a screen of its own (list rows of type DEFAULT
 * and CUSTOM_DEFAULT): the summary card, the approval card, the state buttons, comments and
 * attachments. SummaryObserver fills it from the summary response; the state and toggle listeners
 * and updateWorkRequestStateFlow read and write its fields. Notes and attachments are kept under
 * "<module>notes" and "<module>attachments".
 */
class SummaryActivity : AppCompatActivity(), CyvalixWOOverviewListener {

    companion object {
        const val KEY_NAVIGATOR = "NAVIGATOR"
    }

    /**
     * Used as parentId for notes, as the patch id and in the approval card's id list.
     */
    var id: Long = -1
    /**
     * Record key sent as the record id by the notes and attachments requests.
     */
    var idText: String = ""
    var siteId: Long = -1
    /**
     * When false, executeApprovalCard hides the card without asking for transitions.
     */
    var isApprovalStatusAvailable = false
    /**
     * Transition chosen for a state change made through a form; added as stateTransitionId when
     * the form result returns under STATEFLOW_REQUEST_CODE.
     */
    var stateTransitionId: Long = 0
    /**
     * Request codes 2, 3 and 5 must stay distinct, because onActivityResult routes on them alone.
     */
    val STATEFLOW_REQUEST_CODE = 2
    private val APPROVAL_REQUEST_CODE = 3
    private val ADD_ATTACHMENT_CODE = 5
    /**
     * Path of the camera target made in showFileChooser, kept so onActivityResult can find the
     * photo.
     */
    private var currentPhotoPath = ""
    lateinit var commentsList: CyvalixListView<CommentItem, CommentVH>

    private val navigator by lazy { intent.getParcelableExtra<Navigator<BaseItem>>(KEY_NAVIGATOR) }
    /**
     * Module of the record; notesName and attachmentName are derived from it, e.g. "asset" gives
     * "assetnotes" and "assetattachments".
     */
    val parentModuleName: String by lazy { navigator?.viewType?.moduleName ?: "" }
    private val notesName get() = parentModuleName + "notes"
    private val attachmentName get() = parentModuleName + "attachments"

    /**
     * Star-projected because the module's data type is not known here.
     */
    val summaryViewModel: SummaryViewModel<*> by lazy {
        ViewModelProvider(viewModelStore, SummaryViewModel.SummaryVMFactory(intent.getParcelableExtra<Navigator<BaseItem>>(KEY_NAVIGATOR)))[SummaryViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_summary)
        // The toolbar id comes from the cyvalix_ui resources, not from this module's R.
        findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar).apply {
            navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_24)
            setNavigationOnClickListener { onBackPressed() }
        }
        commentsList = findViewById(R.id.flvComments)
        commentsList.setListAdapter(CommentsAdapter())
        summaryViewModel.summaryData.observe(this, SummaryObserver(this))
    }

    /** Loads the record again after a change, so the card, buttons and lists show its new state. */
    private fun refresh() {
        // Builds a new LiveData from the summary flow for the navigator's record id and sends it
        // to a new SummaryObserver.
        V3Summary().getSummary(parentModuleName, navigator?.data?.id).asLiveData().observe(this, SummaryObserver(this))
    }

    /** Up to 20 of the module's fields that the record holds, beside the primary ones on the card. */
    fun updateCustomSummaryCard(json: JsonElement) {
        // Names left out of the list because the card already shows them or they are internal
        // keys.
        val shown = listOf("id", "localId", "subject", "name", "title", "description", "moduleState", "siteId", "formId")
        // Fields follow the meta order. A field is kept only when the record holds a non-null
        // value for it, and the list is cut to the first 20.
        findViewById<CyvalixSummaryView>(R.id.fsv).list = summaryViewModel.getMeta().orEmpty()
            .filter { json.contains(it.name) && it.name !in shown && !json[it.name].isJsonNull }
            .take(20)
            .map {
                val value = json[it.name]
                // Object values go through summaryValue. Date and DateTime fields are read as
                // epoch milliseconds. Other primitives are looked up in the field's enumMap,
                // falling back to the raw text, so {"1":"Open"} with value 1 shows "Open". Arrays
                // show "---".
                SummaryItem(it.displayName, when {
                    value.isJsonObject -> json.summaryValue(it)
                    it.dataTypeString.equals("DateTime", true) || it.dataTypeString.equals("Date", true) ->
                        DateFilterUtil.getFormattedDateTimeText("dd MMM yyyy HH:mm", value.asLong)
                    value.isJsonPrimitive -> JsonParser.parseString(it.enumMap ?: "null").getString(value.asString, value.asString)
                    else -> "---"
                })
            }
    }

    fun updateWorkRequestStateFlow(json: JsonElement) {
        // Runs the suspending updateWorkRequestStateFlow in lifecycleScope, so it is cancelled
        // together with the activity.
        lifecycleScope.launch { updateWorkRequestStateFlow() }
    }

    fun executeApprovalCard() {
        val card = findViewById<CyvalixApprovalCardView>(R.id.facv)
        card.idArray = arrayListOf(id)
        card.siteId = siteId
        card.listener = this
        // Ids, site and listener are set first. Transitions are fetched only when the record has
        // an approval status.
        if (!isApprovalStatusAvailable) {
            card.visibility = View.GONE
            return
        }
        lifecycleScope.launch {
            card.showProgressIndication()
            val response = summaryViewModel.getAvailableTransitions(JSONObject().put("moduleName", parentModuleName).put("id", id))
            if (response is ResponseWrapper.Success) {
                card.bindApproval(response.body)
            }
            // The progress indicator is hidden whether or not the call succeeded.
            card.hideProgressIndication()
        }
    }

    /** Applies a state transition (PATCH modules/data/patch) and reloads the record. */
    fun patchStateTransition(payload: JSONObject) {
        lifecycleScope.launch {
            // FormList sends the patch directly, not through the view model; showResult reloads
            // the record on success.
            showResult(FormList().patchStateTransition(payload))
        }
    }

    override fun updateApprovalTransition(requestPayload: JSONObject?) {
        lifecycleScope.launch {
            // moduleName is added to the listener's payload in place before the view model sends
            // it.
            showResult(summaryViewModel.updateApprovalTransition(requestPayload!!.put("moduleName", parentModuleName)))
        }
    }

    /** A responseCode of 1 is a refusal whose message is shown; any other success reloads. */
    private fun showResult(response: ResponseWrapper<okhttp3.ResponseBody, com.cyvalix.mobile.cyvalixCore.model.Error>) {
        when (response) {
            is ResponseWrapper.Success -> {
                // The body is read once here; a body that is not a JSON object goes straight to
                // refresh.
                val json = JsonParser.parseString(response.body.string())
                if (json.isJsonObject && json.getString("responseCode") == "1") {
                    Toast.makeText(this, json.getString("message"), Toast.LENGTH_SHORT).show()
                } else {
                    refresh()
                }
            }
            is ResponseWrapper.Error -> Toast.makeText(this, response.error.message, Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    override fun updateApprovalViaForm(state: ApprovalState?) {
        // onActivityResult reads transitionId from the result intent, so the form screen has to
        // return it.
        startActivityForResult(Intent(this, ModuleFormActivity::class.java).apply {
            putExtra("form", state?.form)
            putExtra("buttonName", state?.name)
            putExtra("transitionId", state?.id)
            putExtra("isFromApproval", true)
        }, APPROVAL_REQUEST_CODE)
    }

    /**
     * Replaces the list with the notes for idText; a failed call leaves the old list. The progress
     * bar is hidden after either outcome.
     */
    fun getComments() {
        lifecycleScope.launch {
            commentsList.progressBar.show()
            val result = summaryViewModel.getNotes(notesName, idText, parentModuleName)
            if (result is ResponseWrapper.Success) {
                val comments = JsonParser.parseString(result.body.string()).asJsonArray
                    .filter { it.isJsonObject }
                    .map {
                        val user = it.getObject("createdBy")
                        // The creator's name fills both name fields, and createdTime becomes a
                        // relative time.
                        CommentItem(0, user.getString("name"), user.getString("name"),
                            CyvalixListUtil.dateDiffFormatter(it.getLong("createdTime")), it.getString("body"))
                    }
                commentsList.updateList(comments)
            }
            commentsList.progressBar.hide()
        }
    }

    /** Posts the typed comment and reloads the comments; an empty comment is not sent. */
    fun addComment() {
        val input = findViewById<EditText>(R.id.etvCommentCustom)
        val body = input.text.toString()
        if (body.isEmpty()) {
            Toast.makeText(this, "Empty Comment", Toast.LENGTH_LONG).show()
            return
        }
        // Before sending, the input is cleared and the add row is swapped for the comment row. If
        // posting fails, both are restored together with the typed text.
        input.setText("")
        findViewById<LinearLayout>(R.id.commentAddLinearCustom).visibility = View.GONE
        findViewById<LinearLayout>(R.id.linearCommentCustom).visibility = View.VISIBLE
        // The note links to the record through id and notesName, and the requester is not
        // notified.
        val note = JSONObject().put("parentModuleLinkName", notesName).put("body", body)
            .put("parentId", id).put("notifyRequester", false)
        lifecycleScope.launch {
            val result = summaryViewModel.postNotes(
                JSONObject().put("module", notesName).put("note", note).put("parentModuleName", parentModuleName)
            )
            if (result is ResponseWrapper.Success) getComments() else {
                input.setText(body)
                findViewById<LinearLayout>(R.id.commentAddLinearCustom).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linearCommentCustom).visibility = View.GONE
                Toast.makeText(this@SummaryActivity, "Error Posting Comment", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A non-array "attachments" value gives an empty list; a failed call leaves the current list.
     */
    fun getAttachments() {
        lifecycleScope.launch {
            val result = summaryViewModel.getAttachments(attachmentName, idText, parentModuleName)
            if (result is ResponseWrapper.Success) {
                val attachments = JsonParser.parseString(result.body.string())["attachments"]
                findViewById<CyvalixSummaryView>(R.id.fsv).attachmentList =
                    (if (attachments.isJsonArray) attachments.asJsonArray.filter { it.isJsonObject } else listOf()).map {
                        ImageItem(Cyvalix.preferenceHelper?.baseUrl + it.getString("previewUrl"),
                            it.getString("contentType"), it.getString("downloadUrl"))
                    }
            }
        }
    }

    override fun showFileChooser() {
        // The camera writes into this file, so its path is kept; uploadBody treats an empty file
        // as no photo taken.
        val photoFile = SummaryAttachments.createImageFile(this)
        currentPhotoPath = photoFile.absolutePath
        startActivityForResult(SummaryAttachments.chooserIntent(this, photoFile), ADD_ATTACHMENT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Both form screens return their values as a JSON string under "data"; without it
            // nothing is sent. A missing transitionId becomes -1.
            STATEFLOW_REQUEST_CODE, APPROVAL_REQUEST_CODE -> data?.getStringExtra("data")?.let {
                val payload = formResultPayload(it, id, parentModuleName)
                if (requestCode == STATEFLOW_REQUEST_CODE) {
                    patchStateTransition(payload.put("stateTransitionId", stateTransitionId))
                } else {
                    updateApprovalTransition(payload.put("approvalTransitionId", data.getLongExtra("transitionId", -1)))
                }
            }
            ADD_ATTACHMENT_CODE -> {
                // Null when the chooser gave no document and no photo; nothing is uploaded then. A
                // successful upload reloads the attachment list.
                val body = SummaryAttachments.uploadBody(this, data, currentPhotoPath, attachmentName, idText, parentModuleName)
                    ?: return
                lifecycleScope.launch {
                    when (summaryViewModel.postAttachments(body)) {
                        is ResponseWrapper.Success -> getAttachments()
                        is ResponseWrapper.Error -> Toast.makeText(this@SummaryActivity, "Error Uploading File", Toast.LENGTH_SHORT).show()
                        else -> {}
                    }
                }
            }
        }
    }
}
