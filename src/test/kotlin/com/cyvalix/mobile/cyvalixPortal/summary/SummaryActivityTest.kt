/*
 * Tests the generic summary screen against a signed-in stub server that is recreated for each
 * test. open() first loads the work permit list so module meta, rows and lookups are cached. It
 * then runs the custom default row click on a throwaway host to capture the intent, builds
 * SummaryActivity from it and waits for the main field. Each test drives one control (state
 * buttons, approval, comments or attachments) and polls until the screen or the server store
 * reflects the change.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixSummaryView
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.list.FragmentType
import com.cyvalix.mobile.cyvalixPortal.list.customDefaultList.CustomDefaultItem
import com.cyvalix.mobile.stubs.server.StubServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import com.cyvalix.mobile.cyvalixPortal.PortalSession.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The generic summary (J20, J23-J26) on work permits: 111 is Active, 112 waits for approval. */
@RunWith(RobolectricTestRunner::class)
class SummaryActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // startSignedIn starts the server, signs in, fills in the tenant preferences and
        // initializes the core library, so screens open as a signed-in tenant.
        server = startSignedIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(id: Long): SummaryActivity {
        loadList("workpermit")
        // The tap runs on a plain host activity, and rowTap returns the intent that tap started.
        val intent = rowTap { FragmentType.CUSTOM_DEFAULT.onItemClick(it, Navigator(ViewType(moduleName = "workpermit"), CustomDefaultItem(id = id)), 0) }
        assertEquals(SummaryActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(SummaryActivity::class.java, intent).setup().get()
        // The main field fills in only once the record has loaded.
        waitFor("the summary") { activity.findViewById<TextView>(R.id.tvMainField).text.isNotEmpty() }
        return activity
    }

    private fun SummaryActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun SummaryActivity.comments() = findViewById<CyvalixListView<CommentItem, CommentVH>>(R.id.flvComments).getItems()

    @Test
    fun rowOpensTheRecordAndItsStateButtonMovesIt() {
        val activity = open(111)
        assertEquals("Hot work - kitchen fit-out", activity.text(R.id.tvMainField))
        assertEquals("Welding of the extraction hood.", activity.text(R.id.tvMainFieldDesc))
        assertEquals("Active", activity.text(R.id.tvStatus))
        // An enum field shows its label, not its key
        waitFor("the permit type") { activity.findViewById<CyvalixSummaryView>(R.id.fsv).list!!.contains(SummaryItem("Type", "Hot work")) }

        val button = activity.findViewById<Button>(R.id.defaultactionBtn)
        // The label and the enabled state arrive with the record's transitions, so the test polls
        // for both.
        waitFor("the state button") { button.text == "Close Permit" && button.isEnabled }
        button.performClick()

        waitFor("the new state") { activity.text(R.id.tvStatus) == "Closed" }
    }

    @Test
    fun aLaterStateButtonMovesTheRecordOfItsOwnModule() {
        // A second transition out of Active, so the permit gets an extra state button besides "Close Permit".
        synchronized(server.store) {
            (server.store.mods["workpermit"]!!.transitions as MutableList<JsonObject>).add(
                JsonParser.parseString("{\"id\": 112, \"name\": \"Suspend Permit\", \"from\": 12, \"to\": 11}").asJsonObject)
        }
        // Opened after the transition is added, so the summary's load already sees it.
        val activity = open(111)
        val extra = activity.findViewById<LinearLayout>(R.id.defaultextraBtnLayout)
        // Exactly one extra button is expected: Close Permit keeps the main slot and the added
        // transition takes the extra row.
        waitFor("the extra state button") { extra.childCount == 1 && (extra.getChildAt(0) as Button).text == "Suspend Permit" }
        extra.getChildAt(0).performClick()

        waitFor("the new state") { activity.text(R.id.tvStatus) == "Requested" }
    }

    @Test
    fun approvalIsApproved() {
        val activity = open(112)
        val approve = activity.findViewById<TextView>(R.id.approve)
        waitFor("the approval card") { approve.isShown && approve.text == "Approve" }
        assertEquals("Approval pending Permit approval with Priya Menon", activity.text(R.id.approval_desc))
        approve.performClick()

        // Approving moves record 112 from waiting for approval to Active.
        waitFor("the approved state") { activity.text(R.id.tvStatus) == "Active" }
    }

    @Test
    fun commentIsAddedAndEmptyCommentIsNotSent() {
        val activity = open(111)
        activity.findViewById<LinearLayout>(R.id.linearCommentCustom).performClick()
        // Sending with an empty box must not create a note.
        activity.findViewById<ImageButton>(R.id.btnCommentCustom).performClick()
        Thread.sleep(200)
        // A fixed 200 ms pause followed by draining the main looper gives any send time to land
        // before the store is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, server.store.notes("workpermitnotes", 111).size())

        activity.findViewById<EditText>(R.id.etvCommentCustom).setText("Extraction fan switched off")
        activity.findViewById<ImageButton>(R.id.btnCommentCustom).performClick()

        waitFor("the comment") { activity.comments().any { it.content == "Extraction fan switched off" } }
    }

    @Test
    fun attachmentIsUploadedAndShown() {
        val activity = open(111)
        activity.findViewById<LinearLayout>(R.id.linearAttachment).performClick()
        // Tapping attachment starts a chooser for a result, and the shadow records that request so
        // a result can be fed back.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        val picked = File(activity.cacheDir, "permit.pdf").apply { writeText("%PDF-1.4 permit") }

        // receiveResult matches the recorded request by its intent and delivers RESULT_OK with the
        // picked file's URI, as a picker would.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        val attachments = activity.findViewById<CyvalixListView<*, *>>(R.id.cyvalixListView)
        waitFor("the attachment") { attachments.getItems().size == 1 }
        val stored = server.store.attachments("workpermitattachments", 111)
        assertEquals("application/pdf", stored[0].asJsonObject["contentType"].asString)

        // The camera writes the photo to the capture intent's EXTRA_OUTPUT and answers with no data.
        activity.findViewById<LinearLayout>(R.id.linearAttachment).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The capture intent is the chooser's first initial intent, and the URI it gives the
        // camera to write to is read from it.
        val capture = camera.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The bytes are written to the app's external Pictures directory under the URI's last path
        // segment, where the test expects the app to read the photo.
        File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).writeBytes(byteArrayOf(-1, -40, -1, -39))
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)

        waitFor("the photo") { attachments.getItems().size == 2 }
        // The second stored attachment is the photo, uploaded after the PDF.
        assertEquals("image/jpeg", stored[1].asJsonObject["contentType"].asString)
    }
}
