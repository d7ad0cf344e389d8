/*
 * Opens the Neighbourhood tab in MoreActivity against a stub server, taps the first row and checks
 * that it starts NeighbourSummaryActivity. It then builds that activity from the captured intent
 * and waits for the place's name and its deals list.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyvalix.mobile.cyvalixPortal.PortalSession
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseListFragment
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ModuleListFragment
import com.cyvalix.mobile.cyvalixPortal.moreFragment.MoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NeighbourSummaryActivityTest {

    private val server = PortalSession.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun aNeighbourRowOpensThePlaceWithItsDeals() {
        val main = PortalSession.openHome(server)
        val tab = main.webGroupVsTabs.values.flatten().first { it.name == "Neighbourhood" }
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent()
            .putExtra("webTabItem", tab).putExtra("webGroupVsTabs", main.webGroupVsTabs)).setup().get()
        val holder = more.supportFragmentManager.fragments.single() as ModuleListFragment
        // Returns the first list page, whether resumed or not, or null until that page's view is
        // created.
        fun rows() = holder.childFragmentManager.fragments.filterIsInstance<BaseListFragment<*, *>>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvContent)
        // Both conditions matter: the pager adapter shows that the views have loaded, and a
        // positive count shows that there are rows to tap.
        PortalSession.waitFor("the places") { holder.view?.findViewById<ViewPager2>(R.id.viewpager)?.adapter != null && (rows()?.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out the list binds row 0, so its holder exists to click.
        rows()!!.apply { measure(0, 0); layout(0, 0, 400, 800) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(more).nextStartedActivity
        assertEquals(NeighbourSummaryActivity::class.java.name, opened.component?.className)
        val summary = Robolectric.buildActivity(NeighbourSummaryActivity::class.java, opened).setup().get()
        // The newest place is listed first: FitHub, which runs one deal.
        PortalSession.waitFor("the place") { summary.findViewById<TextView>(R.id.tvMainField).text.toString() == "FitHub" }
        // The adapter is null until the deals arrive, and null == 1 is false, so the wait keeps
        // polling.
        PortalSession.waitFor("its deals") { summary.findViewById<RecyclerView>(R.id.deals_rv).adapter?.itemCount == 1 }
    }
}
