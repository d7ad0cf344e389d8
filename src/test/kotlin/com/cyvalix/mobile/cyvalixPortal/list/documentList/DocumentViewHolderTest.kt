/*
 * Opens the Documents tab in MoreActivity against a stub server and taps the download icon on the
 * row for house-rules.txt. It then checks that the app starts an ACTION_VIEW intent typed
 * text/plain, and that the intent's content URI reads back exactly the text the stub server stores
 * for that file.
 */
package com.cyvalix.mobile.cyvalixPortal.list.documentList

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyvalix.mobile.cyvalixPortal.PortalSession
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseListAdapter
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
class DocumentViewHolderTest {

    private val server = PortalSession.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theDownloadIconFetchesTheFileAndOpensIt() {
        val main = PortalSession.openHome(server)
        val tab = main.webGroupVsTabs.values.flatten().first { it.name == "Documents" }
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent()
            .putExtra("webTabItem", tab).putExtra("webGroupVsTabs", main.webGroupVsTabs)).setup().get()
        val holder = more.supportFragmentManager.fragments.single() as ModuleListFragment
        // Takes the first list page whether or not it is resumed, and yields null until that
        // page's view exists.
        fun rows() = holder.childFragmentManager.fragments.filterIsInstance<BaseListFragment<*, *>>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvContent)
        PortalSession.waitFor("the documents") { holder.view?.findViewById<ViewPager2>(R.id.viewpager)?.adapter != null && (rows()?.adapter?.itemCount ?: 0) > 0 }
        val list = rows()!!.apply { measure(0, 0); layout(0, 0, 400, 800) }
        // indexOfFirst gives -1 when no row's field1 matches. The holder lookup below then returns
        // null and fails on !!.
        val position = (list.adapter as BaseListAdapter<*, *>).currentList.indexOfFirst { (it as DocumentItem).field1 == "house-rules.txt" }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        row.findViewById<ImageView>(R.id.ivDownload).performClick()

        var opened: Intent? = null
        // The download finishes asynchronously. Each poll pops the next recorded intent, so the
        // viewer must be the first activity started after the tap.
        PortalSession.waitFor("the viewer") { opened = shadowOf(more).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("text/plain", opened!!.type)
        // Reads the file through the intent's URI and compares it with the stored bytes decoded as
        // UTF-8.
        val text = more.contentResolver.openInputStream(opened!!.data!!)!!.bufferedReader().readText()
        assertEquals(server.store.files.values.first { it.name == "house-rules.txt" }.bytes.decodeToString(), text)
    }
}
