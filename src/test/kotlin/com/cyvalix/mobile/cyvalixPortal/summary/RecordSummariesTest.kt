/*
 * Opens each module's record summary the way a list row tap does, then checks that the record's
 * text appears. Each test loads the module list and passes a lambda to rowTap that calls the
 * module's click handler with a Navigator for one record id. The returned intent's activity class
 * is built with Robolectric, and the test polls a TextView until it holds the expected text. A
 * StubServer is started signed in before every test and stopped after it. Further tests cover
 * booking slots, clearing a facility's costs and surviving recreate().
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.booking.BookingSummaryView
import com.cyvalix.mobile.cyvalixPortal.customViews.facility.FacilitySlotView
import com.cyvalix.mobile.cyvalixPortal.list.FragmentType
import com.cyvalix.mobile.cyvalixPortal.list.ModuleFragmentFactory
import com.cyvalix.mobile.cyvalixPortal.list.announcementList.AnnouncementsItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.list.dealsList.DealsListItem
import com.cyvalix.mobile.cyvalixPortal.list.facilitybookinglist.FacilityBookingItem
import com.cyvalix.mobile.cyvalixPortal.list.facilitybookinglist.FacilityItem
import com.cyvalix.mobile.cyvalixPortal.list.newsandinformationList.NewsAndInformationListItem
import com.cyvalix.mobile.stubs.server.StubServer
import com.google.gson.JsonParser
import com.cyvalix.mobile.cyvalixPortal.PortalSession.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Each module summary opens from its list row and shows the record (J27-J29, J33, J35). */
@RunWith(RobolectricTestRunner::class)
class RecordSummariesTest {

    /**
     * Set up fresh for each test by startSignedIn. Its store can also be written directly, as
     * bookingShowsItsSlots does.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Shared path for the one-line tests. The list is loaded before the tap, the record is picked
     * by the item's id, and the row index given to onItemClick is always 0.
     */
    private fun <T : BaseItem> openAndFind(type: FragmentType, module: String, item: T, id: Int, text: String) {
        loadList(module)
        val intent = rowTap { type.onItemClick(it, Navigator(ViewType(moduleName = module), item), 0) }
        show(intent, id, text)
    }

    /**
     * Returns the activity itself, for callers that only read views and never recreate it.
     */
    private fun show(intent: Intent, id: Int, text: String): Activity = showScreen(intent, id, text).get()

    /**
     * The screen class differs per module, so it is read from the intent's component. The !! makes
     * an intent without a component fail at once. setup() drives the activity to resumed before
     * polling starts. The controller is returned so callers can recreate() it.
     */
    private fun showScreen(intent: Intent, id: Int, text: String): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(screen, intent).setup()
        waitFor("\"$text\"") { controller.get().findViewById<TextView>(id).text.toString() == text }
        return controller
    }

    @Test
    fun booking() = openAndFind(FragmentType.FACILITY_BOOKING, "facilitybooking", FacilityBookingItem(id = 151), R.id.facility_name, "Meeting Room 1")

    @Test
    fun bookingShowsItsSlots() {
        // A new booking is created in the store for facility 161, with two slots one hour apart
        // (1800003600000 - 1800000000000 = 3600000 ms). The store's assigned id is then read back
        // through booking["id"], and no list is loaded before the tap.
        val booking = server.store.create("facilitybooking", JsonParser.parseString(
            """{"facility":{"id":161},"slotList":[{"slotStartTime":1800000000000},{"slotStartTime":1800003600000}]}""").asJsonObject)
        val intent = rowTap { FragmentType.FACILITY_BOOKING.onItemClick(it, Navigator(ViewType(moduleName = "facilitybooking"), FacilityBookingItem(id = booking["id"].asLong)), 0) }
        val slots = show(intent, R.id.facility_name, "Meeting Room 1").findViewById<BookingSummaryView>(R.id.bookingSummaryView)
        // Both slots must reach costList, and neither row's joined parts may contain the "---"
        // placeholder.
        waitFor("the slots") { slots.costList!!.size == 2 && slots.costList!!.none { "---" in it.part1 + it.part2 } }
    }

    @Test
    fun bookingAndFacilityComeBackAfterARotation() {
        // Each pair is a (fragment type, module name, item) triple plus the view id whose text
        // identifies that module's screen. Both use the text "Meeting Room 1".
        listOf(Triple(FragmentType.FACILITY_BOOKING, "facilitybooking", FacilityBookingItem(id = 151)) to R.id.facility_name,
            Triple(FragmentType.FACILITY, "facility", FacilityItem(id = 161)) to R.id.tvFacilityName).forEach { (row, id) ->
            loadList(row.second)
            val intent = rowTap { row.first.onItemClick(it, Navigator(ViewType(moduleName = row.second), row.third), 0) }
            val screen = showScreen(intent, id, "Meeting Room 1")
            // recreate() tears the activity down and builds a new one as a rotation would. The
            // poll goes through the controller, whose get() now returns the rebuilt instance.
            screen.recreate()
            waitFor("the record again") { screen.get().findViewById<TextView>(id).text.toString() == "Meeting Room 1" }
        }
    }

    @Test
    fun facility() = openAndFind(FragmentType.FACILITY, "facility", FacilityItem(id = 161), R.id.tvFacilityName, "Meeting Room 1")

    @Test
    fun facilityCostsClearWhenSetEmpty() {
        loadList("facility")
        val intent = rowTap { FragmentType.FACILITY.onItemClick(it, Navigator(ViewType(moduleName = "facility"), FacilityItem(id = 161)), 0) }
        val slots = show(intent, R.id.tvFacilityName, "Meeting Room 1").findViewById<FacilitySlotView>(R.id.facilitySlotView)
        // The seven cost entries must be present first, so the emptiness check below cannot pass
        // merely because the list never loaded.
        waitFor("the week's costs") { slots.costListAdapter.currentList.size == 7 }
        // The setter is called directly, skipping any server round trip.
        slots.costList = emptyList()
        waitFor("no cost rows") { slots.costListAdapter.currentList.isEmpty() }
    }

    @Test
    fun announcement() = openAndFind(FragmentType.ANNOUNCEMENTS, "peopleannouncement", AnnouncementsItem(id = 141), R.id.tvMainField, "Fire drill on Friday")

    @Test
    fun deal() = openAndFind(FragmentType.DEALS, "dealsandoffers", DealsListItem(id = 121), R.id.tvMainField, "20% off at Bean There Cafe")

    @Test
    fun news() {
        // A news row opens its summary from the comment button (onItemClickNews(false)).
        loadList("newsandinformation")
        // News rows go through ModuleFragmentFactory.onItemClickNews instead of a FragmentType
        // handler. No row index is passed, only the boolean.
        val intent = rowTap { ModuleFragmentFactory.onItemClickNews(it, Navigator(ViewType(moduleName = "newsandinformation"), NewsAndInformationListItem(id = 171)), false) }
        show(intent, R.id.fsniv_news_title, "Lobby renovation complete")
    }
}
