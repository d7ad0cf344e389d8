/*
 * Hosts one portal web tab in a WebView and bridges page events back into native navigation.
 * onCreateView reads the tab and its group map from the fragment arguments, builds the load URL
 * from the stored base URL, auth token and the tab's path, then hands it to loadWebView, which
 * configures the WebView and registers a JavaScriptReceiver under the name JSReceiver. Page script
 * calls that receiver's emitEvent, which either pushes the stored account JSON back into the page
 * or looks up a matching WebTabItem and starts DrillDownActivity. The tab list and group map
 * passed in the arguments are shared with the receiver and drive every drill-down lookup.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.WebTabGroupItem
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.drillActivity.DrillDownActivity
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Building
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Floor
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.google.android.gms.analytics.HitBuilders
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject

open class WebviewFragment : Fragment() {

    private val TAG = "WebviewFragment"
    private var noNetwork: TextView? = null
    /**
     * Replaced by the layout's WebView in onCreateView; every later use goes through that view.
     */
    private var wb: WebView? = context?.let { WebView(it) }
    var webTabslist: List<WebTabItem> = listOf()
    /**
     * Maps each tab group to its tabs; used both to decide whether this page gets a back arrow and
     * to resolve drill-down targets.
     */
    var webGroupVsTabsWebView: HashMap<WebTabGroupItem, List<WebTabItem>> = HashMap()
    private var webTabItem: WebTabItem? = null
    private var pb: ProgressBar? = null
    /**
     * Endpoint that every page load goes through; the real page is passed to it as the encoded
     * serviceurl parameter.
     */
    protected var F_URL = Cyvalix.preferenceHelper?.baseUrl+"/api/integ/loadWebView"
    /**
     * Default page path for the Dashboard tab, carrying the org time zone wrapped in literal
     * double quotes; onCreateView replaces it with the tab config's "path" when one is present.
     */
    protected var CONFIG__URL  = "/webview/"+Cyvalix.preferenceHelper?.appType+"/dashboard/overview?timezone=\"${Cyvalix.preferenceHelper?.orgTimeZone}\""

    /**
     * Starts with "?", so it must come directly after F_URL; later parameters are appended with
     * "&".
     */
    protected var AUTH_TOKEN = "?isPortal=true&authtoken="+Cyvalix.preferenceHelper?.authToken
    private var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments must hold "webGroupVsTabs" as a serializable map, because the unchecked cast
        // below expects that type.
        setHasOptionsMenu(true)
        val view = inflater.inflate(getLayout(), container, false)
        arguments?.let {
            webTabItem = it.getParcelable("CONFIG")
            if(it.containsKey("web-tabs") && (it.getParcelableArrayList<WebTabItem>("web-tabs") !=null)){
                webTabslist = it.getParcelableArrayList<WebTabItem>("web-tabs") as List<WebTabItem>
            }
            webGroupVsTabsWebView =
                it.getSerializable("webGroupVsTabs") as HashMap<WebTabGroupItem, List<WebTabItem>>
        }
        // Any tab not named "Dashboard" is expected to carry a config JSON string; a null config
        // throws at the !! and malformed JSON throws JSONException.
        if(webTabItem?.name != "Dashboard"){
            Log.i(TAG, "onCreateView: ${webTabItem?.config}")
            val jsonConfig = JSONObject(webTabItem?.config!!)
            if(jsonConfig.has("path")){
                CONFIG__URL = jsonConfig.getString("path")
            }
        }
        wb = view?.findViewById(R.id.webview)
        noNetwork = view?.findViewById(R.id.noNetwork)
        pb = view?.findViewById(R.id.webview_pb)
        val title = view?.findViewById<TextView>(R.id.web_title)
        val webViewRefresh = view?.findViewById<SwipeRefreshLayout>(R.id.webViewRefresh)
        title?.text = webTabItem?.name
        Log.i(TAG, "onCreateView: timezone config $CONFIG__URL ")
        wb?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Links on the portal's own host stay in the WebView (returning false lets it load
                // them); every other link, including non-http schemes, is handed to another app.
                if (url == null || isBaseHost(url)) {
                    return false
                }
                try {
                    // If no app can handle the link, the error is only logged, and true is still
                    // returned so the WebView does not open it either.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    Log.e(TAG, "shouldOverrideUrlLoading: no handler for link")
                }
                return true
            }
        }
        // For example, with base URL B, token T and path /x the result is
        // B/api/integ/loadWebView?isPortal=true&authtoken=T&serviceurl= followed by B/x
        // percent-encoded, so its slashes and colon become %2F and %3A.
        url = F_URL + AUTH_TOKEN + "&serviceurl=" + URLEncoder.encode(
            "${Cyvalix.preferenceHelper?.baseUrl}${CONFIG__URL}",
            "UTF-8"
        )

        // the auth token is left out of the logged url
        Log.e(TAG, "onCreateView1: ${url.replace(AUTH_TOKEN, "")}")
        Log.e(TAG, "onCreateView2: ${url.replace(AUTH_TOKEN, "")}")
        // Pull-to-refresh starts disabled and the scroll listener turns it on only while the
        // WebView is scrolled to the very top, so swiping down inside a scrolled page scrolls
        // instead of reloading.
        webViewRefresh?.isEnabled = false

        webViewRefresh?.viewTreeObserver?.addOnScrollChangedListener {
            webViewRefresh.isEnabled = (wb?.scrollY == 0)
        }

        if(wb != null) {
            if(webViewRefresh != null) {
                loadWebView(url, webViewRefresh)
            }
        }

        webViewRefresh?.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(), R.color.colorPrimary
            )
        )
        webViewRefresh?.setColorSchemeColors(Color.WHITE)
        // A refresh reloads the same URL built above, and the spinner is cleared whether or not a
        // reload happened.
        webViewRefresh?.setOnRefreshListener {
            if (wb != null && webViewRefresh.isEnabled && webViewRefresh.isRefreshing) {
                loadWebView(url, webViewRefresh)
            }
            webViewRefresh.isRefreshing = false
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateAnalyticsTracker()
        // A tab that belongs to any group is treated as a child page: the toolbar gets a back
        // arrow that routes to the host activity's back handling. The layout must contain
        // home_toolbar for this lookup.
        for ((webGroup, webList) in webGroupVsTabsWebView) {
            if (webList.contains(webTabItem)) {
                requireView().findViewById<Toolbar>(R.id.home_toolbar)
                    .navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_24)
                requireView().findViewById<Toolbar>(R.id.home_toolbar).setNavigationOnClickListener {
                    (activity as AppCompatActivity).onBackPressed()
                }

            }
        }
    }


    /**
     * Checks connectivity first: when offline, only the no-network message is shown and nothing is
     * loaded.
     */
    private fun loadWebView(url: String, webViewRefresh: SwipeRefreshLayout) {
        if (!Cyvalix.isOnline()) {
            wb?.visibility = View.GONE
            noNetwork?.visibility = View.VISIBLE
        } else {
            wb?.visibility = View.VISIBLE
            noNetwork?.visibility = View.GONE
            wb?.loadUrl(url)
            wb?.isNestedScrollingEnabled = true
            // JavaScript and DOM storage are needed by the portal page and by the JSReceiver
            // bridge added below.
            wb?.settings?.javaScriptEnabled = true
            wb?.settings?.domStorageEnabled = true
            wb?.webChromeClient = object : WebChromeClient() {}
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging of page contents is switched on only when the app is built
                // debuggable.
                WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            }
            // The receiver gets this fragment's tab list and group map, so drill-down lookups see
            // the same data as the back-arrow check.
            val receiver = JavaScriptReceiver(pb, wb!!,webTabslist, webGroupVsTabsWebView,requireContext())
            wb?.addJavascriptInterface(
                receiver,
                "JSReceiver"
            )
            wb?.settings?.setSupportZoom(true)
            // Clears the pull-to-refresh spinner once the load has been started.
            webViewRefresh.isRefreshing = false
        }
    }

    private fun isBaseHost(url: String): Boolean {
        val baseUrl = Cyvalix.preferenceHelper?.baseUrl ?: return false
        val baseHost = Uri.parse(baseUrl).host ?: return false
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        return (scheme == "https" || scheme == "http") && baseHost.equals(uri.host, true)
    }

    private fun updateAnalyticsTracker() {
        val mTracker = AppDelegate.instance.getDefaultTracker()
        mTracker?.setScreenName("WebviewFragment")
        mTracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    /**
     * Subclasses can supply another layout, which must still provide the same view ids used in
     * onCreateView.
     */
    open fun getLayout(): Int {
        return R.layout.webview_fragment
    }

    /**
     * Object exposed to page script as JSReceiver. It keeps references to the progress bar,
     * WebView, tab data and a context, and uses that context to start DrillDownActivity or show
     * dialogs.
     */
    class JavaScriptReceiver(
        var pb: ProgressBar?,
        var wb: WebView?,
        var webTabsList: List<WebTabItem>,
        var webGroupsVsTabsDrillDown: HashMap<WebTabGroupItem, List<WebTabItem>>,
        var context: Context
    ) : AppCompatActivity() {
        internal val TAG = "WebViewFragment"

        /**
         * Only logs what the page sends.
         */
        @JavascriptInterface
        fun sendData(jsonInput: String, data: String) {
            Log.i(TAG, "sendData: \"got the JavaScript data as $jsonInput---$data\"");
        }

        /**
         * Bridge methods are called by the WebView off the main thread, so the script call is
         * posted to the WebView's own thread.
         */
        @JavascriptInterface
        fun emit(webViewLoaded: Boolean) {
            val accountObj = Cyvalix.preferenceHelper?.accountObj
            val dataToWeb = JSONObject(accountObj)
            wb?.post { wb?.loadUrl("javascript:window.cyvalixWebView.setAccount(" + "" + ")") }
        }

        @JavascriptInterface
        fun emitEvent(eventName: String, jsonInput: String?) {
            Log.i(TAG, "emitEvent: $eventName")
            when(eventName){
                "webviewLoaded" -> {
                    // Expects a stored account string; it is parsed as JSON and passed into the
                    // page's webViewActions.setAccount.
                    val obj = JSONObject(Cyvalix.preferenceHelper?.accountObj!!)
                    Log.i(TAG, "emitEvent: $obj")
                    wb?.post { wb?.loadUrl("javascript:window.webViewActions.setAccount(" + obj.toString() + ")") }
                }
                "navigate" -> {
                    try {
                        // A "navigate" payload must name a moduleName; without one nothing
                        // happens. Malformed JSON ends here in the catch below.
                        val jObj = JSONObject(jsonInput!!)
                        if (jObj.optString("moduleName").isNullOrEmpty().not()){
                            // Floor-map navigation ignores pageType and resolves its tab through
                            // getCustomWebTabItemFromMap using the fixed key "floormap".
                            if (jObj.optString("moduleName").equals("floormap", true)){
                                runOnUiThread {
                                    pb?.show()
                                }
                                val webTabItemDrilldown = getCustomWebTabItemFromMap(jObj, "floormap")
                                invokeDrillDownActivity(jObj, jObj.optString("moduleName"),webTabItemDrilldown)
                                runOnUiThread {
                                    pb?.hide()
                                }
                            } else{
                                // LIST pages open a module list in DrillDownActivity, using the
                                // tab whose first module or route matches moduleName.
                                if(jObj.optString("pageType") == "LIST" && jObj.optString("moduleName").isNullOrEmpty().not()){
                                    var webTabItemDrilldown: WebTabItem? = null
                                    runOnUiThread {
                                        pb?.show()
                                    }
                                    val viewName = jObj.optString("viewName")
                                    if(jObj.optString("moduleName") != "service-catalog")
                                    {
                                        // Group tabs are searched first by the name of their first
                                        // module. The break leaves only the inner loop, so a match
                                        // in a later group replaces one from an earlier group.
                                        for (tabs in webGroupsVsTabsDrillDown.values) {
                                            for (tabItem in tabs) {
                                                Log.i(TAG, "emitEvent: $tabItem")
                                                if(tabItem.modules?.get(0)?.name == jObj.optString("moduleName")){
                                                    Log.i(TAG, "sendData:2 ${tabItem.modules?.get(0)?.name} ${jObj.optString("moduleName")} ")
                                                    webTabItemDrilldown = tabItem
                                                    break
                                                }
                                            }
                                        }
                                        if (webTabItemDrilldown == null) {
                                            // Falls back to the ungrouped tab list; here the last
                                            // matching tab wins.
                                            for (tabItem in webTabsList) {
                                                if (tabItem.modules?.get(0)?.name == jObj.optString("moduleName")) {
                                                    Log.i(TAG, "sendData:1 ${tabItem.modules?.get(0)?.name} ${jObj.optString("moduleName")} ")
                                                    webTabItemDrilldown = tabItem
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // The service catalog is matched by route rather than
                                        // module name, checking the ungrouped list first and then
                                        // the groups, with the last match winning in each.
                                        for (tabItem in webTabsList) {
                                            if(tabItem.route == jObj.optString("moduleName"))
                                            {
                                                webTabItemDrilldown = tabItem
                                            }
                                        }
                                        if (webTabItemDrilldown == null) {
                                            for (tabs in webGroupsVsTabsDrillDown.values) {
                                                for(data in tabs)
                                                {
                                                    if(data.route == jObj.optString("moduleName"))
                                                    {
                                                        webTabItemDrilldown =data
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    Log.i(TAG, "sendData: $webTabItemDrilldown")

                                    runOnUiThread {
                                        pb?.hide()
                                    }


                                    // A found tab opens its list with the requested view name; no
                                    // match is reported to the user as missing permission.
                                    if (webTabItemDrilldown != null) {
                                        Log.e(TAG, "onChildClick: ${webTabItemDrilldown?.name}")
                                        val intent = Intent(context, DrillDownActivity::class.java)
                                        intent.putExtra("webTabItem", webTabItemDrilldown)
                                        Log.e(TAG, "onChildClick: ${webTabItemDrilldown?.modules}")
                                        intent.putExtra("viewName",viewName)
                                        intent.putExtra(
                                            "webGroupVsTabs",
                                            webGroupsVsTabsDrillDown
                                        )
                                        context.startActivity(intent)
                                    }else{
                                        showNoPermissionAlert()
                                    }

                                }
                               else if(jObj.optString("pageType") == "OVERVIEW" && jObj.optString("moduleName").isNullOrEmpty().not()){
                                    runOnUiThread {
                                        pb?.show()
                                    }
                                    val module = jObj.optString("moduleName")
                                    val id= jObj.optLong("recordId")
                                    val viewName = jObj.optString("viewName")
                                    // The block holds no suspending calls, so it simply runs in
                                    // place on the calling thread.
                                    runBlocking {
                                        val intent = Intent(context, DrillDownActivity::class.java)
                                        intent.putExtra("moduleName", module)
                                        intent.putExtra("recordId", id)
                                        intent.putExtra("viewName", viewName)
                                        context.startActivity(intent)
                                    }
                                    runOnUiThread {
                                        pb?.hide()
                                    }
                                }
                            }

                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }


            }
        }
        /**
         * Builds the dialog on the stored context with the app's custom alert theme.
         */
        internal fun showNoPermissionAlert(){
            val builder1 = AlertDialog.Builder(context,R.style.customAlertTheme)
            builder1.setMessage("You don't have permission to access this page")
            builder1.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            val alert11 = builder1.create()
            alert11.show()
        }

        /**
         * Starts DrillDownActivity for a resolved tab, or shows the no-permission alert when the
         * tab is null.
         */
        private fun invokeDrillDownActivity(
            jObj: JSONObject,
            htmlModuleName: String?,
            webTabItemDrilldown: WebTabItem?
        ) {
            if (webTabItemDrilldown != null) {
                runOnUiThread {
                    pb?.hide()
                }
                val intent = Intent(context, DrillDownActivity::class.java)
                intent.putExtra("webTabItem", webTabItemDrilldown)
                intent.putExtra("webGroupVsTabs", webGroupsVsTabsDrillDown)
                // Floor-map targets also get a Floor built from the payload's floor, building and
                // floor-plan ids, plus the user's desk id; any id missing from the payload becomes
                // 0.
                if (htmlModuleName.equals("floormap", true)) {
                    val showBackButton = jObj.optBoolean("showBackButton")
                    val floorId = jObj.optLong("floorId")
                    val buildingId = jObj.optLong("buildingId")
                    val indoorFloorPlanId = jObj.optLong("indoorFloorPlanId")
                    val fp = Floor(
                        "test",
                        floorId,
                        Building("b", buildingId),
                        indoorFloorPlanId
                    )
                    intent.putExtra("floorPlan", fp)
                    intent.putExtra("userDeskId", jObj.optLong("userDeskId"))
                }
                context.startActivity(intent)

            }else{
                showNoPermissionAlert()
            }
        }

        /**
         * Resolves a tab whose config JSON has a "type" equal to moduleName, ignoring case.
         * Grouped tabs must also have type 8; later matches overwrite earlier ones. Example: a
         * payload moduleName of "FloorMap" and a type 8 tab with config {"type":"floormap"} match,
         * so that tab is returned.
         */
        private fun getCustomWebTabItemFromMap(jObj: JSONObject, moduleName: String): WebTabItem? {
            var webTabItemDrilldown: WebTabItem? = null
            for (tabs in webGroupsVsTabsDrillDown.values) {
                for (tabItem in tabs) {
                    Log.i(TAG, "emitEvent: $tabItem")

                    if (tabItem.config != null) {
                        var isSlParameter = ""
                        // A tab config that is not valid JSON throws JSONException here, which
                        // ends the navigate event in emitEvent's catch.
                        val jsonobj = JSONObject(tabItem.config!!)
                        if (jsonobj.has("type")) {
                            isSlParameter = jsonobj.getString("type")
                        }
                        if (tabItem.type == 8 && isSlParameter.equals(
                                moduleName,
                               true
                            )
                        ) {
                            Log.i(
                                TAG,
                                "sendData:2 ${tabItem.modules?.get(0)?.name} ${jObj.optString("moduleName")} "
                            )
                            webTabItemDrilldown = tabItem
                        }
                    }
                }
            }
            // Only when no group tab matches, the ungrouped list is scanned. A tab matches on its
            // first module's name or on its config type, and the last matching tab is returned.
            if (webTabItemDrilldown == null) {
                for (tabItem in webTabsList) {
                    if (tabItem.modules?.get(0)?.name == jObj.optString("moduleName")) {
                        webTabItemDrilldown = tabItem
                        continue
                    }
                    if (tabItem.config == null) {
                        continue
                    }
                    var isSlParameter = ""
                    val jsonobj = JSONObject(tabItem.config!!)
                    if (jsonobj.has("type")) {
                        isSlParameter = jsonobj.getString("type")
                    }
                    if (isSlParameter.equals(moduleName, true)) {
                        webTabItemDrilldown = tabItem
                    }
                }
            }
            return webTabItemDrilldown
        }
    }
}
