package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.floorplan.data.DataSourceRemote
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.CustomMarkerDetails
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Floor
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.IndoorFloorPlan
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Locker
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Markers
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Parking
import com.cyvalix.mobile.cyvalixPortal.floorplan.viewmodel.FloorPlanViewModel
import com.cyvalix.mobile.cyvalixPortal.floorplan.viewmodel.SharedViewModel
import com.cyvalix.mobile.cyvalixPortal.formactivity.model.FacilityTimeSlot
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The floor map tab: the plan of the current floor with its desks (markers, source
 * "CYVALIX_SOURCE_ID") and zones (rooms, lockers, parking; source "MZ_SOURCE_ID") as GeoJSON
 * features. It opens on the floor its activity was started with ("floorPlan"), else on the floor of
 * the user's desk, else on the first floor that has a plan. The
 * title opens the building/floor picker, the search icon the map search, and the time text the time
 * slot picker; features of bookable spaces carry "available" for the chosen time slot.
 */
class FloorPlanFragment : Fragment() {

    var currentFloor: Floor? = null
    var markersList: List<Markers>? = null
    var markedZonesList: List<AFZoneUtil.BuildingSpace?>? = null
    val lockersIdMap = HashMap<String, Locker>()
    val parkingIdMap = HashMap<String, Parking>()
    var facilityDeskMap = HashMap<Long, CustomMarkerDetails>()
    /**
     * Bounds of the chosen slot in epoch milliseconds. The end is one hour after the start by
     * default.
     */
    var startTime = 0L
    var endTime = 0L
    private var durationTimeTxt = ""
    private var floorsWithPlans: List<Floor> = emptyList()
    private var indoorFloorPlan: IndoorFloorPlan? = null
    private var floorPlanData: LiveData<ResponseWrapper<IndoorFloorPlan, Error>>? = null
    /**
     * The previous load is cancelled so a slower job for the old floor cannot overwrite
     * facilityDeskMap, the prefs or the map after a new plan arrives.
     */
    private var planJob: Job? = null
    private var searchResult: Intent? = null
    private var mapboxMap: MapboxMap? = null
    private lateinit var mapView: MapView

    /**
     * The factory is built with "indoorfloorplan". ViewModelProvider hands back the same instance
     * for this fragment on later calls.
     */
    private val viewModel: FloorPlanViewModel by lazy {
        ViewModelProvider(this, FloorPlanViewModel.FloorModelVMFactory("indoorfloorplan")).get(FloorPlanViewModel::class.java)
    }
    private val sharedViewModel: SharedViewModel by ViewModelLazy(
        SharedViewModel::class, ActivityViewModelStoreProvider(this), ActivityViewModelFactoryProvider(this)
    )

    private val floorPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val floor = result.data?.getParcelableExtra<Floor>("currentFloor")
        // A cancelled picker returns no data, and picking the same floor again does not reload it.
        if (floor != null && floor.id != currentFloor?.id) loadFloor(floor)
    }

    // The search screen also returns RESULT_OK on back, without a "name".
    private val search = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null && data.hasExtra("name")) {
            searchResult = data
            // A missing "floorId" reads as -1 and matches no floor, so the result is shown on the
            // current floor.
            val floor = floorsWithPlans.firstOrNull { it.id == data.getLongExtra("floorId", -1L) }
            if (floor != null && floor.id != currentFloor?.id) loadFloor(floor) else showSearchResult()
        }
    }

    private val timeSlotPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled picker leaves the slot and its text unchanged.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            durationTimeTxt = data.getStringExtra(TimeSlotSelectionActivity.DURATION_KEY) ?: ""
            // Posting the slot triggers the observer in onViewCreated, which reloads facility
            // details and redraws the map.
            sharedViewModel.selectedTimeSlots(listOf(FacilityTimeSlot(-1,
                data.getLongExtra(TimeSlotSelectionActivity.START_TIME_KEY, 0L),
                data.getLongExtra(TimeSlotSelectionActivity.END_TIME_KEY, 0L), 0.0)))
        }
    }

    /**
     * The default time slot is the current half hour plus one hour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cal = Calendar.getInstance(DateFilterUtil.getOrgTimeZone())
        // Rounds down to the half hour in the organisation's time zone. For example, 10:47:23
        // becomes 10:30:00.000, giving a default slot of 10:30–11:30.
        cal[Calendar.MINUTE] = if (cal[Calendar.MINUTE] < 30) 0 else 30
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        startTime = cal.timeInMillis
        endTime = startTime + 60 * 60 * 1000L
        durationTimeTxt = " " + slotTime(startTime) + " --> " + slotTime(endTime) + " "
    }

    private fun slotTime(time: Long) = DateFilterUtil.getFormattedDateTimeText("hh.mma", time).lowercase()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Mapbox must be initialised before the layout holding the MapView is inflated.
        Mapbox.getInstance(requireContext(), getString(R.string.mapbox_access_token))
        return inflater.inflate(R.layout.fragment_floor_plan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.getBoolean("showBackButton", false) == true) {
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            toolbar.navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_back_24, requireContext().theme)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        view.findViewById<TextView>(R.id.toolbarTitleTxt).setOnClickListener {
            currentFloor?.let {
                // Tapping the title does nothing until a floor is known.
                floorPicker.launch(Intent(requireContext(), FloorPlanSelectActivity::class.java).putExtra("currentFloor", it as Parcelable))
            }
        }
        view.findViewById<View>(R.id.search_icon).setOnClickListener {
            search.launch(Intent(requireContext(), GlobalSearchActivity::class.java))
        }
        view.findViewById<TextView>(R.id.timeSlotTxt).setOnClickListener {
            timeSlotPicker.launch(Intent(requireContext(), TimeSlotSelectionActivity::class.java)
                .putExtra(TimeSlotSelectionActivity.DURATION_KEY, durationTimeTxt)
                .putExtra(TimeSlotSelectionActivity.START_TIME_KEY, startTime)
                .putExtra(TimeSlotSelectionActivity.END_TIME_KEY, endTime)
                .putExtra(TimeSlotSelectionActivity.SELECTED_DATE, startTime))
        }
        showTitles()
        sharedViewModel.selectedTimeSlots.observe(viewLifecycleOwner) { slots ->
            val slot = slots.firstOrNull() ?: return@observe
            startTime = slot.slotStartTime
            endTime = slot.slotEndTime
            showTitles()
            // Facility details are reloaded before the redraw so features are marked for the new
            // slot.
            lifecycleScope.launch {
                loadFacilityDetails()
                refreshMap()
            }
        }
        mapView = view.findViewById(R.id.mapView)
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync { map ->
            mapboxMap = map
            // Layers draw in the order added: floor outline at the bottom, then zones, desks, and
            // the search highlight on top.
            map.setStyle(Style.Builder().fromJson(EMPTY_STYLE)
                .withSource(GeoJsonSource(FLOOR_SOURCE_ID)).withSource(GeoJsonSource(MZ_SOURCE_ID))
                .withSource(GeoJsonSource(CYVALIX_SOURCE_ID)).withSource(GeoJsonSource(SEARCH_SOURCE_ID))
                .withLayer(FillLayer("FLOOR_LAYER_ID", FLOOR_SOURCE_ID)).withLayer(FillLayer("MZ_LAYER_ID", MZ_SOURCE_ID))
                .withLayer(SymbolLayer("CYVALIX_LAYER_ID", CYVALIX_SOURCE_ID)).withLayer(SymbolLayer("SEARCH_LAYER_ID", SEARCH_SOURCE_ID))
            ) {
                // A fragment whose view is made again (tab switch) keeps its plan.
                indoorFloorPlan?.let { showFloorPlan(it) } ?: loadDefaultFloor()
            }
        }
    }

    private fun showTitles() {
        val view = view ?: return
        view.findViewById<TextView>(R.id.timeSlotTxt).text = durationTimeTxt
        view.findViewById<TextView>(R.id.toolbarTitleTxt).text =
            currentFloor?.let { listOfNotNull(it.building?.name, it.name).joinToString(" - ") } ?: getString(R.string.floor_map)
    }

    /**
     * The floors that have a plan, then the floor the activity was started with, else the floor of the
     * user's desk among them.
     */
    private fun loadDefaultFloor() {
        val asked = activity?.intent?.getParcelableExtra<Floor>("floorPlan")
        viewLifecycleOwner.lifecycleScope.launch {
            val floors = DataSourceRemote.getFloors(-1L, "", FLOORS_WITH_PLAN)
            // A failed request leaves this empty, so search results on other floors cannot switch
            // the floor.
            floorsWithPlans = if (floors is ResponseWrapper.Success) floors.body else emptyList()
            // The desk is looked up only when no floor was requested.
            val desk = if (asked == null) DataSourceRemote.getEmployeeDeskDetails() else null
            // When no desk lookup was made, the requested floor's id is used. If the lookup failed
            // and no floor was requested, this is null.
            val deskFloorId = if (desk is ResponseWrapper.Success) {
                JsonParser.parseString(desk.body).asJsonObject.getAsJsonObject("result")?.getAsJsonArray("desks")
                    ?.firstOrNull()?.asJsonObject?.get("floorId")?.asLong
            } else asked?.id
            (floorsWithPlans.firstOrNull { it.id == deskFloorId } ?: asked ?: floorsWithPlans.firstOrNull())?.let { loadFloor(it) }
        }
    }

    private fun loadFloor(floor: Floor) {
        currentFloor = floor
        showTitles()
        view?.findViewById<ProgressBar>(R.id.progressBar)?.let { show(it) }
        // Without this, every loadFloor would add another observer, and each response would run
        // showFloorPlan once per observer.
        floorPlanData?.removeObservers(viewLifecycleOwner)
        viewModel.setFloorPlanId(floor.indoorFloorPlanId)
        floorPlanData = viewModel.floorPlanData
        // Loading responses are ignored, so the progress bar stays until success or error.
        viewModel.floorPlanData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResponseWrapper.Success -> showFloorPlan(response.body)
                is ResponseWrapper.Error -> {
                    view?.findViewById<ProgressBar>(R.id.progressBar)?.let { hide(it) }
                    Log.d(TAG, "floor plan not loaded: ${response.error.message}")
                }
                is ResponseWrapper.Loading -> {}
            }
        }
    }

    /**
     * Shows the plan at once, then loads the lockers, parking stalls and bookings of its spaces and
     * redraws its features with them.
     */
    private fun showFloorPlan(plan: IndoorFloorPlan) {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.let { hide(it) }
        indoorFloorPlan = plan
        currentFloor = plan.floor
        showTitles()
        markersList = plan.markers ?: emptyList()
        markedZonesList = AFZoneUtil.getBuildingSpaces(plan.markedZones)
        // A plan without geometry clears the previous floor's outline.
        val outline = listOfNotNull(plan.geometry?.let { AFZoneUtil.toFeature(it, null) })
        mapboxMap?.getStyle { it.getSourceAs<GeoJsonSource>(FLOOR_SOURCE_ID)?.setGeoJson(FeatureCollection.fromFeatures(outline)) }
        loadPlanImage(plan)
        planJob?.cancel()
        planJob = lifecycleScope.launch {
            // Zones are loaded first, then facility details. The prefs are written only after
            // both, so "MarkerMap" matches this plan. The search result is drawn last, on the new
            // plan.
            loadZoneModules()
            loadFacilityDetails()
            // The search screen reads the current plan and its bookable spaces from here.
            requireContext().applicationContext.getSharedPreferences("mapPref", Context.MODE_PRIVATE).edit()
                .putString("MarkerMap", Gson().toJson(facilityDeskMap))
                .putString("IndoorFloorPlan", Gson().toJson(plan))
                .apply()
            refreshMap()
            showSearchResult()
        }
    }

    private fun loadPlanImage(plan: IndoorFloorPlan) {
        val fileId = plan.fileId ?: return
        Glide.with(this).asBitmap()
            .load(GlideUrl(Cyvalix.preferenceHelper?.baseUrl + "/api/v2/service/files/preview/" + fileId, FloorPlanMapHeaders))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Adding under the same name replaces the previous floor's image.
                    mapboxMap?.getStyle { it.addImage(FLOOR_PLAN_IMAGE, resource) }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Lockers and parking stalls share the id of the space their zone covers.
     */
    private suspend fun loadZoneModules() {
        // Cleared first so a floor with no zones does not keep the previous floor's lockers and
        // stalls.
        lockersIdMap.clear()
        parkingIdMap.clear()
        val spaceIds = markedZonesList.orEmpty().mapNotNull { it?.id }
        if (spaceIds.isEmpty()) return
        val lockers = viewModel.getModuleData("lockers", spaceIds)
        if (lockers is ResponseWrapper.Success) lockers.body.forEach {
            val locker = Gson().fromJson(it.response, Locker::class.java)
            lockersIdMap[locker.id.toString()] = locker
        }
        val parking = viewModel.getModuleData("parkingstall", spaceIds)
        if (parking is ResponseWrapper.Success) parking.body.forEach {
            val stall = Gson().fromJson(it.response, Parking::class.java)
            parkingIdMap[stall.id.toString()] = stall
        }
    }

    /**
     * The free slots, within the chosen time, of the desks and reservable zones, by space id.
     */
    private suspend fun loadFacilityDetails() {
        val markers = markersList.orEmpty()
        // Desks plus reservable zones whose id is numeric. distinct() asks once for a space that
        // is both.
        val spaceIds = (markers.mapNotNull { it.desk?.id } +
                markedZonesList.orEmpty().filter { it?.reservable == true }.mapNotNull { it?.id?.toLongOrNull() }).distinct()
        val details = HashMap<Long, CustomMarkerDetails>()
        if (spaceIds.isNotEmpty()) {
            val response = viewModel.getFacilityDetails(spaceIds, startTime, endTime)
            if (response is ResponseWrapper.Success) {
                val result = JsonParser.parseString(response.body.string()).asJsonObject.getAsJsonObject("result")
                result?.getAsJsonArray("facilities")?.forEach {
                    val facility = it.asJsonObject
                    val spaceId = facility.get("spaceId").asLong
                    val desk = markers.firstOrNull { m -> m.desk?.id == spaceId }?.desk
                    details[spaceId] = CustomMarkerDetails(
                        spaceId,
                        facility.getAsJsonObject("facility")?.get("name")?.asString,
                        isDesk = desk != null,
                        timeSlots = facility.getAsJsonArray("slots").map { s -> FacilityTimeSlot().fromJson(s.asJsonObject, 0.0) },
                        bookedTimeSlots = facility.getAsJsonArray("bookedSlots")?.map { b -> b.asLong },
                        isReservable = true,
                        empName = desk?.employee?.name
                    )
                }
            }
        }
        // The map is swapped in only when complete. It is empty when there are no spaces or the
        // request fails, and then no feature gets "available".
        facilityDeskMap = details
    }

    private fun refreshMap() {
        mapboxMap?.getStyle(UpdateFloorPlanDataStyleListener(this))
        mapboxMap?.getStyle(UpdateZoneColorStyleListener(this))
    }

    /**
     * Marks the search result: its geometry, else that of the desk or zone on its space.
     */
    private fun showSearchResult() {
        val data = searchResult
        // Cleared at once so a later plan load does not draw this result again.
        searchResult = null
        val deskId = data?.getLongExtra("deskId", -1L) ?: -1L
        // Uses the result's own geometry first, then the desk marker on that space, then the zone
        // on that space. If nothing matches, the empty collection clears the previous highlight.
        val geometry = data?.getStringExtra("geometry")
            ?: markersList.orEmpty().firstOrNull { it.desk?.id == deskId }?.geometry
            ?: indoorFloorPlan?.markedZones.orEmpty().firstOrNull { it.space?.id == deskId }?.geometry
        val found = listOfNotNull(geometry?.let {
            AFZoneUtil.toFeature(it, null).apply { addStringProperty("label", data?.getStringExtra("name") ?: "") }
        })
        mapboxMap?.getStyle { it.getSourceAs<GeoJsonSource>(SEARCH_SOURCE_ID)?.setGeoJson(FeatureCollection.fromFeatures(found)) }
    }

    internal fun updateAllFeatures(source: GeoJsonSource, features: List<Feature>) {
        applyFeatureUpdates(features, source)
    }

    internal fun updateAllZoneFeatures(source: GeoJsonSource, markedZoneList: List<AFZoneUtil.BuildingSpace?>) {
        applyZoneFeatureUpdates(AFZoneUtil.getZoneFeatures(markedZoneList).onEach { updateFeature(it) }, source)
    }

    /**
     * A bookable space is available when its free slots cover the chosen time without a gap.
     */
    internal fun updateFeature(feature: Feature) {
        // A feature without a numeric "id", or whose space has no details for the chosen slot, is
        // left with no "available" property.
        val details = feature.getStringProperty("id")?.toLongOrNull()?.let { facilityDeskMap[it] } ?: return
        // Walks the free slots in start order and extends the covered range while each slot starts
        // at or before its end. For a chosen 10:00–11:00, slots 9:30–10:15 and 10:15–11:00 reach
        // 11:00, so the space is available. Slots 9:30–10:15 and 10:30–11:00 stop at 10:15, so it
        // is not. Without the sort, a later slot seen first would be skipped.
        var covered = startTime
        details.timeSlots.orEmpty().sortedBy { it.slotStartTime }.forEach {
            if (it.slotStartTime <= covered && it.slotEndTime > covered) covered = it.slotEndTime
        }
        feature.addBooleanProperty("available", details.allowBooking && covered >= endTime)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onSaveInstanceState can run after onDestroyView, when mapView belongs to a view that no
        // longer exists.
        if (view != null) mapView.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        mapView.onDestroy()
        // Cleared so a Glide callback or getStyle call that arrives after the view is gone does
        // nothing.
        mapboxMap = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "FloorPlan"
        const val CYVALIX_SOURCE_ID = "CYVALIX_SOURCE_ID"
        const val MZ_SOURCE_ID = "MZ_SOURCE_ID"
        const val FLOOR_SOURCE_ID = "FLOOR_SOURCE_ID"
        const val SEARCH_SOURCE_ID = "SEARCH_SOURCE_ID"
        const val FLOOR_PLAN_IMAGE = "FLOOR_PLAN_IMAGE"
        const val EMPTY_STYLE = "{\"version\":8,\"sources\":{},\"layers\":[]}"
        const val FLOORS_WITH_PLAN = "{\"indoorFloorPlanId\":{\"operatorId\":2,\"value\":[]}}"
    }
}

internal suspend fun updateMarkersSource(fragment: FloorPlanFragment, source: GeoJsonSource?, markersList: List<Markers>) {
    val features = markersList.mapNotNull { marker ->
        marker.geometry?.let {
            AFZoneUtil.toFeature(it, marker.properties).apply {
                // A desk marker takes its desk's id, which is the key updateFeature uses into
                // facilityDeskMap. Other markers keep their own id.
                addStringProperty("id", (marker.desk?.id ?: marker.id).toString())
                addStringProperty("label", marker.label ?: marker.desk?.name ?: "")
                addStringProperty("type", marker.markerType?.name ?: marker.type ?: "")
                addBooleanProperty("desk", marker.desk != null)
            }
        }
    }
    fragment.refreshFloorSource(source, features)
}

internal suspend fun updateMarkedZonesSource(fragment: FloorPlanFragment, source: GeoJsonSource?, markedZoneList: List<AFZoneUtil.BuildingSpace?>?) {
    fragment.refreshZoneSource(source, AFZoneUtil.getZoneFeatures(markedZoneList))
}
