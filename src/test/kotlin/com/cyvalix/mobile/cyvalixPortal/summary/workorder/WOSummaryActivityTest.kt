/*
 * Exercises the work order summary with WO_SUMMARY_BRIEF.appList set to only "service", against a
 * signed-in StubServer. openSummary reaches WOSummaryActivity for work order 101 through the
 * workorder row's click intent. Tab helpers move the ViewPager, then poll supportFragmentManager
 * for the matching fragment once its view and list exist. Sub-screens are handled the same way
 * each time: the started-for-result intent is read from the summary's shadow, the target activity
 * is built and driven, and its result is fed back with receiveResult. Assertions read the server
 * store, so each check confirms what was sent, not just what is drawn.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.model.Tasks
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.TaskSectionListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostListView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostStatusView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixWOOverviewView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixTaskDefaultListView
import com.cyvalix.mobile.cyvalixPortal.list.FragmentType
import com.cyvalix.mobile.cyvalixPortal.list.ModuleFragmentFactory
import com.cyvalix.mobile.cyvalixPortal.list.WO_SUMMARY_BRIEF
import com.cyvalix.mobile.cyvalixPortal.list.workorderList.WorkOrderItem
import com.cyvalix.mobile.cyvalixPortal.PortalSession
import com.cyvalix.mobile.cyvalixPortal.summary.rowTap
import com.cyvalix.mobile.cyvalixPortal.summary.startSignedIn
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.AddTimeActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.TaskAddActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.TaskAttachmentUpdateActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.WOSummaryActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOItemsFragment
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOItemsLaborFragment
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOLaborFragment
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOServicesFragment
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOTaskFragment
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOToolsFragment
import com.cyvalix.mobile.stubs.server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.util.Calendar
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The work order summary as another build of the portal opens it (appList without "tenant"),
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WOSummaryActivityTest {

    private lateinit var server: StubServer
    /**
     * Captured when the test instance is built, before setUp overwrites it, so tearDown can
     * restore the global value for other tests.
     */
    private val appList = WO_SUMMARY_BRIEF.appList

    @Before
    fun setUp() {
        server = startSignedIn()
        WO_SUMMARY_BRIEF.appList = listOf("service")
    }

    @After
    fun tearDown() {
        WO_SUMMARY_BRIEF.appList = appList
        server.stop()
    }

    @Test
    fun workOrderRowOpensTheSummaryWhoseTasksAreUpdatedAndAdded() {
        val summary = openSummary()
        val pager = summary.findViewById<ViewPager>(R.id.fwrdvViewPager)
        // The tab order matters: the helpers below address the tasks tab as page 1 and the items
        // and labour tab as page 2.
        assertEquals(listOf("Summary", "Tasks", "Items & Labors", "Activities"), (0..3).map { pager.adapter!!.getPageTitle(it).toString() })
        assertEquals("Air conditioning not cooling in Meeting Room 1", summary.findViewById<TextView>(R.id.fwrdvTitle).text.toString())
        // Inside this class's waitFor, takeIf returns null until the condition holds, so the
        // lambda both tests and returns a value.
        waitFor("overview") { summary.findViewById<CyvalixWOOverviewView>(R.id.fwoverv).primaryField.takeIf { it.startsWith("Air conditioning") } }
        waitFor("estimated duration") { summary.findViewById<TextView>(R.id.timeEstimatedDuration).text.toString().takeIf { it == "2 hr 00 min" } }

        val tasks = tasksTab(summary)
        assertEquals(listOf("Inspection", "Tasks"), tasks.titleList.map { it.name })
        val list = summary.findViewById<android.widget.ExpandableListView>(R.id.task_sections_list_view)

        // status: the first task is closed and the status card counts it
        tasks.getChildView(0, 0, false, null, list).findViewById<ImageView>(R.id.task_status_icon).performClick()
        // getChildView builds the row for section 0, child 0 straight from the adapter, attached
        // to the real list, so its click handler is the production one. The store's task 301 must
        // then be of type CLOSED.
        assertEquals("CLOSED", task(301).getAsJsonObject("status").get("type").asString)
        assertEquals("1/3", summary.findViewById<TextView>(R.id.ratioTxt).text.toString())

        // input: a number typed into the second task is sent
        val input = tasks.getChildView(0, 1, false, null, list).findViewById<EditText>(R.id.et_input)
        input.setText("18.5")
        // The editor action is sent after setText. The value is then polled on task 302 in the
        // store, where a JSON null still counts as not sent.
        input.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertEquals("18.5", waitFor("input sent") { task(302).get("inputValue")?.takeIf { !it.isJsonNull }?.asString })

        // add task from the menu; its result reopens the summary on the tasks tab
        shadowOf(summary).clickMenuItem(R.id.wo_add_task)
        // The request intent is kept because receiveResult below must be given the same intent.
        val addIntent = shadowOf(summary).nextStartedActivityForResult.intent
        val add = Robolectric.buildActivity(TaskAddActivity::class.java, addIntent).setup().get()
        add.findViewById<EditText>(R.id.taskNameTxt).setText("Check the drain line")
        add.findViewById<android.widget.Button>(R.id.saveTaskbtn).performClick()
        // The new task must be stored under subject "Check the drain line" with parentTicketId
        // 101, this work order.
        assertTrue(server.store.tasks.any { it.get("subject").asString == "Check the drain line" && it.get("parentTicketId").asLong == 101L })
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The result is posted with no data. The summary must then finish and start a new instance
        // whose intent carries isFromTasks = true.
        shadowOf(summary).receiveResult(addIntent, Activity.RESULT_OK, null)
        assertTrue(summary.isFinishing)
        assertTrue(shadowOf(summary).nextStartedActivity.getBooleanExtra("isFromTasks", false))
    }

    @Test
    fun taskPhotosBeforeAndAfterAndTaskRemarksAreSent() {
        val summary = openSummary()
        val tasks = tasksTab(summary)
        val list = summary.findViewById<android.widget.ExpandableListView>(R.id.task_sections_list_view)

        // the picture icon's screen: a new "before" and a new "after" photo are both uploaded
        tasks.getChildView(0, 1, false, null, list).findViewById<ImageView>(R.id.task_list_pictue).performClick()
        // The picture icon for task 302, the same child as the input row, starts the photo screen
        // for a result.
        val photos = Robolectric.buildActivity(TaskAttachmentUpdateActivity::class.java, shadowOf(summary).nextStartedActivityForResult.intent).setup().get()
        // Waits until the before-slot's progress indicator is no longer visible, which marks the
        // slots as loaded.
        waitFor("the slots") { photos.findViewById<View>(R.id.beforeProgress).takeIf { it.visibility != View.VISIBLE } }
        listOf(R.id.beforeLayout to "before.jpg", R.id.afterLayout to "after.jpg").forEach { (slot, name) ->
            photos.findViewById<View>(slot).performClick()
            // A 2×2 RGB JPEG is written into the cache directory, so the returned Uri points at a
            // real, decodable file.
            val picked = File(photos.cacheDir, name).also { ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "jpg", it) }
            shadowOf(photos).receiveResult(shadowOf(photos).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        }
        photos.findViewById<View>(R.id.confirmButton).performClick()
        waitFor("the uploads") { photos.isFinishing.takeIf { it } }
        // Exactly two attachments must be stored for task 302, with type 1 for before and 2 for
        // after, in that order.
        assertEquals(listOf(1L, 2L), server.store.attachments("taskattachments", 302).map { it.asJsonObject["type"].asLong })

        // the same screen with its remarks section: the typed remarks are saved on the task
        tasks.onTaskDataUpdateInvoked(tasks.getChild(0, 1) as Tasks, true, false)
        val remarks = Robolectric.buildActivity(TaskAttachmentUpdateActivity::class.java, shadowOf(summary).nextStartedActivityForResult.intent).setup().get()
        remarks.findViewById<EditText>(R.id.remarksValue).setText("Filter replaced")
        remarks.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals("Filter replaced", waitFor("the remarks") { task(302).get("remarks")?.takeIf { !it.isJsonNull }?.asString })
    }

    @Test
    fun costItemAndToolAreAddedAndRemovedWithTotalsFromTheServerAndToolTimeIsSet() {
        // a custom cost from the dialog
        var summary = openSummary()
        // Opens the custom cost dialog. ShadowDialog.getLatestDialog then returns that dialog.
        costsTab(summary).requireView().findViewById<View>(R.id.addAddtnlCost).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.customName).setText("Parking")
        dialog.findViewById<EditText>(R.id.costValue).setText("7.5")
        dialog.findViewById<View>(R.id.addCostBtn).performClick()
        // Waits until "Parking" is listed, then returns the total shown at that moment.
        waitFor("cost") { totalShown(summary).takeIf { summary.costNames().contains("Parking") } }
        // The shown total must equal the sum of the store's cost rows for 101, within 0.001, so
        // the screen takes its total from the server.
        assertEquals(serverTotal(), totalShown(summary), 0.001)
        // its row's delete icon removes it
        val costs = costsTab(summary).requireView().findViewById<CyvalixCostStatusView>(R.id.fcsv)
        // Expands the cost list so its rows are laid out and can be found by position.
        costs.findViewById<View>(R.id.arrowDownImg).performClick()
        val parking = waitFor("Parking row") { (0 until costs.adapter!!.itemCount).map { row(costs.recyclerView!!, it) }.firstOrNull { it.findViewById<TextView>(R.id.costName_tv).text == "Parking" } }
        parking.findViewById<View>(R.id.deleteRow).performClick()
        waitFor("cost removed") { totalShown(summary).takeIf { "Parking" !in summary.costNames() } }
        // After deleting "Parking", only custom cost 401, which existed before the test, remains
        // in the store.
        assertEquals(listOf(401L), server.store.customCosts.map { it.get("id").asLong })
        assertEquals(serverTotal(), totalShown(summary), 0.001)

        // an item: first tap adds one of "Air filter 24x24"
        summary = openSummary()
        addLine(summary, 0, WOItemsFragment::class.java) { add -> row(add.findViewById(R.id.recyclerview), 0).findViewById<View>(R.id.addQ_tv).performClick() }
        // Two item lines mean the one already on 101 plus the line just added.
        assertEquals(2, server.store.linesOf("workorderItems", 101).size)
        waitFor("item total") { totalShown(summary).takeIf { Math.abs(it - serverTotal()) < 0.001 } }
        removeFirstLine(openSummary(), 0, WOItemsFragment::class.java)
        waitFor("item removed") { server.store.linesOf("workorderItems", 101).size.takeIf { it == 1 } }

        // a tool, then its return time through AddTimeActivity
        summary = openSummary()
        addLine(summary, 3, WOToolsFragment::class.java) { add -> row(add.findViewById(R.id.recyclerview), 0).findViewById<View>(R.id.addQ_tv).performClick() }
        // single() throws unless exactly one tool line exists after the add. Its issueTime is the
        // base for the end date.
        val tool = server.store.linesOf("workorderTools", 101).single()
        summary = openSummary()
        val tools = lines(summary, 3, WOToolsFragment::class.java)
        row(tools.requireView().findViewById(R.id.cost_list_view), 0).findViewById<View>(R.id.startTimeLL).performClick()
        val timeRequest = shadowOf(summary).nextStartedActivityForResult.intent
        val time = Robolectric.buildActivity(AddTimeActivity::class.java, timeRequest).setup().get()
        time.findViewById<View>(R.id.addTimeEnd).performClick()
        // The end date is the issue day plus one, in the default time zone.
        val day = Calendar.getInstance().apply { timeInMillis = tool.get("issueTime").asLong; add(Calendar.DAY_OF_MONTH, 1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the date dialog's callbacks, so the time dialog is the
        // latest dialog when fetched next.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(10, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        time.findViewById<View>(R.id.addTimeDone).performClick()
        val end = shadowOf(time).resultIntent.getLongExtra("endTime", -1)
        // Expected end is the chosen day at 10:30:00.000. Seconds and milliseconds are cleared
        // because the pickers set only hour and minute.
        assertEquals(day.apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis, end)
        shadowOf(summary).receiveResult(timeRequest, Activity.RESULT_OK, shadowOf(time).resultIntent)
        // The return time reaches the server only when doneBtn is pressed, after the result has
        // been received.
        tools.requireView().findViewById<View>(R.id.doneBtn).performClick()
        waitFor("return time") { server.store.linesOf("workorderTools", 101).single().get("returnTime").asLong.takeIf { it == end } }
        removeFirstLine(openSummary(), 3, WOToolsFragment::class.java)
        waitFor("tool removed") { server.store.linesOf("workorderTools", 101).takeIf { it.isEmpty() } }
    }

    @Test
    fun labourAndServiceAreAddedAndRemoved() {
        // Picks the labour at row 1 of the add screen. The assertion below expects labour ids 1
        // and 2, so one line already existed.
        addLine(openSummary(), 2, WOLaborFragment::class.java) { add -> row(add.findViewById(R.id.recyclerview), 1).findViewById<View>(R.id.lbrSelBtn).performClick() }
        assertEquals(listOf(1L, 2L), server.store.linesOf("workorderLabour", 101).map { it.getAsJsonObject("labour").get("id").asLong })
        removeFirstLine(openSummary(), 2, WOLaborFragment::class.java)
        waitFor("labour removed") { server.store.linesOf("workorderLabour", 101).size.takeIf { it == 1 } }

        addLine(openSummary(), 1, WOServicesFragment::class.java) { add -> row(add.findViewById(R.id.recyclerview), 0).findViewById<View>(R.id.lbrSelBtn).performClick() }
        assertEquals(1, server.store.linesOf("workorderService", 101).size)
        removeFirstLine(openSummary(), 1, WOServicesFragment::class.java)
        waitFor("service removed") { server.store.linesOf("workorderService", 101).takeIf { it.isEmpty() } }
    }

    @Test
    fun approvalOfAPendingWorkOrderIsSentAndTheSummaryReloads() {
        // Marks record 101 as pending approval by adding approvalFlowId. The write holds the
        // store's monitor, so it cannot interleave with other code synchronized on the store.
        synchronized(server.store) { server.store.record(101)!!.second.addProperty("approvalFlowId", 1) }
        // a crash of the app's main thread (an exception no one catches) is kept here
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Collects uncaught exceptions on this thread instead of letting them end the test. The
        // previous handler is restored in finally.
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val summary = openSummary()
            val approve = summary.findViewById<TextView>(R.id.approve)
            waitFor("the approval card") { approve.takeIf { it.isShown && it.text == "Approve" } }
            approve.performClick()
            // The approval counts as sent once approvalFlowId is gone from the stored record.
            waitFor("the approval sent") { server.store.record(101)!!.second.takeIf { !it.has("approvalFlowId") } }
            waitFor("the reloaded overview") { summary.findViewById<CyvalixWOOverviewView>(R.id.fwoverv).primaryField.takeIf { it.startsWith("Air conditioning") } }
            // An empty list proves no exception went uncaught while the screen approved and
            // reloaded.
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            main.uncaughtExceptionHandler = handler
        }
    }

    private fun tasksTab(summary: WOSummaryActivity<*>): TaskSectionListAdapter {
        // Selecting page 1 makes the pager create the tasks fragment. Its adapter is then polled
        // until the view exists.
        summary.findViewById<ViewPager>(R.id.fwrdvViewPager).currentItem = 1
        return waitFor("tasks") {
            summary.supportFragmentManager.fragments.filterIsInstance<WOTaskFragment>().firstNotNullOfOrNull {
                it.view?.findViewById<CyvalixTaskDefaultListView>(R.id.ftlv)?.expandableListAdapter
            }
        }
    }

    /**
     * Sum of the cost field over every cost row the store holds for work order 101.
     */
    private fun serverTotal() = server.store.costRows(101).sumOf { it.get("cost").asDouble }

    private fun costsTab(summary: WOSummaryActivity<*>): WOItemsLaborFragment {
        summary.findViewById<ViewPager>(R.id.fwrdvViewPager).currentItem = 2
        return waitFor("costs") {
            // A non-null costsList on the status view is the sign that the costs tab has loaded.
            // Every call re-selects page 2.
            summary.supportFragmentManager.fragments.filterIsInstance<WOItemsLaborFragment>()
                .firstOrNull { it.view?.findViewById<CyvalixCostStatusView>(R.id.fcsv)?.costsList != null }
        }
    }

    /**
     * Each call goes through costsTab, so it also switches the pager to the costs tab.
     */
    private fun totalShown(summary: WOSummaryActivity<*>) = costsTab(summary).requireView().findViewById<CyvalixCostStatusView>(R.id.fcsv).getTotalWOCost()

    private fun WOSummaryActivity<*>.costNames() = costsTab(this).requireView().findViewById<CyvalixCostStatusView>(R.id.fcsv).costsList!!.map { it.name }

    /** The fragment of the items and labour tab at the given position, once its list is loaded. */
    private fun lines(summary: WOSummaryActivity<*>, tab: Int, type: Class<out Fragment>): Fragment {
        // The inner items_viewpager is looked up only after the costs tab has been shown and
        // loaded.
        costsTab(summary)
        // Waits for the inner pager to get an adapter before changing its page, because setting
        // currentItem earlier would not reach a created fragment.
        waitFor("tabs") { summary.findViewById<ViewPager>(R.id.items_viewpager)?.adapter }.let { summary.findViewById<ViewPager>(R.id.items_viewpager).currentItem = tab }
        return waitFor("lines") {
            // The fragment must be of the requested class and have its cost list adapter attached.
            summary.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view?.findViewById<CyvalixCostListView>(R.id.fclv)?.recyclerViewAdapter != null }
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null until the row is laid out, so it is polled.
     */
    private fun row(list: RecyclerView, position: Int): View = waitFor("row $position") { list.findViewHolderForAdapterPosition(position)?.itemView }

    /** Adds a line through the tab's add screen and hands its result back to the summary. */
    private fun addLine(summary: WOSummaryActivity<*>, tab: Int, type: Class<out Fragment>, pick: (Activity) -> Unit) {
        lines(summary, tab, type).requireView().findViewById<View>(R.id.add_cost_data).performClick()
        val request = shadowOf(summary).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val add = Robolectric.buildActivity(Class.forName(request.component!!.className) as Class<Activity>, request).setup().get()
        pick(add)
        add.findViewById<View>(R.id.doneBtn).performClick()
        // Waits for the add screen to finish before its result code and data are read.
        waitFor("add screen done") { add.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        shadowOf(summary).receiveResult(request, Activity.RESULT_OK, shadowOf(add).resultIntent)
    }

    /** Selects the first line with a long press and removes it through the menu. */
    private fun removeFirstLine(summary: WOSummaryActivity<*>, tab: Int, type: Class<out Fragment>) {
        // A long press on the first row enters selection mode, which shows the remove menu item.
        row(lines(summary, tab, type).requireView().findViewById(R.id.cost_list_view), 0).performLongClick()
        waitFor("menu") { summary.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.inventory_remove)?.takeIf { it.isVisible } }
        summary.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.inventory_remove, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the confirm click's posted work run before the caller checks the store.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws NoSuchElementException if the store has no task with that id.
     */
    private fun task(id: Long) = server.store.tasks.first { it.get("id").asLong == id }

    /** A work order list row opens WOSummaryActivity, which is started here with that intent. */
    private fun openSummary(): WOSummaryActivity<*> {
        val type = ModuleFragmentFactory.getFragmentType("workorder")
        // Guards the lookup: the "workorder" module must resolve to WORK_ORDER before its click
        // handler is used.
        assertEquals(FragmentType.WORK_ORDER, type)
        val intent = rowTap { type.onItemClick(it, Navigator(ViewType(moduleName = "workorder"), WorkOrderItem(id = 101)), 0) }
        val summary = Robolectric.buildActivity(WOSummaryActivity::class.java, intent).setup().get()
        // Returns only once the main pager has an adapter, the point where the tab helpers can
        // select pages.
        waitFor("summary") { summary.findViewById<ViewPager>(R.id.fwrdvViewPager).adapter }
        return summary
    }

    private fun <T> waitFor(what: String, get: () -> T?): T {
        var value: T? = null
        // Keeps the last non-null value produced by get. value!! throws if PortalSession.waitFor
        // returns without the condition ever passing.
        PortalSession.waitFor(what) { get()?.also { value = it } != null }
        return value!!
    }
}
