/*
 * Starts each activity of the app under Robolectric with the extras its callers pass, shows every
 * page of every pager it holds, and gathers all problems into one list instead of stopping at the
 * first. launch drives one screen through setup, idling, page flipping and teardown. It records
 * thrown errors, logged inflate, cast and missing-resource errors, and shown buttons with neither
 * text nor icon. The single test opens the home screen through PortalSession first, because the
 * More and DrillDown launches reuse its tab map. failures and fragmentsSeen are shared by every
 * launch and read once at the end.
 */
package com.cyvalix.mobile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.*
import android.widget.Button
import android.widget.CompoundButton
import androidx.fragment.app.*
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.cyvalix.mobile.cyvalixCore.LoginActivity
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.*
import com.cyvalix.mobile.cyvalixCore.util.BundleConstants
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.*
import com.cyvalix.mobile.cyvalixPortal.dashboard.activities.*
import com.cyvalix.mobile.cyvalixPortal.drillActivity.DrillDownActivity
import com.cyvalix.mobile.cyvalixPortal.fieldSelection.FieldSelectionActivity
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Building
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Floor
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.*
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.*
import com.cyvalix.mobile.cyvalixPortal.list.announcementList.AnnouncementsItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.list.customDefaultList.CustomDefaultItem
import com.cyvalix.mobile.cyvalixPortal.list.dealsList.DealsListItem
import com.cyvalix.mobile.cyvalixPortal.list.facilitybookinglist.*
import com.cyvalix.mobile.cyvalixPortal.list.neighbourList.NeighboursItem
import com.cyvalix.mobile.cyvalixPortal.list.newsandinformationList.NewsAndInformationListItem
import com.cyvalix.mobile.cyvalixPortal.list.workRequestList.WorkRequestItem
import com.cyvalix.mobile.cyvalixPortal.list.workorderList.WorkOrderItem
import com.cyvalix.mobile.cyvalixPortal.moreFragment.MoreActivity
import com.cyvalix.mobile.cyvalixPortal.summary.*
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.*
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Every declared screen starts with the extras its callers give, signed in against the server
 * stand-in, and every page of its pagers is shown: no inflate, missing-resource or cast error.
 * ImageViewActivity is left out: it needs an image list that no caller gives.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensInflateTest {

    /**
     * Filled by every launch and by the uncaught-exception handler; the test fails once at the end
     * with all of them, so one broken screen does not hide the others.
     */
    private val failures = mutableListOf<String>()
    /**
     * A sorted set, so the printed list is alphabetical and each fragment class appears once
     * however many screens show it.
     */
    private val fragmentsSeen = sortedSetOf<String>()

    /**
     * Explicit intent against the Robolectric application; launch later reads the activity class
     * back from its component.
     */
    private fun intent(screen: Class<out Activity>) = Intent(RuntimeEnvironment.getApplication(), screen)

    /**
     * Summary screens get their item wrapped in a Navigator under the "NAVIGATOR" extra, with the
     * module name carried inside its ViewType.
     */
    private fun summary(screen: Class<out Activity>, module: String, item: BaseItem) =
        intent(screen).putExtra("NAVIGATOR", Navigator(ViewType(moduleName = module), item))

    /**
     * Builds one ModuleFormActivity intent per form returned for the module, each carrying that
     * form alone as its forms list. A response other than Success makes the cast throw here,
     * outside launch, so it ends the whole test rather than adding one failure.
     */
    private fun forms(module: String) =
        (runBlocking { FormList().getForms(module, 3) } as ResponseWrapper.Success).body.map { form ->
            intent(ModuleFormActivity::class.java).putExtra("moduleName", module).putExtra("form", form)
                .putParcelableArrayListExtra("forms", ArrayList(listOf(form)))
        }

    /** Runs the main looper for ms of its clock, letting network answers (other threads) arrive meanwhile. */
    private fun idle(ms: Long) = (0 until ms / 50).forEach { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    /**
     * Depth-first, each view before its children, so starting from the decor view yields every
     * view in the window.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * Both pager kinds are kept, since their pages are counted and switched through different
     * adapter APIs below.
     */
    private fun pagers(v: View) = views(v).filter { it is ViewPager || it is ViewPager2 }

    /** Shown buttons that carry neither a word nor an icon. */
    private fun blankButtons(activity: Activity) = views(activity.window.decorView).filter {
        // CompoundButton is excluded so check boxes and switches are not counted, and isShown is
        // false when the button or any ancestor is hidden. A view whose id has no entry name, such
        // as one with no id, makes getResourceEntryName throw and is reported as "(no id)".
        it is Button && it !is CompoundButton && it.isShown && it.text.isBlank() && it.compoundDrawables.all { d -> d == null }
    }.map { runCatching { activity.resources.getResourceEntryName(it.id) }.getOrDefault("(no id)") }

    /** Shows each page of every pager, and of each pager a page brings, while that page is shown. */
    private fun flipPages(activity: Activity, done: MutableSet<View> = mutableSetOf()) {
        // done is subtracted before the loop, so a pager already being flipped by an outer call is
        // skipped by the recursive calls its pages make.
        for (p in pagers(activity.window.decorView) - done) {
            // Page count for either pager type; a pager with no adapter counts as zero.
            val count = if (p is ViewPager) p.adapter?.count ?: 0 else (p as ViewPager2).adapter?.itemCount ?: 0
            // A pager with no pages is not marked done, so a later call, after more idling, counts
            // it again and flips its pages if it has any by then.
            if (count > 0) done += p
            for (i in 0 until count) {
                // false switches without smooth scrolling, so the page becomes current at once.
                if (p is ViewPager) p.setCurrentItem(i, false) else (p as ViewPager2).setCurrentItem(i, false)
                // Six 50 ms steps on the looper clock, letting the new page create its views
                // before nested pagers are searched.
                idle(300)
                // Recursing while page i is current finds pagers that exist only inside that page.
                // Example: a 3-page pager whose second page holds a 2-tab pager has that inner
                // pager flipped while page 1 is showing, then moves on to page 2.
                flipPages(activity, done)
            }
        }
    }

    /** Notes the fragments whose views an activity creates. */
    private fun watch(a: Activity) = (a as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        // Registered with recursive set to true, so fragments nested in other fragments are noted
        // too.
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, s: Bundle?) { fragmentsSeen += f.javaClass.simpleName }
    }, true)

    /**
     * Gives the cause chain joined by " <- ", then up to two stack frames of the innermost cause
     * that lie in com.cyvalix classes. Example: a RuntimeException caused by an InflateException
     * prints both, then the app frames of the InflateException.
     */
    private fun describe(e: Throwable) = generateSequence(e) { it.cause }.joinToString(" <- ") { it.toString() } + " at " +
        generateSequence(e) { it.cause }.last().stackTrace.filter { it.className.startsWith("com.cyvalix") }.take(2).joinToString()

    /**
     * Runs one screen and turns any error into a failure line prefixed with label, so the
     * remaining launches still run.
     */
    private fun launch(label: String, intent: Intent) {
        // Only log entries written after this point are checked below, so errors from earlier
        // screens are not reported twice.
        val logsBefore = ShadowLog.getLogs().size
        try {
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            // Watching starts before setup(), so fragments added during onCreate are noted too.
            watch(controller.get())
            // setup() takes the activity through create, start, post-create, resume and visible.
            val activity = controller.setup().get()
            // idle(1200) runs 24 steps of 50 ms on the looper clock, sleeping 20 ms after each,
            // about half a second of real time.
            idle(1200) // past the 1 s delayed updates some screens post
            flipPages(activity)
            blankButtons(activity).forEach { failures += "$label: button $it has no text" }
            // Teardown stays inside the try, so a crash in onPause, onStop or onDestroy is
            // recorded like any other.
            controller.pause().stop().destroy()
        } catch (e: Throwable) {
            // Catching Throwable also records errors such as NoClassDefFoundError raised by the
            // screen.
            failures += "$label: ${describe(e)}"
        }
        // Errors that app code catches and only logs never reach the catch above; a logged
        // throwable counts when any link in its cause chain is a cast, inflate or missing-resource
        // error.
        ShadowLog.getLogs().drop(logsBefore).mapNotNull { it.throwable }
            .filter { t -> generateSequence(t) { it.cause }.any { it is ClassCastException || it is InflateException || it is android.content.res.Resources.NotFoundException } }
            .forEach { failures += "$label (logged): ${describe(it)}" }
    }

    @Test
    fun everyScreenAndPageInflates() {
        val server = PortalSession.startServer()
        // The previous handler is kept and restored in finally, so exceptions on other threads are
        // collected only while this test runs.
        val uncaught = Thread.getDefaultUncaughtExceptionHandler()
        // Crashes on background threads cannot reach launch's catch, so they are added to failures
        // here instead.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> failures += "uncaught on ${t.name}: ${describe(e)}" }
        try {
            // Splash -> MainActivity with the home tabs; then every page of the home pager.
            val main = PortalSession.openHome(server)
            // Fragments created before watch is registered are added by hand from the fragment
            // manager.
            main.supportFragmentManager.fragments.forEach { fragmentsSeen += it.javaClass.simpleName }
            watch(main)
            flipPages(main)
            // All tabs from every tab group: one More launch each, and one DrillDown launch per
            // distinct type.
            val tabs = main.webGroupVsTabs.values.flatten()
            launch("WebLogin", intent(WebLoginActivity::class.java))
            launch("Login", intent(LoginActivity::class.java).putExtra(BundleConstants.BASE_KEY, server.baseUrl)
                .putExtra(BundleConstants.LOGIN_KEY, "/auth/mobile/tenant/login").putExtra(BundleConstants.SCHEME_KEY, "tenantportal")
                .putExtra(BundleConstants.DOMAIN_TYPE_URL, ".tenants.example").putExtra(BundleConstants.APP_TYPE, "tenant"))
            tabs.forEach { launch("More ${it.name}", intent(MoreActivity::class.java).putExtra("webTabItem", it).putExtra("webGroupVsTabs", main.webGroupVsTabs)) }
            launch("DrillDown More", intent(DrillDownActivity::class.java).putExtra("webGroupVsTabs", main.webGroupVsTabs)
                .putParcelableArrayListExtra("webTabsList", ArrayList(tabs)).putExtra("webGroupSize", main.webGroupsSize))
            (tabs.distinctBy { it.type } + WebTabItem(null, type = 7, name = "Dashboard")).forEach {
                // One DrillDown per distinct tab type plus an extra Dashboard tab item built here,
                // each opened with the view name "all".
                launch("DrillDown ${it.name}", intent(DrillDownActivity::class.java).putExtra("webTabItem", it)
                    .putExtra("webGroupVsTabs", main.webGroupVsTabs).putExtra("viewName", "all"))
            }
            // Each module's forms are fetched before its launches, one launch per returned form.
            listOf("workorder", "workpermit", "invitevisitor", "facilitybooking").forEach { m -> forms(m).forEach { launch("Form $m", it) } }
            launch("FormTypePicker", intent(FormTypePickerActivity::class.java).putExtra("moduleName", "invitevisitor"))
            launch("FieldSelection", intent(FieldSelectionActivity::class.java).putExtra("module", "workorder"))
            launch("Summary", summary(SummaryActivity::class.java, "workpermit", CustomDefaultItem(id = 111)))
            launch("WorkRequestSummary", summary(WorkRequestSummaryActivity::class.java, "workorder", WorkRequestItem(id = 101)))
            launch("AnnouncementSummary", summary(AnnouncementSummaryActivity::class.java, "peopleannouncement", AnnouncementsItem(id = 141)))
            launch("DealsSummary", summary(DealsSummaryActivity::class.java, "dealsandoffers", DealsListItem(id = 121)))
            launch("NewsSummary", summary(NewsandinformationSummaryActivity::class.java, "newsandinformation", NewsAndInformationListItem(id = 171)))
            launch("NeighbourSummary", summary(NeighbourSummaryActivity::class.java, "neighbourhood", NeighboursItem(id = 131)))
            launch("FacilitySummary", summary(FacilitySummaryActivity::class.java, "facility", FacilityItem(id = 161)))
            launch("BookingSummary", summary(BookingSummaryActivity::class.java, "facilitybooking", FacilityBookingItem(id = 151)))
            launch("WOSummary", summary(WOSummaryActivity::class.java, "workorder", WorkOrderItem(id = 101)))
            // Each cost screen gets a zero-cost WorkorderCost whose costType is the number paired
            // with it, for workorder 101 on site 1.
            listOf(AddWorkOrderItemActivity::class.java to 1, AddWorkorderToolActivity::class.java to 2,
                AddWorkorderLaborActivity::class.java to 3, AddWorkorderServiceActivity::class.java to 4).forEach { (screen, type) ->
                launch(screen.simpleName, intent(screen).putExtra("wo_cost_obj", WorkorderCost(id = 1, costType = type, cost = 0.0))
                    .putExtra("workorder", 101L).putExtra("wo_site_id", 1L))
            }
            launch("IndividualInventoryTracking", intent(IndividualInventoryTrackingActivity::class.java)
                .putExtra(AddWorkOrderItemActivity.INVENTORY_ID, 2L).putExtra(AddWorkOrderItemActivity.INVENTORY_NAME, "Condensate pump").putExtra("cost_type", "items"))
            launch("TaskAdd", intent(TaskAddActivity::class.java).putExtra("woName", "Air conditioning").putExtra("woId", 101L)
                .putExtra("isFromSection", false).putParcelableArrayListExtra("taskSections", arrayListOf(TaskSection(1, 101, 1, "Inspection"))))
            launch("TaskAttachmentUpdate", intent(TaskAttachmentUpdateActivity::class.java).putExtra("moduleName", "workorder_task")
                .putExtra("module", "taskattachments").putExtra("taskId", 301L).putExtra("remarks", ""))
            launch("AddTime", intent(AddTimeActivity::class.java).putExtra("startTime", System.currentTimeMillis()).putExtra("endTime", -1L)
                .putExtra("duration", 0.0).putExtra("toolName", "Refrigerant gauge set").putExtra("toolId", "1"))
            // The dashboard folders are fetched first, so the screen opens with a folder list
            // passed in as its DASHBOARDS extra.
            launch("DashboardList", intent(DashboardListActivity::class.java).putExtra("selected_view_name", "My Requests")
                .putParcelableArrayListExtra(DashboardListActivity.DASHBOARDS, ArrayList(runBlocking { V2ViewList.getDashboardFolders() })))
            // The report chain is dead (no caller); its screens get what CommonDateFilterFragment gives.
            launch("DateFilter", intent(DateFilterActivity::class.java).putExtra("assetReading_From", "Jan 01, 2024").putExtra("assetReading_To", "Jan 07, 2024")
                .putExtra("assetReading_tab", 0).putExtra("assetReading_tab_option", 22).putExtra("date_value", -1)
                .putExtra("assetReading_graph_period", 0).putExtra("assetReading_graph_aggr", 3).putExtra("hide_data_aggregation", false))
            launch("GraphFilter", intent(GraphFilterActivity::class.java).putExtra("assetReading_graph_period", 0)
                .putExtra("assetReading_graph_aggr", 3).putExtra("hide_data_aggregation", false))
            // These three screens are started with no extras.
            listOf(ViewReportActivity::class.java, GlobalSearchActivity::class.java, SignatureActivity::class.java).forEach { launch(it.simpleName, intent(it)) }
            launch("FloorPlanSelect", intent(FloorPlanSelectActivity::class.java).putExtra("currentFloor", Floor("Ground Floor", 21, Building("Tower A", 11), 91)))
            val now = System.currentTimeMillis()
            // The end time is the start plus 3,600,000 ms, one hour later, matching the "1 hr"
            // duration.
            launch("TimeSlotSelection", intent(TimeSlotSelectionActivity::class.java).putExtra(TimeSlotSelectionActivity.DURATION_KEY, "1 hr")
                .putExtra(TimeSlotSelectionActivity.START_TIME_KEY, now).putExtra(TimeSlotSelectionActivity.END_TIME_KEY, now + 3_600_000L)
                .putExtra(TimeSlotSelectionActivity.SELECTED_DATE, now))
            launch("LookUp", intent(LookUpActivity::class.java).putExtra("moduleName", "vendors").putExtra("labelName", "Vendor")
                .putExtra("selectedSiteId", -1L).putExtra("selectedId", -1L).putExtra("params", ""))
            // AssetSpace is started once with filterValue 1 and once with 2.
            listOf(1, 2).forEach { launch("AssetSpace $it", intent(AssetSpaceActivity::class.java).putExtra("filterValue", it).putExtra("params", "")) }
            // Every id is -1L, the same default TeamStaffActivity reads when an extra is missing.
            launch("TeamStaff", intent(TeamStaffActivity::class.java).putExtra("selectionType", "team_staff").putExtra("groupId", -1L)
                .putExtra("staffId", -1L).putExtra("siteId", -1L).putExtra("spaceId", -1L))
            launch("WebView", intent(WebViewActivity::class.java).putExtra("URL_TO_LOAD", server.baseUrl + "/files/1"))
        } finally {
            // Runs even when something outside launch's own catch throws, such as the cast in
            // forms.
            Thread.setDefaultUncaughtExceptionHandler(uncaught)
            server.stop()
        }
        // Printed on success too, listing every fragment that got a view during the run.
        println("Fragments shown: $fragmentsSeen")
        // One assertion reports the count and every failure line.
        if (failures.isNotEmpty()) fail("${failures.size} screen(s) failed:\n" + failures.joinToString("\n"))
    }
}
