/*
 * Shows a dashboard page in a WebView and lets the user switch between dashboards. onCreateView
 * reads the tab arguments, binds the views and starts a coroutine that fetches the dashboard
 * folders and loads the first dashboard it finds. The spinner button opens DashboardListActivity,
 * and its result replaces the selection and reloads the page. The reload button reloads the
 * current selection. selectedLinkName and selectedDashboardName hold the current choice shared by
 * these paths, and every load goes through getUrlToLoad and then loadWebView. onViewCreated adds
 * back navigation when this fragment's tab belongs to a tab group.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.Dashboard
import com.cyvalix.mobile.cyvalixCore.model.DashboardFolder
import com.cyvalix.mobile.cyvalixCore.model.WebTabGroupItem
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.dashboard.activities.DashboardListActivity
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.cyvalix.mobile.cyvalixPortal.webtab.WebviewFragment
import java.net.URLEncoder
import kotlinx.coroutines.launch

open class DashboardFragment : Fragment() {
    private val TAG = "DashboardFragment"

    private var pb: ProgressBar? = null
    private var noNetwork: TextView? = null
    private var noDashboard: TextView? = null

    private var webTabItem: WebTabItem? = null
    /**
     * The group-to-tabs map and the tab list come from the arguments and are passed to the
     * JavaScript receiver on every load; onViewCreated also reads the map.
     */
    var webGroupVsTabsWebView: HashMap<WebTabGroupItem, List<WebTabItem>> = HashMap()
    var webTabslist: List<WebTabItem> = emptyList()

    /**
     * Loader endpoint; AUTH_TOKEN is appended to start the query string, and the encoded service
     * URL follows it as serviceurl.
     */
    protected var F_URL = Cyvalix.preferenceHelper?.baseUrl + "/api/integ/loadWebView"
    /**
     * Initial value only; getUrlToLoad overwrites this field on each call.
     */
    protected var CONFIG__URL = "/webview/"+ Cyvalix.preferenceHelper?.appType +"/dashboard/testCard?timezone=\"${Cyvalix.preferenceHelper?.orgTimeZone}\""
    protected var AUTH_TOKEN = "?isPortal=true&authtoken=" + Cyvalix.preferenceHelper?.authToken

    /**
     * Replaced in onCreateView by the web view from the inflated layout.
     */
    private var wb: WebView? = context?.let { WebView(it) }

    private var spinner: ImageButton? = null
    private var reload: ImageButton? = null
    private var title: TextView? = null
    /**
     * The current dashboard title and link name; the link name is the path segment put into the
     * service URL and stays empty until a dashboard is picked.
     */
    private var selectedDashboardName = "Dashboard"
    private var selectedLinkName = ""
    private var dashboardFolders: List<DashboardFolder> = emptyList()

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    private val VIEW_SELECT_REQUEST = 1201

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setHasOptionsMenu(true)

        val view = inflater.inflate(this.getLayout(), container, false)

        val args = arguments
        if (args != null) {
            // CONFIG is the tab this fragment shows; onViewCreated looks for it among the grouped
            // tabs.
            webTabItem = args.getParcelable("CONFIG")
            if(args.containsKey("web-tabs")){
                if(args.getParcelableArrayList<WebTabItem>("web-tabs") != null){
                    webTabslist = args.getParcelableArrayList("web-tabs")!!
                }
            }
            // When arguments exist they must carry webGroupVsTabs, because a missing value cannot
            // be cast to the non-null map type and throws.
            webGroupVsTabsWebView = args.getSerializable("webGroupVsTabs") as HashMap<WebTabGroupItem, List<WebTabItem>>
        }

        wb = view?.findViewById(R.id.webview)
        noNetwork = view?.findViewById<TextView?>(R.id.noNetwork)?.apply {
            visibility = View.GONE
        }
        noDashboard = view?.findViewById<TextView?>(R.id.noDashboard)?.apply {
            visibility = View.GONE
        }
        pb = view?.findViewById(R.id.webview_pb_dashboard)
        spinner = view?.findViewById(R.id.spinner_nav)
        reload = view?.findViewById(R.id.reload_dashboard)
        spinner?.setOnClickListener { invokeDashboardViewsActivity() }
        title = view?.findViewById(R.id.web_title)
        wb?.webViewClient = WebViewClient()
        // Runs asynchronously, so the title set below shows the default "Dashboard" until the
        // coroutine picks a dashboard.
        getDashboardFolders()
        title?.text = selectedDashboardName
        // Reload rebuilds the URL from the current link name; before any selection that name is
        // empty, giving a service path of /dashboard/?timezone=...
        reload?.setOnClickListener {
            pb?.show()
            val url = getUrlToLoad(selectedLinkName)
            loadWebView(url)
            pb?.hide()
        }
        return view
    }

    private fun invokeDashboardViewsActivity() {
        val intent = Intent(activity, DashboardListActivity::class.java)
        intent.putExtra("selected_view_name", selectedDashboardName)
        // Sends the current name and folder list to the list activity; the chosen dashboard comes
        // back through onActivityResult.
        intent.putParcelableArrayListExtra(DashboardListActivity.DASHBOARDS, dashboardFolders as ArrayList<DashboardFolder>)
        startActivityForResult(intent, VIEW_SELECT_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == VIEW_SELECT_REQUEST && resultCode == Activity.RESULT_OK) {
            // A successful result must carry a Dashboard with a non-null name and link name,
            // because the non-null assertions throw otherwise.
            val dashboard: Dashboard? = data!!.getParcelableExtra(DashboardListActivity.SELECTED_DASHBOARD)
            selectedDashboardName = dashboard?.dashboardName!!
            selectedLinkName = dashboard.linkName!!
            title?.text = selectedDashboardName
            val url = getUrlToLoad(selectedLinkName)
            loadWebView(url)
        }
    }

    // Builds the web view loader URL with the dashboard's service URL passed encoded as a parameter
    private fun getUrlToLoad(linkName: String): String {
        // For linkName "sales" this becomes
        // /webview/<iAppType>/dashboard/sales?timezone="<orgTimeZone>", and the base URL is then
        // put in front of it.
        CONFIG__URL = "/webview/"+ Cyvalix.preferenceHelper?.iAppType +"/dashboard/$linkName?timezone=\"${Cyvalix.preferenceHelper?.orgTimeZone}\""
        // Encoding turns characters such as ':', '/', '?', '=' and '"' into percent escapes, so
        // the whole service URL travels as the single serviceurl value instead of splitting the
        // outer query.
        val encodedurl = URLEncoder.encode(Cyvalix.preferenceHelper?.baseUrl + CONFIG__URL, "UTF-8")

        Log.i(TAG, "onCreateView: timezone config $" + F_URL + "&serviceurl=" + encodedurl + " ")

        return F_URL + AUTH_TOKEN + "&serviceurl=" + encodedurl
    }

    private fun getDashboardFolders() {
        // lifecycleScope ties the job to the fragment's lifecycle; the progress bar stays shown
        // until the folder fetch and any first load have finished.
        lifecycleScope.launch {
            pb?.show()
            dashboardFolders =  V2ViewList.getDashboardFolders()
            if(dashboardFolders.isNotEmpty()) {
                // The non-null assertion means any layout used here must contain spinner_nav.
                spinner!!.apply {
                    visibility = View.VISIBLE
                }
                // Takes the first folder whose dashboards list is non-empty, then that folder's
                // first dashboard; for folders [A: empty, B: [x, y]] it picks x.
                val firstDashboard = dashboardFolders.firstOrNull { !it.dashboards.isNullOrEmpty() }?.dashboards?.get(0)
                if (firstDashboard != null) {
                    // The link name is stored before the URL is built, so later reloads and
                    // selections use the same value.
                    selectedLinkName = firstDashboard.linkName!!
                    val url = getUrlToLoad(selectedLinkName)
                    loadWebView(url)
                    selectedDashboardName = firstDashboard.dashboardName!!
                    title?.text = selectedDashboardName
                } else {
                    noDashboard?.visibility = View.VISIBLE
                }
            }else{
                noDashboard?.visibility = View.VISIBLE
                spinner?.visibility = View.GONE
            }
            pb?.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back navigation is added only when webTabItem appears in some group's tab list; the
        // toolbar must exist in the layout because the lookup result is used directly.
        for(groupInfo in webGroupVsTabsWebView){
            if(groupInfo.value.contains(webTabItem)) {
                requireView().findViewById<Toolbar>(R.id.dashboard_toolbar).apply {
                    navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_24)
                }
                requireView().findViewById<Toolbar>(R.id.dashboard_toolbar).setNavigationOnClickListener {
                    (activity as AppCompatActivity).onBackPressed()
                }
            }
        }
    }

    private fun loadWebView(url: String) {
        // When offline, the web view is hidden and the no-network text is shown instead, and the
        // URL is not loaded.
        if (!Cyvalix.isOnline()) {
            wb?.visibility = View.GONE
            noNetwork?.visibility = View.VISIBLE
        } else {
            wb?.visibility = View.VISIBLE
            noNetwork?.visibility = View.GONE
            wb?.loadUrl(url)
            // Scrolling, JavaScript, DOM storage, zoom and the JSReceiver bridge are set again on
            // every call that reaches this branch.
            wb?.isNestedScrollingEnabled = true
            wb?.settings?.javaScriptEnabled = true
            wb?.settings?.domStorageEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging of web contents is turned on only when the app is built
                // debuggable.
                WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            }
            // Bridge that lets the loaded page call back into the app
            wb?.addJavascriptInterface(
                WebviewFragment.JavaScriptReceiver(
                    pb,
                    wb!!,
                    webTabslist,
                    webGroupVsTabsWebView,
                    requireContext()
                ), "JSReceiver"
            )
            wb?.settings?.setSupportZoom(true)
        }
    }

    /**
     * Subclasses override this to supply another layout; that layout must contain the view ids
     * looked up in onCreateView and onViewCreated.
     */
    open fun getLayout() : Int {
        return R.layout.dashboard_fragment
    }

}
