/*
 * Fills a facility summary card from the record the shared SummaryViewModel publishes as JSON, and
 * from three more requests that it starts itself. onViewCreated reads the Navigator from the
 * arguments, takes the module name and record id, subscribes to summaryData, then loads the
 * attachments and the current state. Each update method writes one property of the single
 * FacilitySummaryView, so the layout must contain R.id.facilitySummaryView. facilityId,
 * locationName and headerImageSet are shared state: updatePrimaryFields overwrites facilityId from
 * the response before updateFacilityDetailsCard sends it in its field request.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.cyvalix.mobile.cyvalixCore.Constants
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixCore.util.contains
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getLookUp
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.FacilityAmenityItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.FacilityAttachmentItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.TableRowItem
import com.cyvalix.mobile.cyvalixPortal.customViews.facility.FacilitySummaryView
import com.cyvalix.mobile.cyvalixPortal.summary.SummaryViewModel
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.cyvalix.mobile.cyvalixPortal.util.getStringData
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * This fragment shows the overview card of a facility summary. setTabInfo must be called before
 * the view is created, because onViewCreated reads the navigator that it keeps in the arguments.
 */
open class FacilitySummaryOverviewFragment() :
    Fragment() {

    // The system recreates the fragment after a rotation or process death through the
    // no-argument constructor: the view model then comes from the activity that holds it, and the
    // navigator from the arguments that setTabInfo fills.
    constructor(summaryViewModel: SummaryViewModel<*>) : this()

    /**
     * Set by setTabInfo, but onViewCreated always reassigns it from the activity-scoped provider,
     * so the activity's instance is the one the observers and requests use.
     */
    private lateinit var summaryViewModel: SummaryViewModel<*>
    private val TAG = "FacilitySummary"
    /**
     * Makes only the first JPEG attachment with a preview URL become the header image; nothing
     * resets it, so it keeps its value for as long as this fragment instance lives.
     */
    private var headerImageSet = false
    /**
     * Read from the arguments again on each access; requireArguments throws if no arguments were
     * set, and the !! throws if the bundle has no "data" entry.
     */
    private val data: Navigator<*> get() = requireArguments().getParcelable("data")!!
    /**
     * Shown when the response has no location name; because it is a field, a name from an earlier
     * response stays if a later response lacks one.
     */
    private var locationName = "---"
    private var moduleName: String? = null
    /**
     * Zero until onViewCreated copies the navigator's id; setCurrentStateOfFacility treats any
     * value of zero or less as no record.
     */
    private var facilityId: Long = 0
    private val attachmentModuleName = "facilityattachments"
    /**
     * Replaces any earlier arguments bundle with one holding only the navigator under the "data"
     * key that the data getter reads back.
     */
    fun setTabInfo(summaryViewModel: SummaryViewModel<*>, data: Navigator<*>) {
        arguments = Bundle().apply { putParcelable("data", data) }
        this.summaryViewModel = summaryViewModel
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Inflates whatever getLayout returns, so a subclass can swap the layout as long as it keeps
     * the facilitySummaryView id.
     */
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
        getLayout(),
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Scoping the provider to the activity gives this fragment the same SummaryViewModel
        // instance as the activity and its other fragments.
        summaryViewModel = ViewModelProvider(requireActivity())[SummaryViewModel::class.java]
        moduleName = data.viewType?.moduleName
        // The title view belongs to the activity's toolbar, not to this fragment's layout; if it
        // is absent, assigning the null result to the non-null TextView throws.
        val facilityTitle:TextView = requireActivity().findViewById(com.cyvalix.mobile.cyvalix_ui.R.id.toolbarTitleTxt)

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, and a new
        // view at once receives the latest value held in the LiveData.
        summaryViewModel.summaryData.observe(viewLifecycleOwner, {
            when (it) {
                is ResponseWrapper.Loading -> {
                    requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).showProgress = true
                }
                is ResponseWrapper.Success -> {

                    val baseModule = it.body
                    // Parsed once, and the same tree is passed to every update method below.
                    val jsonObject = JsonParser.parseString(baseModule.response)
                    Log.i(TAG, "onCreateView: $jsonObject")
                    // Strips every double quote from the looked-up primary value, so a JSON string
                    // such as "\"Gym A\"" shows as Gym A.
                    facilityTitle.text = CyvalixListUtil.getValue(summaryViewModel.primaryMeta, jsonObject).replace("\"","")
                    // Must run before updateFacilityDetailsCard, because it replaces facilityId
                    // with the response's id, which the details request then sends.
                    updatePrimaryFields(jsonObject)
                    updateFacilityDetailsCard(jsonObject)
                    updateSpecialAvailabilities(jsonObject)
                    updateFacilityImage(jsonObject)
                    updateAmenitiesList(jsonObject)
                    requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).hideLoading()
                }
                is ResponseWrapper.Error -> {
                    requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).hideLoading()
                }
            }
        })
        // Set from the navigator here because the attachment and state requests start at view
        // creation, without waiting for summaryData.
        this.facilityId = data.data.id
        // The !! throws if the navigator has no viewType or module name.
        setAttachments(attachmentModuleName,facilityId,moduleName!!)
        setCurrentStateOfFacility()
    }

    /**
     * Launches a coroutine that fetches the form's field metadata by module, facility id and the
     * response's formId, then turns each kept field into a label and value row.
     */
    private fun updateFacilityDetailsCard(responseObject: JsonElement) {
        val dateTimeFormat = "dd MMM yyyy HH:mm:ss"
        viewLifecycleOwner.lifecycleScope.launch {
            val formList=FormList()
            val listFields =
                formList.getSummaryFields(
                    moduleName!!,
                    facilityId,
                    responseObject.getLong("formId"))
            when (listFields) {
                is ResponseWrapper.Success -> {
                    val summaryList = mutableListOf<SummaryItem>()
                  // Drops entries without a field, main fields and multi-lookup-simple fields;
                  // take(20) then caps how many of the remaining rows are shown.
                  listFields.body.filter {
                        it.field != null && !it.field?.mainField!! && it.displayTypeEnum.toString() != Constants.FORM_DATATYPE.MULTI_LOOKUP_SIMPLE.name
                    }.take(20).forEach {
                        val type= it.displayTypeEnum?.toString()
                        // The value is picked by display type; for example, a SELECTBOX storing 3
                        // with an enum map of 3 to "Open" yields "Open".
                        var value  = when(type) {
                            Constants.FORM_DATATYPE.LOOKUP_SIMPLE.name -> { responseObject.getLookUp(it.name!!)
                            }
                            Constants.FORM_DATATYPE.SELECTBOX.name -> {
                                getEnumValue(responseObject.getLong(it.name!!), it.field?.enumMap)
                            }

                          Constants.FORM_DATATYPE.DATETIME.name, Constants.FORM_DATATYPE.DATE.name -> {
                                DateFilterUtil.getFormattedDateTimeText(
                                    dateTimeFormat,
                                    responseObject.getLong(it.name!!)
                                )
                            }

                            else -> { responseObject.getString(it.name!!)
                            }
                        }
                        // Empty values on keys containing sysCreatedBy or sysModifiedBy, in any
                        // letter case, become the name for the nested object's uid; every other
                        // empty value becomes "---".
                        if (value.isNullOrEmpty()){
                        var  key = it.name!!

                            // Empty creator / modifier fields are resolved to the user's name
                            val isSysCreatedByField = key.contains("sysCreatedBy", true)
                            // Evaluates the second check only when the first fails, so the
                            // condition below is simply true for either kind of key.
                            val isSysModifiedByField = if (!isSysCreatedByField) key.contains("sysModifiedBy", true) else true

                            value = if (isSysCreatedByField || isSysModifiedByField)
                                getUserName(responseObject.get(key)["uid"].asLong)
                            else
                             "---"
                        }
                        if(!value.isNullOrEmpty()){
                            // Only the exact lowercase strings "true" and "false" are mapped to
                            // yes and no.
                            if(value == "true")
                                value="yes"
                            else if(value == "false")
                                value = "no"

                            // Treats the value as seconds when the field name contains "duration";
                            // 5400 gives 1 hr 30 min, 7200 gives "2 hr " with a trailing space,
                            // and values that do not parse as an Int are left as they are.
                            if(it.name!!.contains("duration", true) && value.toIntOrNull() != null){
                                val totalSeconds = value.toLong()
                                val hours = totalSeconds / 3600
                                val minutes = totalSeconds % 3600 / 60
                                value = if (minutes > 0) String.format("%d hr %02d min", hours, minutes) else String.format("%d hr ", hours)
                            }
                        }
                        summaryList.add(SummaryItem(it.displayName!!,value))

                    }
                    // Assigns the whole list at once, replacing any rows shown before.
                    requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).detailsList = summaryList
                }
                is ResponseWrapper.Error -> {
                    // An error clears the details; any other result leaves the card unchanged.
                    requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).detailsList = mutableListOf()
                }
                else -> {}
            }
        }


    }


    /**
     * Scans the keys linearly for one equal to the stored number and returns its label; with no
     * match, or no map, the number itself is returned, so 7 becomes "7".
     */
    private fun getEnumValue(value: Long, enumValues: HashMap<Long?, String?>?): String {
        enumValues?.keys?.forEach {
           if (value == it) return enumValues[it]!!
        }
        return value.toString()
    }

    /**
     * Builds one table row per object in facilitySpecialAvailabilities, with dates shown as day,
     * month and year and "---" where a date cannot be formatted; entries that are not objects are
     * skipped.
     */
    private fun updateSpecialAvailabilities(responseObject: JsonElement) {
        val specialAvailabilitiesList = mutableListOf<TableRowItem>()
        val specialAvailabilities = responseObject["facilitySpecialAvailabilities"]
        if(specialAvailabilities.isJsonArray){
            specialAvailabilities.asJsonArray.forEach {availability ->
                if (availability is JsonObject) {
                    specialAvailabilitiesList.add(
                        TableRowItem(availability.getString("specialTypeEnum"),
                            DateFilterUtil.getFormattedDateTimeText("dd MMM yyyy",availability.getLong("startDate"), default = "---"),
                            DateFilterUtil.getFormattedDateTimeText("dd MMM yyyy",availability.getLong("endDate"), default = "---"),
                            id = availability.getLong("id")
                        )
                    )
                }
            }
        }
        // Assigned even when nothing matched, so a response without the array clears the table.
        requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).splAvlList = specialAvailabilitiesList
    }

    /**
     * Each amenity object gives one item with its name and id, and a missing or non-array value
     * leaves an empty list on the card.
     */
    private fun updateAmenitiesList(responseObject: JsonElement) {
        val amenitiesList =  mutableListOf<FacilityAmenityItem>()
        val amenities = responseObject["amenities"]
        if(amenities.isJsonArray){
            amenities.asJsonArray.forEach {amenity ->
                if (amenity is JsonObject) {
                    amenitiesList.add(FacilityAmenityItem(amenity.getString("name"),amenity.getLong("id")))
                }
            }
        }
        requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).amenitiesList = amenitiesList
    }

    /**
     * Fetches the attachment list through the view model, picks an icon per content type, and uses
     * the first JPEG preview as the header image.
     */
    private fun setAttachments(attachmentModuleName: String, facilityId: Long,moduleName: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            when (val response = summaryViewModel.getAttachments( attachmentModuleName,facilityId.toString(),moduleName)) {
                is ResponseWrapper.Loading ->{
                    requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).showProgress
                }
                is ResponseWrapper.Success -> {
                    requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).hideLoading()
                    val jsonObject = JsonParser.parseString(response.body.string()).asJsonObject
                    Log.i(TAG, "getAttachments: $jsonObject")
                    val attachmentArray = jsonObject.getAsJsonArray("attachments")

                    val attachmentsList = mutableListOf<FacilityAttachmentItem>()
                    if(attachmentArray.isJsonArray){
                        attachmentArray.asJsonArray.forEach {attachment ->
                            if (attachment is JsonObject) {
                                val previewUrl = attachment.getString("previewUrl")
                                val contentType = attachment.getString("contentType")
                                // Matches exactly, so "image/png" or "application/pdf" get the
                                // generic file icon.
                                val drawablePicId =  when(contentType){
                                    "image/jpeg" -> R.drawable.ic_baseline_image_24
                                    "pdf" -> R.drawable.ic_pdf
                                    else -> R.drawable.ic_file }
                                attachmentsList.add(
                                    FacilityAttachmentItem(
                                        content = attachment.getString("fileName"),
                                        imgResourceId = drawablePicId,
                                        attachmentType = attachment.getString("contentType"),
                                        downloadUrl = attachment.getString("downloadUrl"),
                                        previewUrl = previewUrl
                                    )
                                )
                                // Compares without regard to case, unlike the icon choice above,
                                // so "IMAGE/JPEG" can become the header while keeping the generic
                                // icon.
                                if(!headerImageSet && !previewUrl.isNullOrEmpty() && contentType.equals("image/jpeg", true)){
                                    headerImageSet = true
                                    requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).setHeaderImage(previewUrl)
                                }

                            }
                        }
                    }
                    requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).attachmentsList = attachmentsList
                }
                is ResponseWrapper.Error -> {
                    requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).hideLoading()

                }
            }
        }
    }
    private fun updateFacilityImage(responseObject: JsonElement) {}

    /**
     * Writes the id with a "#" prefix, so 42 shows as #42, along with the location, name and
     * description.
     */
    private fun updatePrimaryFields(responseObject: JsonElement) {

        this.facilityId = responseObject["id"].asLong
        requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).setId("#${facilityId}")

        // Location
        if(responseObject.contains("location")){
            // The location comes back as a JSON string that is parsed a second time before its
            // "name" is read.
            val location = JsonParser.parseString(responseObject.getStringData("location", true))
            if(location !=null && location.asJsonObject.has("name")) {
                this.locationName = location.asJsonObject.get("name")
                    .asString
            }
        }
        requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).location = this.locationName
        // Name
        requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).name = responseObject["name"].asString
        // Description
        var description:String = "---"
        // The description stays "---" unless the key is present.
        if( responseObject.contains("description") )
            description = responseObject["description"].asString
        requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).description = description
    }
    /**
     * Asks for the workflow state only for a positive id, sending the module name and id in a JSON
     * request, and shows the returned display name.
     */
    private fun setCurrentStateOfFacility(){
        if( this.facilityId > 0 ) {
            viewLifecycleOwner.lifecycleScope.launch {
                val jsonRequest = JSONObject()
                jsonRequest.put("moduleName", moduleName!!)
                // The qualified this is needed because inside launch a plain this is the coroutine
                // scope, not the fragment.
                jsonRequest.put("id", this@FacilitySummaryOverviewFragment.facilityId)
                when (val response = summaryViewModel.getCurrentState(jsonRequest)) {
                    is ResponseWrapper.Success -> {

                        var currentState = response.body
                        Log.i(TAG, "onCreateView: getCurrentState $currentState")
                        val state = currentState
                        if (state.displayName != null) {
                            requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).status = state.displayName!!
                        } else {
                           setDefaultStatus()
                        }
                    }
                    else -> {
                         setDefaultStatus()
                    }
                }
            }
        } else {
            setDefaultStatus()
        }
    }

    /**
     * Shown when there is no id, the request fails, or the state has no display name.
     */
    private fun setDefaultStatus(){
        requireView().findViewById<FacilitySummaryView>(R.id.facilitySummaryView).status = "Active"
    }
    /**
     * Returns "---" when the preference helper, its user map or the entry for this uid is missing.
     */
    private fun getUserName(uid: Long): String {
        return Cyvalix.preferenceHelper?.userMap?.get(uid) ?: "---"
    }


    /**
     * A hook so subclasses can supply another layout for onCreateView.
     */
    @LayoutRes
    open fun getLayout(): Int = R.layout.facility_overview_fragment
}
