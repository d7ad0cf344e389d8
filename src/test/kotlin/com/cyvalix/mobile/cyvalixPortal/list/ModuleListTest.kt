/*
 * Exercises the module list screen under Robolectric against a stub server. Each test opens home,
 * picks a tab by name from the home activity's tab groups, and starts MoreActivity with that tab
 * and the groups as extras. It then works with the single ModuleListFragment that activity hosts.
 * Loading is asynchronous, so every check polls PortalSession.waitFor until the visible page's row
 * count matches what the server store lists for the same view.
 */
package com.cyvalix.mobile.cyvalixPortal.list

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.cyvalix.mobile.cyvalixPortal.PortalSession
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseListFragment
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ModuleListFragment
import com.cyvalix.mobile.cyvalixPortal.moreFragment.MoreActivity
import com.cyvalix.mobile.cyvalixPortal.summary.SummaryActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModuleListTest {

    /**
     * Started when the class is instantiated. JUnit builds a new instance for each test method, so
     * each test gets a fresh server, which stop() shuts down afterwards.
     */
    private val server = PortalSession.startServer()

    @After
    fun stop() = server.stop()

    /** What a pull on the list does: the layout calls its refresh listener. */
    private fun pullToRefresh(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun aModuleListShowsTheServersRecordsPerViewPagesRefreshesSearchesAndOpensARow() {
        val main = PortalSession.openHome(server)
        val tab = main.webGroupVsTabs.values.flatten().first { it.name == "Work Permits" }
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent()
            .putExtra("webTabItem", tab).putExtra("webGroupVsTabs", main.webGroupVsTabs)).setup().get()
        val holder = more.supportFragmentManager.fragments.single() as ModuleListFragment
        PortalSession.waitFor("the views") { holder.view?.findViewById<ViewPager2>(R.id.viewpager)?.adapter != null }
        val pager = holder.requireView().findViewById<ViewPager2>(R.id.viewpager)
        val module = server.store.mod("workpermit")!!
        // The pager keeps neighbouring pages as child fragments, so the page on screen is the
        // resumed one. first throws while no page is resumed, for example during a switch.
        fun page(): BaseListFragment<*, *> = holder.childFragmentManager.fragments
            .filterIsInstance<BaseListFragment<*, *>>().first { it.isResumed }
        // Returns -1 while the page has no view, list or adapter yet, so waiting for rows() >= 0
        // means the list is ready.
        fun rows() = page().view?.findViewById<RecyclerView>(R.id.rvContent)?.adapter?.itemCount ?: -1

        // Each view shows the records the server lists for it.
        for (i in 0 until pager.adapter!!.itemCount) {
            pager.setCurrentItem(i, false)
            val expected = server.store.list(module, holder.viewList[i]!!.viewTypeName).size
            // runCatching turns a throw from page() in the middle of a switch into false, so the
            // wait keeps polling.
            PortalSession.waitFor("view $i") { runCatching { rows() == expected }.getOrDefault(false) }
        }

        // Pull to refresh brings new records; the first page holds 50 and scrolling loads the next.
        pager.setCurrentItem(0, false)
        PortalSession.waitFor("first view") { runCatching { rows() >= 0 }.getOrDefault(false) }
        // Sixty new records exceed the first page of 50, so both refresh and paging have something
        // to show. The creates run while holding the store's monitor.
        synchronized(server.store) { repeat(60) { server.store.create("workpermit", JsonObject().apply { addProperty("name", "Permit $it") }) } }
        val total = server.store.list(module, holder.viewList[0]!!.viewTypeName).size
        pullToRefresh(page().requireView().findViewById(R.id.srlList))
        // A refresh reloads from page one, so the list first settles at exactly 50 rows.
        PortalSession.waitFor("page 1") { rows() == 50 }
        val list = page().requireView().findViewById<RecyclerView>(R.id.rvContent)
        // Under Robolectric the list has no size until it is measured and laid out. Without this,
        // no rows are bound and scrolling cannot reach the end.
        list.measure(0, 0); list.layout(0, 0, 400, 800)
        list.scrollToPosition(49)
        // Position 49 is the last row of page one. The extra 10 pixel scroll moves past it, and
        // the test relies on that to load the next page.
        list.scrollBy(0, 10)
        PortalSession.waitFor("page 2") { rows() == total }

        // A search asks the server for matching records only.
        holder.requireView().findViewById<SearchView>(R.id.list_search).setQuery("Permit 7", true)
        // Among the created names, Permit 0 to Permit 59, only Permit 7 contains this text because
        // none reach 70, so exactly one row is expected.
        PortalSession.waitFor("search results") { rows() == 1 }

        // A row opens the record's summary.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity pops the intent the tap started; Robolectric records it instead of
        // launching the activity.
        val summary = shadowOf(more).nextStartedActivity
        assertEquals(SummaryActivity::class.java.name, summary.component?.className)
    }

    @Test
    fun aNewsPostSharedWithNoSpaceShowsInTheNewsList() {
        val main = PortalSession.openHome(server)
        // Created before the news list opens, so the list's first load already holds the post. The
        // empty sharing array makes it a post shared with no space.
        synchronized(server.store) { server.store.create("newsandinformation", JsonObject().apply {
            addProperty("title", "Fire drill"); addProperty("description", "At noon."); add("newsandinformationsharing", JsonArray()) }) }
        val tab = main.webGroupVsTabs.values.flatten().first { it.name == "News" }
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent()
            .putExtra("webTabItem", tab).putExtra("webGroupVsTabs", main.webGroupVsTabs)).setup().get()
        val holder = more.supportFragmentManager.fragments.single() as ModuleListFragment
        PortalSession.waitFor("the views") { holder.view?.findViewById<ViewPager2>(R.id.viewpager)?.adapter != null }
        val expected = server.store.list(server.store.mod("newsandinformation")!!, holder.viewList[0]!!.viewTypeName).size
        fun list() = holder.childFragmentManager.fragments.filterIsInstance<BaseListFragment<*, *>>().first { it.isResumed }
            .requireView().findViewById<RecyclerView>(R.id.rvContent)
        PortalSession.waitFor("the news") { list().adapter!!.itemCount == expected }
        list().measure(0, 0); list().layout(0, 0, 400, 800)
        // The post created above is expected as the first row of the first view.
        assertEquals("Fire drill", list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.news_title).text.toString())
    }
}
