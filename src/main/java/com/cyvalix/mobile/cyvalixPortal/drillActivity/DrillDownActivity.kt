/*
 * Hosts one fragment in root_container, chosen from the launching intent, after logging a screen
 * view to the analytics tracker. With a "webTabItem" extra, the item's type selects the fragment.
 * Type 1 opens a module list, 12 a web view, and 8 a floor plan or service catalog depending on
 * the item's JSON config. Any other type, or a null item, gets an empty fragment. Without that
 * extra, MoreFragment is shown, filled from the tab list and group map extras. Every fragment is
 * committed with commitAllowingStateLoss.
 */
package com.cyvalix.mobile.cyvalixPortal.drillActivity

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.cyvalix.mobile.cyvalixCore.model.WebTabGroupItem
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.FloorPlanFragment
import com.cyvalix.mobile.cyvalixPortal.list.FragmentType
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ModuleListFragment
import com.cyvalix.mobile.cyvalixPortal.moreFragment.MoreFragment
import com.cyvalix.mobile.cyvalixPortal.serviceCatalog.ServiceCatalogFragment
import com.cyvalix.mobile.cyvalixPortal.webtab.EmptyFragment
import com.cyvalix.mobile.cyvalixPortal.webtab.WebviewFragment
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import org.json.JSONObject

class DrillDownActivity : AppCompatActivity() {

    /**
     * Null when the extra is missing or holds null; both branches below then fall to MoreFragment
     * or EmptyFragment.
     */
    var we: WebTabItem? = null
    val TAG = "DrillDownActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)
        updateAnalyticsTracker()
        if (intent.hasExtra("webTabItem")) {
            we = intent.getParcelableExtra<WebTabItem>("webTabItem")
            Log.e(TAG, "onCreate: "+we?.type )
            if(we != null && we!!.type == 1){
                // The module list gets the item under "web-tab", the DEFAULT type, the group map
                // from the intent, isFromWebView set to true, and the intent's viewName.
                val moduleListFragment = ModuleListFragment()
                val data = Bundle()
                data.putParcelable("web-tab", we)
                data.putString("type", FragmentType.DEFAULT.name)
                data.putSerializable("webGroupVsTabs",intent.getSerializableExtra("webGroupVsTabs"))
                data.putBoolean("isFromWebView",true)
                data.putString("viewName",intent.getStringExtra("viewName"))
                moduleListFragment.arguments = data
                // commitAllowingStateLoss lets the commit proceed even after state has been saved,
                // though the change can then be lost if the activity is restored.
                supportFragmentManager.beginTransaction().replace(R.id.root_container, moduleListFragment)
                    .commitAllowingStateLoss()
            }
            else if(we != null && we!!.type == 12) {
                val webView = WebviewFragment()
                val data = Bundle()
                // The web view reads the item under "CONFIG", not the "web-tab" key used by the
                // module list.
                data.putParcelable("CONFIG", we)
                data.putSerializable("webGroupVsTabs",intent.getSerializableExtra("webGroupVsTabs"))
                webView.setArguments(data)

                supportFragmentManager.beginTransaction().replace(R.id.root_container, webView)
                    .commitAllowingStateLoss()
            }
            else if(we != null && we!!.type == 8) {
                // For type 8, config must be non-null and valid JSON; otherwise !! or the
                // JSONObject constructor throws.
                val config = JSONObject(we!!.config!!)
                val type = if (config.has("type")) {
                    config.getString("type")
                } else ""
                // The match ignores case, so "FloorMap" also picks the floor plan. A missing
                // "type" yields "", which selects the service catalog.
                val fragment = if (type.equals("floormap",true)) {
                    val fragment = FloorPlanFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("showBackButton", true)
                    fragment.arguments = bundle
                    fragment
                } else {
                    val fragment = ServiceCatalogFragment()
                    fragment.setNavigation(true)
                    fragment
                }

                supportFragmentManager.beginTransaction().replace(R.id.root_container, fragment)
                    .commitAllowingStateLoss()
            }
            else{
                val emptyFragment = EmptyFragment()
                supportFragmentManager.beginTransaction().replace(R.id.root_container, emptyFragment)
                    .commitAllowingStateLoss()
            }

        }else {
            val moreFragment = MoreFragment()
            // If "webTabsList" is absent, setData is skipped and MoreFragment is added without
            // data. When it is present, "webGroupVsTabs" must be a HashMap, or the cast throws.
            intent.getParcelableArrayListExtra<WebTabItem>("webTabsList")?.let {
                moreFragment.setData(
                    intent.getSerializableExtra("webGroupVsTabs") as HashMap<WebTabGroupItem, List<WebTabItem>>,
                    it,
                    intent.getIntExtra("webGroupSize",0)
                )
            }
            supportFragmentManager.beginTransaction().replace(R.id.root_container, moreFragment)
                .commitAllowingStateLoss()

        }
    }

    /**
     * If the tracker is null, nothing is sent. The screen name is set before the hit so the hit is
     * attributed to this screen.
     */
    private fun updateAnalyticsTracker() {
        val mTracker: Tracker? = AppDelegate.Companion.getInstance().getDefaultTracker()
        mTracker?.setScreenName(TAG)
        mTracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

}
