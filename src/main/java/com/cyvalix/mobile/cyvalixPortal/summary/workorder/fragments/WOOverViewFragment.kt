/*
 * Shows a work order's overview screen: summary fields, time, tasks, cost, resources, approval
 * state, comments and attachments, each card filled from a JSON record or a network call. The host
 * must call setTabInfo before the view is created. onCreateView builds the summary LiveData from
 * the navigator, and onViewCreated hands it to an observer. The mutable fields (notesName,
 * attachmentName, parentModuleName, idText, recordId, idArray, siteId, stateTransitionId) are the
 * shared request parameters that the card and post methods read. Results from forms and pickers
 * return through onActivityResult, and successful posts call refresh, which rebuilds the whole
 * screen by detaching and reattaching the fragment.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.Constants
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.ApprovalState
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.util.AttachmentUtil
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.util.getBoolean
import com.cyvalix.mobile.cyvalixCore.util.getLookUp
import com.cyvalix.mobile.cyvalixCore.util.getMultiLookUp
import com.cyvalix.mobile.cyvalixCore.util.contains
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixListImageAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixViewHolder
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixApprovalCardView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixOverviewCostView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixOverviewResourceView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixOverviewTaskView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixOverviewTimeView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixWOOverviewListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixWOOverviewView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.summary.CommentItem
import com.cyvalix.mobile.cyvalixPortal.summary.CommentVH
import com.cyvalix.mobile.cyvalixPortal.summary.CommentsAdapter
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.data.WORelatedList
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getJsonData
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.cyvalix.mobile.cyvalixPortal.util.getInt
import com.cyvalix.mobile.cyvalixPortal.util.getDouble
import com.cyvalix.mobile.cyvalixPortal.util.getObject
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlin.io.copyTo

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * T is used only to type the Navigator passed to setTabInfo. The overridden listener methods are
 * the callbacks the approval card and attachment row call back into, because executeApprovalCard
 * sets this fragment as the card's listener.
 */
open class WOOverViewFragment<T : BaseItem> : Fragment(), CyvalixWOOverviewListener {

    /**
     * Set by createImageFile and read by the attachment branch of onActivityResult. Each
     * createImageFile call overwrites it, so it always names the most recently created temporary
     * file.
     */
    private var currentPhotoPath: String? = null
    /**
     * Lateinit and set only by setTabInfo. onCreateView reads its viewType.moduleName and data.id,
     * so it must be set before the fragment's view is created.
     */
    private lateinit var data: Navigator<T>
    /**
     * Assigned inside the coroutine started in onCreateView and observed in onViewCreated, so the
     * assignment must have run before onViewCreated reads it.
     */
    private lateinit var summaryData: LiveData<ResponseWrapper<BaseModule, Error>>
    /**
     * Sent as the record id in the approval transitions request, as the note's parentId and, with
     * a non-null assertion, to the summary fields request. It must therefore be set before
     * updateWorkRequestSummaryCard runs.
     */
    var recordId :Long? = null

    /**
     * When false, executeApprovalCard hides the approval card without making any request.
     */
    var isApprovalStatusAvailable: Boolean = false

    /**
     * Handed to the task and cost cards, so their callbacks reach the host that supplied it.
     */
    private lateinit var listener: CyvalixWOSummaryListener
    /**
     * Must be called before onCreateView, because both lateinit fields are read during view
     * creation and card binding.
     */
    fun setTabInfo(data: Navigator<T>,listener: CyvalixWOSummaryListener) {
        this.data = data
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        // Builds a Flow for this record's module and id and turns it into LiveData tied to the
        // fragment's lifecycle scope. Each refresh re-enters onCreateView and builds a fresh one.
        lifecycleScope.launch {
            summaryData =
                WORelatedList.getWOVendorSummaryData(data.viewType.moduleName, data.data.id)
                    .asLiveData(lifecycleScope.coroutineContext)
        }
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // The observer receives this fragment, so it can drive the update methods below as summary
        // responses arrive.
        summaryData.observe(viewLifecycleOwner, WOOverViewFragmentObserver(this))
    }


    /**
     * Makes the attachment row open the picker, then loads the attachment list with
     * attachmentName, idText and parentModuleName. Each object in the response's "attachments"
     * array becomes an ImageItem shown in a horizontal list. The progress bar is hidden in the
     * success branch.
     */
    fun updateWorkRequestAttachments(responseObject: JsonElement) {

        requireView().findViewById<LinearLayout>(R.id.cyvalixLinearAttachment).setOnClickListener {
           showFileChooser()
        }

        lifecycleScope.launch {
            requireView().findViewById<ContentLoadingProgressBar>(R.id.cyvalixProgressAttachment).show()
            val submitWOResponseWrapper =
                WORelatedList.getAttachments(attachmentName,idText,parentModuleName)
            if (submitWOResponseWrapper is ResponseWrapper.Success) {
                val responseString =
                    submitWOResponseWrapper.body.string()
                val responseJSON = JsonParser.parseString(responseString)
                val responseJSONObject = responseJSON.asJsonObject
                Log.i(TAG, "getAttachments: $responseJSONObject")


                val responseObjectArray =
                    responseJSONObject.getAsJsonArray( "attachments")
                val itemListArray = arrayListOf<ImageItem>()
                if (responseObjectArray.isJsonArray) {
                    responseObjectArray.asJsonArray.map { imageObject ->
                        if(imageObject is JsonObject) {
                            // previewUrl is appended to the stored base URL to form the image
                            // address, while downloadUrl is passed on as it is. The base URL is
                            // asserted non-null.
                            val url = Cyvalix.preferenceHelper?.baseUrl!! + imageObject.getString("previewUrl")
                            val type = imageObject.getString( "contentType")
                            val downloadUrl = imageObject.getString( "downloadUrl")
                            itemListArray.add(ImageItem(url, type,downloadUrl))
                        }
                    }
                }
                // This is where the lateinit imageListView is assigned, and a new adapter is set
                // on every load.
                imageListView =
                    requireView().findViewById(R.id.cyvalixAttachmentListView)
                imageListView.setListAdapter(CyvalixListImageAdapter())
                imageListView.setListOrientation(RecyclerView.HORIZONTAL)
                imageListView.updateList(itemListArray)
                requireView().findViewById<ContentLoadingProgressBar>(R.id.cyvalixProgressAttachment).hide()
            }
        }
    }

    /**
     * Launches the no-argument updateWorkRequestStateFlow in the fragment's lifecycle scope. The
     * JSON argument is not passed on.
     */
    fun updateWorkRequestStateFlow(responseObject: JsonElement) {
        lifecycleScope.launch {
            updateWorkRequestStateFlow()
        }
    }

    /**
     * Copies idArray, siteId and this fragment onto the approval card first, so the card's actions
     * carry the current ids and call back here. Transitions are requested only when
     * isApprovalStatusAvailable is true. Otherwise the card is hidden.
     */
    fun executeApprovalCard() {
        requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).idArray = idArray
        requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).siteId = siteId
        requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).listener = this@WOOverViewFragment

        if (isApprovalStatusAvailable) {
            lifecycleScope.launch {
                requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).showProgressIndication()

                // The module name is fixed to "workorder". Under org.json, putting a null recordId
                // removes the "id" key instead of storing null.
                val getAvailableTransitionRequestBody = JSONObject().apply {
                    put("moduleName", "workorder")
                    put("id", recordId)
                }

                val submitWOResponseWrapper =
                    WORelatedList.getAvailableTransitions(getAvailableTransitionRequestBody)
                if (submitWOResponseWrapper is ResponseWrapper.Success) {

                    val approvalWOStates = submitWOResponseWrapper.body

                    Log.i(TAG, "onCreateView: getAvailableTransitions $approvalWOStates")
                    Log.i(TAG, "onCreateView: getAvailableTransitions ${approvalWOStates.pendingApprovalList}")

                    // With no current state id the card is hidden. Otherwise it binds the
                    // available states and builds a readable list of pending approvers.
                    if(approvalWOStates.currentState?.id!=null) {
                        var statusName = ""
                        requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).bindApprovalState(approvalWOStates.states)
                        // includeStatus is true only when the current state's typeCode converts to
                        // 5.
                        val includeStatus = approvalWOStates.currentState?.typeCode?.toInt() == 5
                        val pendingList: ArrayList<String> = arrayListOf()

                        if(approvalWOStates.pendingApprovalList!=null) {
                            approvalWOStates.pendingApprovalList?.map {
                                // Entries with a null type are skipped through return@map. Types
                                // outside the listed cases add nothing.
                                when (it.type ?: return@map) {
                                    // User, role and group approvers are each shown by the "name"
                                    // of their value object, defaulting to an empty string.
                                    Constants.ApproverTypes.USER -> {
                                        pendingList.add((it.value as JsonElement).getString("name", ""))
                                    }
                                    Constants.ApproverTypes.ROLE -> {
                                        pendingList.add((it.value as JsonElement).getString("name", ""))
                                    }
                                    Constants.ApproverTypes.GROUP -> {
                                        pendingList.add((it.value as JsonElement).getString("name", ""))
                                    }
                                    // A field approver's value is a JSON array with one name per
                                    // element. A null or JSON-null value adds nothing.
                                    Constants.ApproverTypes.FIELD -> {
                                        if(it.value!=null&&!it.value!!.isJsonNull) {
                                            (it.value as JsonArray).forEach {
                                                Log.i(
                                                    TAG,
                                                    "executeApprovalCard: $it \n $it"
                                                )
                                                pendingList.add(it.getString("name", ""))
                                            }
                                        }
                                    }
                                    // Tenant and vendor approvers add the type's own text instead
                                    // of a name.
                                    Constants.ApproverTypes.TENANT -> {
                                        pendingList.add(it.type.toString())

                                    }
                                    Constants.ApproverTypes.VENDOR -> {
                                        pendingList.add(it.type.toString())

                                    }
                                    else -> {
                                    }
                                }
                            }

                            // Joins names with commas and a final " and ". For ["A","B","C"],
                            // index 0 falls in 0 until 1 and gets ", ", while index 1 equals
                            // size-2 and gets " and ", giving "A, B and C". Two names give "A and
                            // B", and one name gives "A".
                            for (index in pendingList.indices) {
                                statusName += pendingList[index]
                                if (pendingList.size > 1) {
                                    when (index) {
                                        pendingList.size - 2 -> statusName += " and "
                                        in 0 until pendingList.size - 2 -> statusName += ", "
                                    }
                                }
                            }
                        }
                        // The rule name is asserted non-null. statusName stays empty when there is
                        // no pending list.
                        requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).bindData(
                            approvalWOStates.approvalRule?.name!!,
                            statusName,
                            includeStatus
                        )
                    }
                    else{
                        requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).visibility=View.GONE
                    }

                }
                // Runs after any response, success or not.
                requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).hideProgressIndication()
            }

        } else {
            requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).visibility=View.GONE

        }


    }

    /**
     * Reads seven long fields and passes each one through the DST adjustment, durations included,
     * then binds them to the time card. A null responseObject throws at the first assertion. After
     * that assertion, the later reads use it as non-null.
     */
    fun updateWorkRequestTimeCard(responseObject: JsonElement?) {
        val actualWorkStart =
            DateFilterUtil.getDSTCalculatedDateTimeMillis(responseObject?.getLong("actualWorkStart")!!)
        val actualWorkEnd =
            DateFilterUtil.getDSTCalculatedDateTimeMillis(responseObject.getLong( "actualWorkEnd"))
        val scheduleStart =
            DateFilterUtil.getDSTCalculatedDateTimeMillis(responseObject.getLong( "scheduledStart"))
        val estimatedEnd =
            DateFilterUtil.getDSTCalculatedDateTimeMillis(responseObject.getLong( "estimatedEnd"))
        val resumedWorkStart =
            DateFilterUtil.getDSTCalculatedDateTimeMillis(responseObject.getLong( "resumedWorkStart"))
        val actualDuration =
            DateFilterUtil.getDSTCalculatedDateTimeMillis(responseObject.getLong( "actualWorkDuration"))
        val estimatedDuration =
            DateFilterUtil.getDSTCalculatedDateTimeMillis(responseObject.getLong( "estimatedWorkDuration"))
        val isTimerEnabled = responseObject.getBoolean( "timerEnabled")
        requireView().findViewById<CyvalixOverviewTimeView>(R.id.fotimev)
            .apply {
                setActualWorkStartTime(actualWorkStart)
                setActualWorkEndTime(actualWorkEnd)
                setEstimatedStartTime(scheduleStart)
                setEstimatedEndTime(estimatedEnd)
                setResumedWorkStartTime(resumedWorkStart)
                setActualWorkDuration(actualDuration)
                setEstimatedWorkDuration(estimatedDuration)
                // timerEnabled is asserted non-null here, after all the time setters have run.
                bindWorkOrderData(isTimerEnabled!!)
            }
    }


    /**
     * The listener is set before the counts. noOfClosedTasks is asserted non-null, which also
     * makes responseObject non-null for the following line.
     */
    fun updateWorkRequestTaskCard(responseObject: JsonElement?) {
        requireView().findViewById<CyvalixOverviewTaskView>(R.id.fotaskv).listener = listener
        requireView().findViewById<CyvalixOverviewTaskView>(R.id.fotaskv).apply {
            tasksCompleted = responseObject?.getInt("noOfClosedTasks")!!
            totalTasks = responseObject.getInt("noOfTasks")
        }
    }


    /**
     * The cost shown stays 0.0 unless the record holds a positive totalCost. A missing field, null
     * object, zero or -5.0 shows 0.0, while 120.5 shows 120.5.
     */
    fun updateWorkRequestCostCard(responseObject: JsonElement?) {
        var totalCost = 0.0

        responseObject?.getDouble("totalCost")?.let {
            if (it > 0)
                totalCost = it
        }

            requireView().findViewById<CyvalixOverviewCostView>(R.id.focv).listener = listener

            requireView().findViewById<CyvalixOverviewCostView>(R.id.focv).bindCost(totalCost)

    }

    /**
     * Runs only when online. It reads spaceId from the resource object and loads that space's
     * resources, then binds them with the given type and source name and fixed null and -1 extras.
     */
    fun updateWorkRequestResourceCard(
        resourceType: String,
        sourceName: String,
        resourceObj: JsonElement,
    ) {
        if (Cyvalix.isOnline()) {
            lifecycleScope.launch {
                requireView().findViewById<CyvalixOverviewResourceView>(R.id.forv).showProgressIndicator()
                val spaceId = resourceObj.getLong( "spaceId")

                Log.i(TAG, "updateWorkRequestResourceCard: $spaceId ${resourceObj.getJsonData("space")}  ${resourceObj.getJsonData("space").getLong("id")}")

                // A spaceId of -1 ends the coroutine before any request is made.
                if (spaceId == -1L)
                    return@launch

                val response = V2ViewList.getResources(spaceId)
                if (response is ResponseWrapper.Success) {
                    // The indicator is hidden only when the resources load successfully.
                    requireView().findViewById<CyvalixOverviewResourceView>(R.id.forv).hideProgressIndicator()

                    val resourceItem = response.body
                    requireView().findViewById<CyvalixOverviewResourceView>(R.id.forv)
                        .bindResource(resourceItem, resourceType, sourceName,null,-1L)
                }
            }
        }
    }

    /**
     * Loads the summary field definitions for parentModuleName, recordId and the record's formId.
     * It keeps the fields present in the record, excluding the one displayed as "Description", and
     * caps them at 20. Each field is turned into a label and text by its display type.
     */
    fun updateWorkRequestSummaryCard(responseObject: JsonElement) {

        lifecycleScope.launch {
            requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).showProgressIndication()

            requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).setListOrientation(
                RecyclerView.VERTICAL
            )
            when (val response = FormList().getSummaryFields(parentModuleName,recordId!!,responseObject.getLong("formId"))) {
                is ResponseWrapper.Success -> {
                    val list = response.body
                    val subList = list.filter {
                        responseObject.contains(it.name!!) && it.displayName != "Description"
                    }.take(20)
                    val summaryList = subList.map {
                        Log.i(
                            TAG,
                            "updateWorkRequestSummaryCard: ${it.name} ${it.displayTypeEnum?.toString()} ${it.displayName}"
                        )
                        SummaryItem(
                            it.displayName!!, when (it.displayTypeEnum?.toString()) {
                                Constants.FORM_DATATYPE.LOOKUP_SIMPLE.name -> {
                                    responseObject.getLookUp(
                                        it.name!!
                                    )
                                }
                                Constants.FORM_DATATYPE.MULTI_LOOKUP_SIMPLE.name -> {
                                    responseObject.getMultiLookUp(
                                        it.name!!
                                    )
                                }
                                Constants.FORM_DATATYPE.DATETIME.name, Constants.FORM_DATATYPE.DATE.name -> {
                                    DateFilterUtil.getFormattedDateTimeText(
                                        "dd MMM yyyy HH:mm:ss",
                                        responseObject.getLong( it.name!!)
                                    )
                                }
                                Constants.FORM_DATATYPE.SELECTBOX.name -> {

                                        it.field?.enumMap?.get(responseObject.getLong( it.name!!))
                                            ?: "---"

                                }
                                // Urgency always reads "urgencyEnum", whatever the field's own
                                // name is.
                                Constants.FORM_DATATYPE.URGENCY.name -> {
                                    responseObject.getString( "urgencyEnum")
                                }

                                Constants.FORM_DATATYPE.RADIO.name -> {
                                    // Radio values are read as booleans and shown as "Yes" or
                                    // "No".
                                    if(responseObject[(it.name!!)].asBoolean)  "Yes" else "No"
                                }
                                "WOASSETSPACECHOOSER" -> {
                                    // The asset/space chooser shows the nested object's
                                    // "primaryValue". Any other type is shown as a string, with
                                    // "---" as the default.
                                    responseObject.getJsonData(it.name!!).getString(
                                        "primaryValue"
                                    )
                                }
                                else -> {
                                    responseObject.getString( it.name!!,"---")
                                }
                            }
                        )
                    }

                    requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).list = summaryList
                }
                is ResponseWrapper.Error -> {
                    // On error the card is given an empty list, so stale rows are cleared.
                    val summaryList = listOf<SummaryItem>()
                    requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).list = summaryList
                }
                is ResponseWrapper.Loading -> {
                }
            }
            // Runs after every branch, Loading included.
            requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).hideProgressIndication()

        }
    }

    /**
     * commitNow completes the detach synchronously before the attach is queued. The attach then
     * recreates the view, so onCreateView and onViewCreated run again and every card is reloaded.
     */
    open fun refresh() {

        requireFragmentManager().beginTransaction()
            .detach(this@WOOverViewFragment)
            .commitNow()
        requireFragmentManager().beginTransaction()
            .attach(this@WOOverViewFragment)
            .commit()
    }

    /**
     * Assigned only when getComments succeeds. addComment reads its progressBar, so it must have
     * been assigned by a successful load before a comment is added.
     */
    lateinit var commentsList: CyvalixListView<CommentItem, CommentVH>
    /**
     * Copied to the approval card and sent inside the "workorder" object of state flow payloads.
     * It defaults to -1.
     */
    var siteId: Long? = -1
    val TAG: String = "WorkRequestSummary"

    /**
     * Builds a note payload and clears the input, then posts in the background. Success reloads
     * the comments, while an error restores the typed text and shows the server message. The panel
     * swap below runs at once, whatever the post's outcome.
     */
    fun addComment() {
        val commentText =
            requireView().findViewById<EditText>(R.id.cyvalixEtvComment)

        // Only a null text takes the toast path. An empty string goes on to be posted.
        if (commentText.text == null) {
            Toast.makeText(context, "Empty Comment", Toast.LENGTH_LONG).show()
        } else {
            commentsList.progressBar.show()

            val bodyPayload = JSONObject()
            // The payload's shape is {module, note:{parentModuleLinkName, body, parentId,
            // notifyRequester:false}, parentModuleName}.
            bodyPayload.put("module", notesName)
            val notePayload = JSONObject()
            notePayload.put("parentModuleLinkName", notesName)
            notePayload.put(
                "body",
                requireView().findViewById<EditText>(R.id.cyvalixEtvComment).text
            )
            notePayload.put("parentId", recordId)
            notePayload.put("notifyRequester", false)
            bodyPayload.put(
                "note", notePayload
            )
            bodyPayload.put("parentModuleName", parentModuleName)
            // The input is cleared as soon as the payload is built. A failed post puts the typed
            // text back.
            val typedText = commentText.text.toString()
            requireView().findViewById<EditText>(R.id.cyvalixEtvComment).setText("")


            lifecycleScope.launch {
                when (val postNotes = WORelatedList.postNotes(bodyPayload)) {
                    is ResponseWrapper.Loading -> {
                    }
                    is ResponseWrapper.Error -> {
                        commentsList.progressBar.hide()
                        commentText.setText(typedText)
                        Toast.makeText(context, postNotes.error.message, Toast.LENGTH_SHORT).show()
                    }
                    is ResponseWrapper.Success -> {
                        getComments()
                    }
                }
            }

            // Visibility is set to GONE before the fade starts, so the add panel vanishes
            // immediately.
            requireView().findViewById<LinearLayout>(R.id.cyvalixCommentAddLinear).apply {
                alpha = 1f
                visibility = View.GONE
                animate()
                    .alpha(0f)
                    .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime)
                        .toLong())
                    .setListener(null)
            }



            // The comment row starts transparent and fades in over the platform's short animation
            // time.
            requireView().findViewById<LinearLayout>(R.id.cyvalixLinearComment).apply {
                alpha = 0f
                visibility = View.VISIBLE
                animate()
                    .alpha(1f)
                    .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime)
                        .toLong())
                    .setListener(null)
            }

        }
    }

    /**
     * Fetches notes for notesName, idText and parentModuleName and parses the body as a JSON
     * array. Items are shown newest-last reversed, so the array's last element appears first.
     * Error and Loading leave the current list untouched.
     */
    fun getComments() {
        lifecycleScope.launch {
            when (val getNotes =
                WORelatedList.getNotes(notesName, idText, parentModuleName)) {
                is ResponseWrapper.Loading -> {
                }
                is ResponseWrapper.Error -> {
                }
                is ResponseWrapper.Success -> {
                    val commentItemList = arrayListOf<CommentItem>()
                    val notesString = getNotes.body.string()
                    val notesArray = JsonParser.parseString(notesString).asJsonArray
                    if (notesArray.isJsonArray) {
                        val categoryArray = notesArray.asJsonArray
                        categoryArray.reversed().map { comment ->
                            if(comment.isJsonObject) {
                                // Each comment uses id 0 and the creator's name in both name
                                // slots. The comment's time appears as a relative difference
                                // computed from createdTime.
                                val createdByObject = comment.getObject("createdBy")
                                commentItemList.add(
                                    CommentItem(
                                        0,
                                        createdByObject.getString("name"),
                                        createdByObject.getString("name"),
                                        CyvalixListUtil.dateDiffFormatter(comment.getLong("createdTime")),
                                        comment.getString("body")
                                    )
                                )
                            }
                        }
                    }

                    // Reassigned with a fresh adapter on every successful load.
                    commentsList =
                        requireView().findViewById<CyvalixListView<CommentItem, CommentVH>>(R.id.woflvComments)
                    commentsList.setListAdapter(CommentsAdapter())
                    commentsList.progressBar.show()
                    commentsList.updateList(commentItemList)
                    commentsList.progressBar.hide()

                }
            }
        }
    }

    /**
     * Used in the notes and attachment list requests. The upload in onActivityResult sends the
     * literal values "ticketattachments" and "workorder" instead of these fields.
     */
    var notesName: String = "ticketnotes"
    var attachmentName: String = "ticketattachments"
    var parentModuleName: String = "workorder"
    private lateinit var imageListView: CyvalixListView<ImageItem, CyvalixViewHolder<ImageItem>>
    /**
     * The record id as text, used by the notes, the attachment list and the upload. It defaults to
     * an empty string.
     */
    var idText: String = ""

    /**
     * Sent as the "id" array in state flow requests. The approval branch sends only its first
     * element, so it must hold at least one id there.
     */
    var idArray: ArrayList<Long> = arrayListOf()
    /**
     * Sent as stateTransitionId with each state flow request.
     */
    var stateTransitionId: Long = 0L
    /**
     * Together with APPROVAL_REQUEST_CODE and ADD_ATTACHMENT_CODE, these distinct values let
     * onActivityResult tell the returning screens apart.
     */
    val STATEFLOW_REQUEST_CODE = 2
    private val APPROVAL_REQUEST_CODE = 3

    /**
     * Posts a state transition. A responseCode of 1 shows the server message and keeps the screen
     * as it is, while any other code refreshes the fragment. On error the message is toasted, and
     * other results are only logged.
     */
    open fun patchStateTransition(requestPayLoad: JSONObject) {
        lifecycleScope.launch {
            Log.i(TAG, "updateStateTransition: $requestPayLoad")


            when (val updateSTateResponse =
                V2ViewList.updateWOTransition(requestPayLoad)) {
                is ResponseWrapper.Success -> {
                    val responseString =
                        updateSTateResponse.body.string()
                    val responseJSON = JsonParser.parseString(responseString)
                    if (responseJSON.getInt("responseCode") == 1) {
                        val message = responseJSON.getString("message", "")
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    } else {
                        refresh()
                    }
                }
                is ResponseWrapper.Error -> {
                    val message = updateSTateResponse.error.message
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Log.i("ModuleFormActivity", "onClick: $updateSTateResponse")
                }
            }
        }

    }

    /**
     * Follows the same response rules as patchStateTransition but shows progress on the approval
     * card. On a non-1 code the card is hidden before the refresh. A null payload throws at the
     * assertion.
     */
    override fun updateApprovalTransition(requestPayload: JSONObject?) {
        lifecycleScope.launch {
            requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).showProgressIndication()


            Log.i(TAG, "updateApprovalTransition: $requestPayload")


            when (val updateSTateResponse =
                V2ViewList.updateWOTransition(requestPayload!!)) {
                is ResponseWrapper.Success -> {
                    val responseString =
                        updateSTateResponse.body.string()
                    val responseJSON = JsonParser.parseString(responseString)
                    if (responseJSON.getInt("responseCode") == 1) {
                        val message = responseJSON.getString("message", "")
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    } else {
                        requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).visibility=View.GONE
                        requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).hideProgressIndication()

                        refresh()
                        return@launch
                    }
                }
                is ResponseWrapper.Error -> {
                    val message = updateSTateResponse.error.message
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Log.i("ModuleFormActivity", "onClick: $updateSTateResponse")
                }
            }
            // The success path hides the spinner itself and returns before the reload's view is
            // gone, so every other branch ends here with it hidden.
            requireView().findViewById<CyvalixApprovalCardView>(R.id.facv).hideProgressIndication()

        }

    }

    /**
     * Opens the transition's form. Its result returns under APPROVAL_REQUEST_CODE, where
     * onActivityResult reads "transitionId" from the returned intent, defaulting to -1. The state
     * is asserted non-null.
     */
    override fun updateApprovalViaForm(state: ApprovalState?) {

        val transitionIntent =
            Intent(requireContext(), ModuleFormActivity::class.java)
        transitionIntent.putExtra("form", state!!.form)
        transitionIntent.putExtra("buttonName", state.name)
        transitionIntent.putExtra("transitionId", state.id)
        transitionIntent.putExtra("isFromApproval", true)
        startActivityForResult(transitionIntent, APPROVAL_REQUEST_CODE)
    }

    /**
     * Offers a picker for any content type, filtered to image, video and application MIME types,
     * with the camera as an extra choice. The camera is pointed at a new temporary file through a
     * FileProvider URI. If creating that file fails, the camera intent has no output target.
     */
    override fun showFileChooser() {
        val mimeTypes = arrayOf("image/*", "video/*", "application/*")

        val getContentIntent = Intent(Intent.ACTION_GET_CONTENT)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            Log.i(TAG, "showFileChooser: $ex")
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            val photoURI: Uri = FileProvider.getUriForFile(
                requireActivity() as Context,
                "${Cyvalix.preferenceHelper?.applicationId}.fileprovider",
                photoFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }

        getContentIntent.type = "*/*"
        getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        val chooserIntent = Intent.createChooser(getContentIntent, "Select Source")

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePictureIntent))

        startActivityForResult(chooserIntent, ADD_ATTACHMENT_CODE, null)
    }

    /**
     * A property, so it is set when the fragment is constructed, even though it appears after
     * showFileChooser.
     */
    private val ADD_ATTACHMENT_CODE = 4

    /**
     * Creates an empty file named "JPG_", a 15-character timestamp, an underscore, a random part
     * and ".jpg". As a side effect it updates currentPhotoPath. With a null directory,
     * File.createTempFile falls back to the system temporary directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            currentPhotoPath = absolutePath
        }

    }

    /**
     * The branch is chosen by requestCode alone. Each returned form must carry a JSON string under
     * "data".
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == STATEFLOW_REQUEST_CODE) {
            data?.let {

                val dataJsonString = data.getStringExtra("data")
                val dataPayload = JSONObject(dataJsonString)

                val requestPayLoad = JSONObject()

                // formId and siteId are removed from the form data. The state flow branch then
                // sends the fragment's own siteId inside a separate "workorder" object.
                dataPayload.remove("formId")
                dataPayload.remove("siteId")

                // The resulting payload is {workorder:{siteId}, data, id:[idArray…],
                // stateTransitionId, moduleName:"workorder"}.
                requestPayLoad.putOpt(
                    "workorder", JSONObject()
                        .put("siteId", siteId)
                )

                requestPayLoad.putOpt("data", dataPayload)

                requestPayLoad.putOpt(
                    "id",
                    JSONArray(idArray)
                )
                requestPayLoad.put("stateTransitionId", stateTransitionId)

                requestPayLoad.put("moduleName", "workorder")
                patchStateTransition(requestPayLoad)


            }
        }
        else  if (requestCode == APPROVAL_REQUEST_CODE) {
            data?.let {

                val dataJsonString = data.getStringExtra("data")
                val dataPayload = JSONObject(dataJsonString)

                val requestPayLoad = JSONObject()

                dataPayload.remove("formId")
                dataPayload.remove("siteId")

                requestPayLoad.putOpt("data", dataPayload)

                // Approval payloads send a single id and the transition id read back from the
                // result intent.
                requestPayLoad.put("id",  idArray[0])
                requestPayLoad.put("approvalTransitionId", data.getLongExtra("transitionId",-1))
                requestPayLoad.put("moduleName", "workorder")
                JSONObject()
                    .put("siteId", siteId)

                updateApprovalTransition(requestPayLoad)
            }
        }
        else if (requestCode == ADD_ATTACHMENT_CODE) {
            val filePath: File
            // A missing content URI together with an empty camera file means nothing was received.
            // The temporary file is deleted and rescanned so the media index drops it.
            if (data?.data == null && File(currentPhotoPath).length() <= 0) {
                // No file received, exit
                val file = File(currentPhotoPath!!)
                file.delete()
                MediaScannerConnection.scanFile(
                    context, arrayOf<String>(file.toString()), arrayOf<String>(file.name),
                    null
                )
                return
            }
            // A picked item uses its own content URI. A camera photo gets a content URI derived
            // from the saved file.
            val photoUri =
                if (data?.data != null) data.data
                else AttachmentUtil.getImageContentUri(
                    requireActivity() as Context,
                    File(currentPhotoPath!!)
                )
            // Picked content is copied into a new temporary file so the upload reads from a File.
            // Because createImageFile moves currentPhotoPath to the copy, path below names the
            // copy.
            if (data?.data != null) {
                filePath = createImageFile()
                // file does not exist, create a new one and write to it
                // from corresponding uri/data
                context?.contentResolver?.openInputStream(photoUri!!)?.use { input ->
                    filePath.outputStream().use { out ->
                        input.copyTo(out)
                    }
                }
            } else {
                filePath = File(currentPhotoPath!!)
            }

            val attachedFile: File = filePath
            val path = currentPhotoPath!!
            // The display name comes from the URI. The content type comes from the resolver, with
            // a fallback that guesses from the file path.
            val fileName = AttachmentUtil.getFileName(
                requireActivity() as Context,
                photoUri!!
            )
            val contentType =
                context?.contentResolver?.getType(photoUri)
                    ?: AttachmentUtil.getMimeType(path).toString()

            lifecycleScope.launch {
                requireView().findViewById<ContentLoadingProgressBar>(R.id.cyvalixProgressAttachment).show()

                // A multipart form carrying the module, recordId (idText), the parent module and
                // the file under "attachment".
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("module", "ticketattachments")
                    .addFormDataPart("recordId", idText)
                    .addFormDataPart("parentModuleName", "workorder")
                    .addFormDataPart(
                        "attachment",
                        fileName,
                        attachedFile.asRequestBody(
                            contentType.toMediaTypeOrNull()
                        )
                    )
                    .build()

                // Success refreshes the fragment, which reloads the attachment list. Loading and
                // Error only show a toast.
                when (val addAttachment = WORelatedList.postAttachments(requestBody)) {
                    is ResponseWrapper.Success -> {
                        refresh()
                    }
                    is ResponseWrapper.Loading -> {
                        Toast.makeText(context, "Loading", Toast.LENGTH_SHORT).show()
                    }
                    is ResponseWrapper.Error -> {
                        Toast.makeText(context, "Error Uploading File", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }

    }

    /**
     * Open so subclasses can supply another layout, which must still contain every view id this
     * class looks up.
     */
    open fun getLayout(): Int {
        return R.layout.layout_wo_overview_fragment
    }

}
