/*
 * Drives the signed-in home screen against StubServer: PortalSession.openHome signs in, runs
 * SplashActivity and builds the MainActivity it starts, so each test begins with the favourite
 * tabs laid out. The tests check the bottom bar and pager, which fragment MainViewPagerAdapter
 * gives each tab type, the web tab's JSReceiver bridge starting DrillDownActivity pages, and the
 * hourly layout check that offers a restart.
 */
package com.cyvalix.mobile.cyvalixPortal

import android.content.DialogInterface
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.dashboard.fragments.DashboardFragment
import com.cyvalix.mobile.cyvalixPortal.drillActivity.DrillDownActivity
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.FloorPlanFragment
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ModuleListFragment
import com.cyvalix.mobile.cyvalixPortal.moreFragment.MoreFragment
import com.cyvalix.mobile.cyvalixPortal.serviceCatalog.ServiceCatalogFragment
import com.cyvalix.mobile.cyvalixPortal.util.MainViewPagerAdapter
import com.cyvalix.mobile.cyvalixPortal.webtab.EmptyFragment
import com.cyvalix.mobile.cyvalixPortal.webtab.WebviewFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val server = PortalSession.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun favouriteTabsFillTheBottomBarAndTheLastPageIsMore() {
        val main = PortalSession.openHome(server)

        val menu = main.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
        val titles = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        // The four favourite tabs from the seed, in order, with More appended last.
        assertEquals(listOf("Work Request", "Service Catalog", "Dashboard", "Home", "More"), titles)
        val pager = main.findViewById<ViewPager2>(R.id.viewpager)
        val adapter = pager.adapter as MainViewPagerAdapter
        // The last pager page, the one matching More, is a MoreFragment.
        assertTrue(adapter.createFragment(adapter.itemCount - 1) is MoreFragment)

        // Choosing a tab shows its page.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = menu.getItem(3).itemId
        // Choosing the fourth bar item moves the pager to index 3, so bar items and pages share
        // positions.
        assertEquals(3, pager.currentItem)
    }

    @Test
    fun eachTabTypeOpensItsPage() {
        val main = PortalSession.openHome(server)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Work Request (type 1), Service Catalog (8), Dashboard (7), Home (12).
        listOf(ModuleListFragment::class, ServiceCatalogFragment::class, DashboardFragment::class, WebviewFragment::class)
            .forEachIndexed { i, page ->
                bar.selectedItemId = bar.menu.getItem(i).itemId
                // Waits for the page to be resumed, not just created, because ViewPager2 keeps
                // neighbouring pages created but below resumed.
                PortalSession.waitFor("page $i") { main.supportFragmentManager.fragments.any { page.isInstance(it) && it.isResumed } }
            }
        // A floor map tab gets the floor plan; a type the app does not show gets an empty page.
        fun page(type: Int, name: String): Fragment =
            MainViewPagerAdapter(main, listOf(WebTabItem(null, type = type, name = name), WebTabItem(null)), hashMapOf(), 0).createFragment(0)
        // Type 8 gives FloorPlanFragment when named "Floor Map", while the Service Catalog tab
        // above, also type 8, gave ServiceCatalogFragment, so the name takes part in the choice.
        assertTrue(page(8, "Floor Map") is FloorPlanFragment)
        assertTrue(page(3, "Reports") is EmptyFragment)
    }

    @Test
    fun theWebTabsPageNavigatesThroughTheBridge() {
        val main = PortalSession.openHome(server)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        bar.selectedItemId = bar.menu.getItem(3).itemId
        PortalSession.waitFor("the Home web tab") { main.supportFragmentManager.fragments.any { it is WebviewFragment && it.isResumed } }
        val web = main.supportFragmentManager.fragments.first { it is WebviewFragment && it.isResumed }.requireView().findViewById<WebView>(R.id.webview)
        // The fragment registers a JavaScriptReceiver under the name "JSReceiver"; calling
        // emitEvent on it directly does what a call from the page's script would.
        val page = shadowOf(web).getJavascriptInterface("JSReceiver") as WebviewFragment.JavaScriptReceiver

        page.emitEvent("navigate", "{\"pageType\":\"LIST\",\"moduleName\":\"peopleannouncement\"}")
        // Robolectric records a started activity without launching it, so the intent is read here
        // and built by hand on the next line.
        val list = shadowOf(main).nextStartedActivity
        assertEquals("Announcements", list.getParcelableExtra<WebTabItem>("webTabItem")!!.name)
        // The list page holds a single fragment, a ModuleListFragment.
        assertTrue(Robolectric.buildActivity(DrillDownActivity::class.java, list).setup().get().supportFragmentManager.fragments.single() is ModuleListFragment)

        // The page names the first floor; the user's desk is on the ground floor, where the map opens by default.
        page.emitEvent("navigate", "{\"moduleName\":\"floormap\",\"floorId\":22,\"buildingId\":11,\"indoorFloorPlanId\":92,\"userDeskId\":95}")
        // Built by hand from the recorded intent, since nothing launched it.
        val map = Robolectric.buildActivity(DrillDownActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        PortalSession.waitFor("the page's floor") { map.findViewById<TextView>(R.id.toolbarTitleTxt).text.toString() == "Tower A - First Floor" }

        page.emitEvent("navigate", "{\"pageType\":\"LIST\",\"moduleName\":\"tenantcontracts\"}")
        // A module the user may not see shows this permission dialog.
        assertEquals("You don't have permission to access this page", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun aNewLayoutVersionAsksToReloadAtTheHourlyCheck() {
        val main = PortalSession.openHome(server)
        // Raises the seed layout's versionNumber under the store's lock, since the server answers
        // on other threads; the next layout fetch then sees a newer version than the one loaded.
        synchronized(server.store) { server.store.seed.getAsJsonObject("layout").addProperty("versionNumber", 4) }

        // Moves the main looper's clock on one hour so the delayed hourly check runs at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        PortalSession.waitFor("the reload prompt") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Layout Changed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var restart: android.content.Intent? = null
        // Polled because the restart may only come after more looper work following the click.
        PortalSession.waitFor("the restart") { restart = shadowOf(main).nextStartedActivity; restart != null }
        assertEquals(SplashActivity::class.java.name, restart!!.component?.className)
    }
}
