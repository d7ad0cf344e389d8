/*
 * Checks the More page of the home screen against a stub server. The page is reached by moving the
 * home pager to its last item, and it lists the remaining tab groups. A tab there opens in
 * MoreActivity as a module list. Logout, once confirmed, clears the token and the server session
 * and restarts at SplashActivity with the task cleared.
 */
package com.cyvalix.mobile.cyvalixPortal.moreFragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.MainActivity
import com.cyvalix.mobile.cyvalixPortal.PortalSession
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.SplashActivity
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ModuleListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {

    private val server = PortalSession.startServer()

    @After
    fun stop() = server.stop()

    private fun openMore(main: MainActivity): MoreFragment {
        val pager = main.findViewById<ViewPager2>(R.id.viewpager)
        // The More page is the pager's last item. Switching without smooth scroll is immediate,
        // but the fragment resumes later, hence the wait.
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        PortalSession.waitFor("the More page") { main.supportFragmentManager.fragments.any { it is MoreFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().first { it.isResumed }
    }

    @Test
    fun moreListsTheOtherTabGroupsAndOpensATab() {
        val main = PortalSession.openHome(server)
        val list = openMore(main).requireView().findViewById<ExpandableListView>(R.id.expandable_list)
        val adapter = list.expandableListAdapter as MoreFragmentAdapter
        assertEquals(listOf("Requests", "Community", "Facilities"), (0 until adapter.groupCount).map { adapter.getGroup(it) })

        list.expandGroup(1)
        val child = adapter.getChildView(1, 0, false, null, list)
        // Flat position 2 works out as follows: Requests, collapsed, is row 0, Community is row 1
        // and its first child is row 2. So this clicks the first tab of Community.
        list.performItemClick(child, 2, 0)

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MoreActivity::class.java.name, opened.component?.className)
        val tab = opened.getParcelableExtra<WebTabItem>("webTabItem")!!
        assertEquals("Announcements", tab.name)
        // Starting MoreActivity from the captured intent confirms the tab opens as a module list.
        val screen = Robolectric.buildActivity(MoreActivity::class.java, opened).setup().get()
        assertTrue(screen.supportFragmentManager.fragments.single() is ModuleListFragment)
    }

    @Test
    fun logoutClearsTheSessionAndReturnsToTheStart() {
        val main = PortalSession.openHome(server)
        openMore(main).requireView().findViewById<TextView>(R.id.tvLogout).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var restart: Intent? = null
        // Logout completes asynchronously, so the test polls for the restart intent.
        PortalSession.waitFor("the restart") { restart = shadowOf(main).nextStartedActivity; restart != null }
        assertEquals(SplashActivity::class.java.name, restart!!.component?.className)
        assertTrue(restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Logout leaves an empty token, not null. The preference helper must exist for this to
        // pass, since a null helper gives null.
        assertEquals("", Cyvalix.preferenceHelper?.authToken)
        // The server no longer holds the session, which shows the logout call reached it.
        assertFalse("test-session" in server.store.sessions)
    }
}
