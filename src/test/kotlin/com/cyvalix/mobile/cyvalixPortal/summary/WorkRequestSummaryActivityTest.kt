/*
 * Drives the work request summary screen opened from a work request row. It covers status
 * transitions from the action button, the approval card's reject path, removal of summary rows and
 * comments, and rebuilding after recreate(). openScreen builds WorkRequestSummaryActivity from the
 * intent captured from FragmentType.WORK_REQUEST.onItemClick, and it waits for the main field to
 * have text so every test starts from a loaded record. Transitions that carry a form take the
 * started-for-result form intent from the activity's shadow and post a RESULT_OK result with a
 * JSON "data" extra. The test then waits for the status the screen shows afterwards.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixSummaryWorkRequestView
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import com.cyvalix.mobile.cyvalixPortal.list.FragmentType
import com.cyvalix.mobile.cyvalixPortal.list.workRequestList.WorkRequestItem
import com.cyvalix.mobile.stubs.server.StubServer
import com.cyvalix.mobile.cyvalixPortal.PortalSession.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The work request summary tab (J21, J23, J24): 101 is Assigned, 104 waits for approval. */
@RunWith(RobolectricTestRunner::class)
class WorkRequestSummaryActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns only the activity. openScreen returns the controller, for the rotation test.
     */
    private fun open(id: Long) = openScreen(id).get()

    private fun openScreen(id: Long): ActivityController<WorkRequestSummaryActivity<*>> {
        val intent = rowTap { FragmentType.WORK_REQUEST.onItemClick(it, Navigator(ViewType(moduleName = "workorder"), WorkRequestItem(id = id)), 0) }
        val screen = Robolectric.buildActivity(WorkRequestSummaryActivity::class.java, intent).setup()
        // Waits for any non-empty main field, not a particular value, so the helper works for
        // every record id.
        waitFor("the summary") { screen.get().findViewById<TextView>(R.id.tvMainField).text.isNotEmpty() }
        return screen
    }

    /**
     * Reads a TextView's current text as a String so it can be compared with assertEquals and ==.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun stateButtonsMoveTheRequestThroughItsForm() {
        val activity = open(101)
        assertEquals("Air conditioning not cooling in Meeting Room 1", activity.text(R.id.tvMainField))
        assertEquals("Assigned", activity.text(R.id.tvStatus))
        // The category row is polled rather than asserted, because it can arrive after the main
        // fields. The match relies on SummaryItem equality with ("Category", "HVAC").
        waitFor("the category label") { activity.findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).list!!.contains(SummaryItem("Category", "HVAC")) }

        val action = activity.findViewById<Button>(R.id.actionBtn)
        // The button's label is expected to follow the state. It reads Start Work while the
        // request is Assigned, and Resolve once it is in progress.
        waitFor("Start Work") { action.text == "Start Work" }
        action.performClick()
        waitFor("Work in Progress") { activity.text(R.id.tvStatus) == "Work in Progress" }

        // "Resolve" has a form: it opens the form screen, whose values come back as "data".
        waitFor("Resolve") { action.text == "Resolve" }
        action.performClick()
        // Clicking Resolve starts ModuleFormActivity for a result, taken here from the shadow's
        // queue of started activities. The status does not change yet.
        val form = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ModuleFormActivity::class.java.name, form.intent.component?.className)
        // The form screen is never run. Its result is posted straight back with formId 13 and a
        // comment in the "data" extra.
        shadowOf(activity).receiveResult(form.intent, Activity.RESULT_OK,
            Intent().putExtra("data", """{"formId":13,"comment":"Reset the thermostat"}"""))

        waitFor("Resolved") { activity.text(R.id.tvStatus) == "Resolved" }
    }

    @Test
    fun summaryRowsAndCommentsCanBeRemovedToTheLast() {
        val activity = open(101)
        val summary = activity.findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv)
        waitFor("the category label") { summary.list!!.contains(SummaryItem("Category", "HVAC")) }
        // The count is taken after loading, so the removal is checked relative to however many
        // rows the record has.
        val rows = summary.getItems().size
        summary.removeItem(summary.getItems().first())
        waitFor("one row less") { summary.getItems().size == rows - 1 }
        // removeAll is checked with no wait, so it must empty the list synchronously.
        summary.removeAll()
        assertTrue(summary.getItems().isEmpty())

        val comments = activity.findViewById<CyvalixListView<*, *>>(R.id.flvComments)
        waitFor("the comment") { comments.getItems().size == 1 }
        comments.removeAll()
        assertTrue(comments.getItems().isEmpty())
        // With no comments left, the RecyclerView itself must be hidden, not just empty.
        assertFalse(comments.recyclerView.isShown)
    }

    @Test
    fun theSummaryAndItsActivitiesComeBackAfterARotation() {
        val screen = openScreen(101)
        screen.recreate()
        waitFor("the summary again") { screen.get().text(R.id.tvMainField) == "Air conditioning not cooling in Meeting Room 1" }
    }

    @Test
    fun approvalIsRejected() {
        val activity = open(104)
        val reject = activity.findViewById<TextView>(R.id.reject)
        waitFor("the approval card") { reject.isShown && reject.text == "Reject" }
        // The description combines the pending step's name with the approver role, as shown for
        // record 104.
        assertEquals("Approval pending Facility manager approval with Facility Manager", activity.text(R.id.approval_desc))
        reject.performClick()
        // Reject has a form; the form screen hands back the transition id with the values.
        val form = shadowOf(activity).nextStartedActivityForResult
        // The request must be flagged as coming from the approval card.
        assertEquals(true, form.intent.getBooleanExtra("isFromApproval", false))
        // The transitionId from the request is handed back unchanged together with formId 14. The
        // -1 default applies only if the request lacks the extra.
        shadowOf(activity).receiveResult(form.intent, Activity.RESULT_OK, Intent()
            .putExtra("transitionId", form.intent.getLongExtra("transitionId", -1))
            .putExtra("data", """{"formId":14,"comment":"Not this quarter"}"""))

        waitFor("the rejected state") { activity.text(R.id.tvStatus) == "Rejected" }
    }
}
