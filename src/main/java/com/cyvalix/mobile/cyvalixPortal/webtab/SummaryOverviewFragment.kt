package com.cyvalix.mobile.cyvalixPortal.webtab

import com.cyvalix.mobile.cyvalixPortal.summary.formResultPayload
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.cyvalix.mobile.cyvalixCore.Constants
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.ApprovalState
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.summary.V3Summary
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixCore.util.contains
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getLookUp
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixSummaryWorkRequestView
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixApprovalCardView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixWOOverviewListener
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import com.cyvalix.mobile.cyvalixPortal.summary.CommentItem
import com.cyvalix.mobile.cyvalixPortal.summary.CommentVH
import com.cyvalix.mobile.cyvalixPortal.summary.SummaryAttachments
import com.cyvalix.mobile.cyvalixPortal.summary.SummaryViewModel
import com.cyvalix.mobile.cyvalixPortal.summary.bindApproval
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.cyvalix.mobile.cyvalixPortal.util.getObject
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The "Summary" tab of a work request (SummaryTabAdapter): the request card, the approval card,
 * the state buttons, comments and attachments. WorkRequestSummaryObserver fills it from the
 * summary response; updateWorkorderStateFlow builds its state buttons. setTabInfo must be called
 * before the view is created.
 */
open class SummaryOverviewFragment() : Fragment(), CyvalixWOOverviewListener {

    // The system recreates the fragment after a rotation or process death through the
    // no-argument constructor: the view model then comes from the activity that holds it, and the
    // navigator from the arguments that setTabInfo fills.
    constructor(summaryViewModel: SummaryViewModel<*>) : this() {
        this.summaryViewModel = summaryViewModel
    }

    lateinit var summaryViewModel: SummaryViewModel<*>
    private val data: Navigator<*> get() = requireArguments().getParcelable("data")!!
    lateinit var commentsList: CyvalixListView<CommentItem, CommentVH>
    var requestId: Long = -1
    private var idText: String = ""
    var isApprovalStatusAvailable = false
    var stateTransitionId: Long = 0
    val STATEFLOW_REQUEST_CODE = 2
    private val APPROVAL_REQUEST_CODE = 3
    private val ADD_ATTACHMENT_CODE = 4
    private var currentPhotoPath = ""
    private val notesName = "ticketnotes"
    private val attachmentName = "ticketattachments"
    private val parentModuleName = "workorder"

    fun setTabInfo(summaryViewModel: SummaryViewModel<*>, data: Navigator<*>) {
        this.summaryViewModel = summaryViewModel
        arguments = Bundle().apply { putParcelable("data", data) }
    }

    fun setIdText(idText: String) {
        this.idText = idText
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.summary_overview_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        summaryViewModel = ViewModelProvider(requireActivity())[SummaryViewModel::class.java]
        summaryViewModel.summaryData.observe(viewLifecycleOwner, WorkRequestSummaryObserver(this))
    }

    /** Loads the request again after a change, so the card, buttons and lists show its new state. */
    private fun refresh() {
        V3Summary().getSummary(data.viewType.moduleName, data.data.id).asLiveData()
            .observe(viewLifecycleOwner, WorkRequestSummaryObserver(this))
    }

    fun updateWorkorderStateFlow(json: JsonElement) {
        lifecycleScope.launch { updateWorkorderStateFlow() }
    }

    /** The fields of the request's form that the request holds, description aside (at most 20). */
    fun updateWorkRequestSummaryCard(json: JsonElement) {
        lifecycleScope.launch {
            val response = FormList().getSummaryFields(parentModuleName, requestId, json.getLong("formId"))
            if (response is ResponseWrapper.Success) {
                requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).list = response.body
                    .filter { json.contains(it.name!!) && it.displayName != "Description" }
                    .take(20)
                    .map {
                        SummaryItem(it.displayName!!, when (it.displayTypeEnum?.toString()) {
                            Constants.FORM_DATATYPE.LOOKUP_SIMPLE.name -> json.getLookUp(it.name!!)
                            Constants.FORM_DATATYPE.DATETIME.name, Constants.FORM_DATATYPE.DATE.name ->
                                DateFilterUtil.getFormattedDateTimeText("dd MMM yyyy HH:mm", json.getLong(it.name!!))
                            else -> json.getString(it.name!!, "---").let { value -> it.enumMap[value.toLongOrNull()] ?: value }
                        })
                    }
            }
        }
    }

    fun executeApprovalCard() {
        val card = requireView().findViewById<CyvalixApprovalCardView>(R.id.facv)
        card.idArray = arrayListOf(requestId)
        card.listener = this
        if (!isApprovalStatusAvailable) return
        lifecycleScope.launch {
            card.showProgressIndication()
            val response = summaryViewModel.getAvailableTransitions(JSONObject().put("moduleName", parentModuleName).put("id", requestId))
            if (response is ResponseWrapper.Success) card.bindApproval(response.body)
            card.hideProgressIndication()
        }
    }

    /** Applies a state transition (PATCH modules/data/patch) and reloads the request. */
    fun patchStateTransition(payload: JSONObject) {
        lifecycleScope.launch { showResult(FormList().patchStateTransition(payload)) }
    }

    override fun updateApprovalTransition(requestPayload: JSONObject?) {
        lifecycleScope.launch { showResult(summaryViewModel.updateApprovalTransition(requestPayload!!)) }
    }

    /** A responseCode of 1 is a refusal whose message is shown; any other success reloads. */
    private fun showResult(response: ResponseWrapper<ResponseBody, Error>) {
        when (response) {
            is ResponseWrapper.Success -> {
                val json = JsonParser.parseString(response.body.string())
                if (json.isJsonObject && json.getString("responseCode") == "1") {
                    Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show()
                } else {
                    refresh()
                }
            }
            is ResponseWrapper.Error -> Toast.makeText(context, response.error.message, Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    override fun updateApprovalViaForm(state: ApprovalState?) {
        startActivityForResult(Intent(requireContext(), ModuleFormActivity::class.java).apply {
            putExtra("form", state?.form)
            putExtra("buttonName", state?.name)
            putExtra("transitionId", state?.id)
            putExtra("isFromApproval", true)
        }, APPROVAL_REQUEST_CODE)
    }

    fun getComments() {
        lifecycleScope.launch {
            commentsList.progressBar.show()
            val result = summaryViewModel.getNotes(notesName, idText, parentModuleName)
            if (result is ResponseWrapper.Success) {
                commentsList.updateList(JsonParser.parseString(result.body.string()).asJsonArray
                    .filter { it.isJsonObject }
                    .map {
                        val user = it.getObject("createdBy")
                        CommentItem(0, user.getString("name"), user.getString("name"),
                            CyvalixListUtil.dateDiffFormatter(it.getLong("createdTime")), it.getString("body"))
                    })
            }
            commentsList.progressBar.hide()
        }
    }

    /** Posts the typed comment and reloads the comments; an empty comment is not sent. */
    fun addComment() {
        val input = requireView().findViewById<EditText>(R.id.etvComment)
        val body = input.text.toString()
        if (body.isEmpty()) {
            Toast.makeText(context, "Empty Comment", Toast.LENGTH_LONG).show()
            return
        }
        input.setText("")
        requireView().findViewById<LinearLayout>(R.id.commentAddLinear).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.linearComment).visibility = View.VISIBLE
        val note = JSONObject().put("parentModuleLinkName", notesName).put("body", body)
            .put("parentId", requestId).put("notifyRequester", false)
        lifecycleScope.launch {
            val result = summaryViewModel.postNotes(
                JSONObject().put("module", notesName).put("note", note).put("parentModuleName", parentModuleName)
            )
            when (result) {
                is ResponseWrapper.Success -> getComments()
                is ResponseWrapper.Error -> {
                    input.setText(body)
                    Toast.makeText(context, result.error.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    fun getAttachments() {
        lifecycleScope.launch {
            val result = summaryViewModel.getAttachments(attachmentName, idText, parentModuleName)
            if (result is ResponseWrapper.Success) {
                val attachments = JsonParser.parseString(result.body.string())["attachments"]
                requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).attachmentList =
                    (if (attachments.isJsonArray) attachments.asJsonArray.filter { it.isJsonObject } else listOf()).map {
                        ImageItem(Cyvalix.preferenceHelper?.baseUrl + it.getString("previewUrl"),
                            it.getString("contentType"), it.getString("downloadUrl"))
                    }
            }
        }
    }

    override fun showFileChooser() = showFileChooser(requireActivity())

    fun showFileChooser(activity: Activity) {
        val photoFile = SummaryAttachments.createImageFile(activity)
        currentPhotoPath = photoFile.absolutePath
        startActivityForResult(SummaryAttachments.chooserIntent(activity, photoFile), ADD_ATTACHMENT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            STATEFLOW_REQUEST_CODE, APPROVAL_REQUEST_CODE -> data?.getStringExtra("data")?.let {
                val payload = formResultPayload(it, requestId, parentModuleName)
                if (requestCode == STATEFLOW_REQUEST_CODE) {
                    patchStateTransition(payload.put("stateTransitionId", stateTransitionId))
                } else {
                    updateApprovalTransition(payload.put("approvalTransitionId", data.getLongExtra("transitionId", -1)))
                }
            }
            ADD_ATTACHMENT_CODE -> {
                val body = SummaryAttachments.uploadBody(requireContext(), data, currentPhotoPath, attachmentName, idText, parentModuleName)
                    ?: return
                lifecycleScope.launch {
                    when (summaryViewModel.postAttachments(body)) {
                        is ResponseWrapper.Success -> getAttachments()
                        is ResponseWrapper.Error -> Toast.makeText(context, "Error Uploading File", Toast.LENGTH_SHORT).show()
                        else -> {}
                    }
                }
            }
        }
    }
}
