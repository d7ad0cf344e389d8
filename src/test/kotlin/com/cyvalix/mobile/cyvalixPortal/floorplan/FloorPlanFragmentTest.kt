/*
 * Opens FloorPlanFragment in a bare AppCompatActivity signed in against StubServer and waits for
 * the default floor's markers before each test. The helpers read GeoJSON features straight from
 * the map style's sources (CYVALIX_SOURCE_ID for markers, MZ_SOURCE_ID for zones, SEARCH_SOURCE_ID
 * for the search mark), and answer runs the picker activity the fragment asked for and hands its
 * result back, since Robolectric records started activities without running them. The tests cover
 * the opening floor, picking a floor, searching, closing or rotating the search screen, and how a
 * chosen time slot changes desk availability.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.AFZoneUtil
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.FloorPlanFragment
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.FloorPlanSelectActivity
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.GlobalSearchActivity
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.SearchFilterBottomSheetDialog
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.SearchResultListFragment
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.TimeSlotSelectionActivity
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter.ResultItem
import com.cyvalix.mobile.stubs.server.StubServer
import com.google.android.material.chip.ChipGroup
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.cyvalix.mobile.cyvalixPortal.PortalSession.waitFor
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
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/**
 * The floor map tab (J39) with its floor picker (J40), map search (J41) and time slots (J42), signed in
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FloorPlanFragmentTest {
    private lateinit var server: StubServer
    private lateinit var host: AppCompatActivity
    private lateinit var fragment: FloorPlanFragment

    @Before
    fun openFloorMap() {
        server = StubServer.start()
        // Registers the token with the server's session store so its requests count as signed in.
        server.store.sessions["floor-test"] = "tenant@demo.test"
        val app = RuntimeEnvironment.getApplication()
        // The first call gives a preferenceHelper to write to; the second comes after the base
        // URL, token and portal type are stored.
        Cyvalix.initialize(app)
        Cyvalix.preferenceHelper!!.apply { baseUrl = server.baseUrl; authToken = "floor-test"; portalAppType = "tenant" }
        Cyvalix.initialize(app)
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = FloorPlanFragment()
        // commitNow adds the fragment at once, so its view exists before waitFor starts polling.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor("the default floor's markers") { features("CYVALIX_SOURCE_ID").isNotEmpty() }
    }

    @After
    fun stop() = server.stop()

    private fun style(): Style {
        var style: Style? = null
        // getMapAsync has to call back before returning for style to be set here; otherwise
        // style!! throws, which waitFor counts as not yet.
        fragment.requireView().findViewById<MapView>(R.id.mapView).getMapAsync { style = it.style }
        return style!!
    }

    /**
     * The !! throws while the source is not yet added, which waitFor likewise reads as false.
     */
    private fun features(source: String): List<Feature> = style().getSourceAs<GeoJsonSource>(source)!!.features

    private fun feature(source: String, id: String) = features(source).first { it.getStringProperty("id") == id }

    /** Starts the activity the click asked for and hands its result back to the floor map. */
    private fun <A : Activity> answer(click: View, type: Class<A>, use: (A) -> Unit) {
        click.performClick()
        // The click must have started an activity for a result; otherwise
        // nextStartedActivityForResult is null and .intent throws.
        val request = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(type.name, request.component!!.className)
        val started = Robolectric.buildActivity(type, request).setup().get()
        use(started)
        // The started activity's own result code and intent are passed back, so whatever use set
        // through setResult reaches the fragment.
        shadowOf(host).receiveResult(request, shadowOf(started).resultCode, shadowOf(started).resultIntent)
    }

    @Test
    fun opensOnTheDeskFloorWithItsMarkersAndColouredZones() {
        // The map opens on floor 21, the floor of the user's desk 95, which is its only marker.
        assertEquals(21L, fragment.currentFloor!!.id)
        assertEquals(listOf("95"), features("CYVALIX_SOURCE_ID").map { it.getStringProperty("id") })
        // Waits until every zone carries a zoneColor before the colours are compared.
        waitFor("zone colours") { features("MZ_SOURCE_ID").all { it.hasProperty("zoneColor") } }
        // A locker with an employee and an active stall are green, a reservable room blue.
        assertEquals(mapOf("32" to "#0000FF", "35" to "#00FF00", "36" to "#00FF00"),
            features("MZ_SOURCE_ID").associate { it.getStringProperty("id") to it.getStringProperty("zoneColor") })
    }

    @Test
    fun pickingAnotherFloorLoadsItsPlan() {
        answer(fragment.requireView().findViewById(R.id.toolbarTitleTxt), FloorPlanSelectActivity::class.java) { picker ->
            val list = picker.findViewById<ExpandableListView>(R.id.expListView)
            // The floors arrive in a single building group.
            waitFor("the floors") { list.expandableListAdapter?.groupCount == 1 }
            val adapter = list.expandableListAdapter
            // Finds the child keyed "First Floor" rather than counting on its position in the
            // group.
            val first = (0 until adapter.getChildrenCount(0)).first { (adapter.getChild(0, it) as ResultItem).key == "First Floor" }
            adapter.getChildView(0, first, false, null, list).performClick()
            picker.findViewById<View>(R.id.doneBtn).performClick()
        }
        // The new floor shows only marker 96 and only zone 33, and the toolbar title joins
        // building and floor names.
        waitFor("the first floor's markers") { features("CYVALIX_SOURCE_ID").map { it.getStringProperty("id") } == listOf("96") }
        assertEquals(listOf("33"), features("MZ_SOURCE_ID").map { it.getStringProperty("id") })
        assertEquals("Tower A - First Floor", fragment.requireView().findViewById<TextView>(R.id.toolbarTitleTxt).text.toString())
    }

    @Test
    fun searchShowsTheFoundLockerOnTheMap() {
        answer(fragment.requireView().findViewById(R.id.search_icon), GlobalSearchActivity::class.java) { search ->
            val list = search.findViewById<ExpandableListView>(R.id.expandableListView)
            // Waits for the unfiltered results, more than one group, before typing, so the
            // filtered list can be told apart from them.
            waitFor("the first results") { (list.expandableListAdapter?.groupCount ?: 0) > 1 }
            search.findViewById<EditText>(R.id.search_res).setText("Locker")
            waitFor("the lockers found") {
                val a = list.expandableListAdapter
                // Typing "Locker" narrows the list to the one group "lockers".
                a != null && a.groupCount == 1 && a.getGroup(0) == "lockers"
            }
            list.expandableListAdapter.getChildView(0, 0, false, null, list).performClick()
        }
        waitFor("the search mark") { features("SEARCH_SOURCE_ID").isNotEmpty() }
        // The expected shape comes from the server's own record: marked zone 1 of indoor floor
        // plan 91, turned into a feature through AFZoneUtil.toFeature.
        val zone = server.store.mod("indoorfloorplan")!!.record(91L)!!.getAsJsonArray("markedZones")[1].asJsonObject
        assertEquals(AFZoneUtil.toFeature(zone["geometry"].asString, null).geometry(), features("SEARCH_SOURCE_ID").single().geometry())
        assertEquals("Locker L-01", features("SEARCH_SOURCE_ID").single().getStringProperty("label"))
    }

    @Test
    fun closingTheSearchAtOnceLeavesNothingToCrashASecondLater() {
        fragment.requireView().findViewById<View>(R.id.search_icon).performClick()
        val search = Robolectric.buildActivity(GlobalSearchActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup()
        // Back press and the rest of the lifecycle happen before any results arrive; idling two
        // seconds then runs delayed posts, and the test passes if none of them throws.
        search.get().onBackPressed()
        search.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun theResultsAndTheFilterSheetComeBackAfterARotation() {
        fragment.requireView().findViewById<View>(R.id.search_icon).performClick()
        val search = Robolectric.buildActivity(GlobalSearchActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup()
        search.get().findViewById<View>(R.id.filter_icon).performClick()
        // Lets the filter sheet's fragment transaction run so the sheet exists before the activity
        // is recreated.
        shadowOf(Looper.getMainLooper()).idle()

        search.recreate()
        val restored = search.get().supportFragmentManager.fragments
        // Both the result list and the filter sheet must be in the rebuilt activity's fragment
        // manager.
        assertTrue(restored.any { it is SearchResultListFragment } && restored.any { it is SearchFilterBottomSheetDialog })
    }

    /** Picks the start and end chips (and am/pm) of two instants of the selected day. */
    private fun chooseSlot(start: Long, end: Long) {
        answer(fragment.requireView().findViewById(R.id.timeSlotTxt), TimeSlotSelectionActivity::class.java) { slots ->
            val midnight = Calendar.getInstance(DateFilterUtil.getOrgTimeZone()).apply {
                // Midnight of the selected day in the org time zone, from which the am or pm half
                // of each instant is judged.
                timeInMillis = fragment.startTime; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }.timeInMillis
            fun pick(time: Long, group: Int, am: Int, pm: Int) {
                // An instant 14:00 after midnight is at least HOURS_12 past it, so the pm toggle
                // is clicked and the chip tagged with the instant minus HOURS_12 is chosen.
                val pmHalf = time - midnight >= TimeSlotSelectionActivity.HOURS_12
                slots.findViewById<View>(if (pmHalf) pm else am).performClick()
                val chips = slots.findViewById<ChipGroup>(group)
                val tag = if (pmHalf) time - TimeSlotSelectionActivity.HOURS_12 else time
                (0 until chips.childCount).map { chips.getChildAt(it) }.first { it.tag == tag }.performClick()
            }
            pick(start, R.id.start_slot_group, R.id.am1, R.id.pm1)
            pick(end, R.id.end_chip_group, R.id.am2, R.id.pm2)
            // Done sends the chosen range back as the activity's result, which answer hands to the
            // fragment.
            slots.findViewById<View>(R.id.doneBtn).performClick()
        }
    }

    @Test
    fun theChosenTimeSlotDecidesTheDeskAvailability() {
        // The hot desk's facility is open 08:00-20:00 in the server's zone, in half-hour slots.
        val tz = DateFilterUtil.getOrgTimeZone()
        // Midnight of the fragment's day in the org time zone, the base for every candidate slot.
        val day = Calendar.getInstance(tz).apply { timeInMillis = fragment.startTime; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }.timeInMillis
        val dubai = Calendar.getInstance(TimeZone.getTimeZone("Asia/Dubai"))
        // 46 half-hour steps from that midnight cover 23 hours of the day.
        val times = (0 until 46).map { day + it * 1_800_000L }
        // The hour in Dubai as a fraction, so 09:30 gives 9.5.
        fun dubaiHour(t: Long) = dubai.apply { timeInMillis = t }.let { it[Calendar.HOUR_OF_DAY] + it[Calendar.MINUTE] / 60.0 }
        // The first slot from 09:00 to 18:00 in Dubai, so a one-hour booking from it ends by
        // 19:00, inside 08:00-20:00.
        val open = times.first { dubaiHour(it) in 9.0..18.0 }
        // The first slot at or after 21:00 or before 06:00 in Dubai, so a half hour from it ends
        // outside opening hours.
        val closed = times.first { dubaiHour(it) >= 21.0 || dubaiHour(it) < 6.0 }

        chooseSlot(open, open + 3_600_000L)
        waitFor("the desk free") { feature("CYVALIX_SOURCE_ID", "95").getBooleanProperty("available") == true }
        chooseSlot(closed, closed + 1_800_000L)
        waitFor("the desk taken") { feature("CYVALIX_SOURCE_ID", "95").getBooleanProperty("available") == false }
        // The chosen start also becomes the fragment's startTime.
        assertEquals(closed, fragment.startTime)
    }
}
