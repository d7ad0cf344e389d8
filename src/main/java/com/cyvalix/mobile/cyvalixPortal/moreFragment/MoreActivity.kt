/*
 * Hosts one fragment in root_container, chosen once in onCreate from the numeric type of the
 * WebTabItem in the intent extra "webTabItem". Type 1 shows a ModuleListFragment, 12 a
 * WebviewFragment, and 7 a DashboardFragment. Type 8 shows a service catalog or a floor plan,
 * depending on its JSON config. Any other type, or a missing item, shows an EmptyFragment. The
 * intent extras "web-tabs" and "webGroupVsTabs" are passed on into the chosen fragment's
 * arguments, and a screen view goes to the analytics tracker before the choice.
 */
package com.cyvalix.mobile.cyvalixPortal.moreFragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.dashboard.fragments.DashboardFragment
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.FloorPlanFragment
import com.cyvalix.mobile.cyvalixPortal.list.FragmentType
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ModuleListFragment
import com.cyvalix.mobile.cyvalixPortal.serviceCatalog.ServiceCatalogFragment
import com.cyvalix.mobile.cyvalixPortal.webtab.EmptyFragment
import com.cyvalix.mobile.cyvalixPortal.webtab.WebviewFragment
import com.google.android.gms.analytics.HitBuilders
import org.json.JSONObject

class MoreActivity : AppCompatActivity() {

    val TAG = "MoreActivity"

    /**
     * Set in onCreate from the "webTabItem" extra; if that extra is absent it stays null, every
     * type comparison below is false, and the else branch runs.
     */
    var we:WebTabItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)

        // Runs on each onCreate, so a recreated activity reports another screen view.
        updateAnalyticsTracker()

        we = intent.getParcelableExtra("webTabItem")

        Log.e(TAG, "onCreate: ${we?.type}")

        var title = we?.name

        if(we?.type == 1) {

            var listFragment = ModuleListFragment()
            var args = Bundle()
            // This branch stores the item under "web-tab", while the webview and dashboard
            // branches use "CONFIG".
            args.putParcelable("web-tab", we)
            args.putString("type", FragmentType.DEFAULT.name)
            args.putSerializable("webGroupVsTabs", intent.getSerializableExtra("webGroupVsTabs"))
            listFragment.arguments = args
            // commitAllowingStateLoss lets the replace run even after state was saved, at the risk
            // that the change is not restored.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.root_container, listFragment).commitAllowingStateLoss()
        }

        else if(we?.type == 12){
            var webviewFragment = WebviewFragment()
            var args = Bundle()
            args.putParcelable("CONFIG", we)
            args.putParcelableArrayList("web-tabs", intent.getParcelableArrayListExtra("web-tabs"))
            args.putSerializable("webGroupVsTabs", intent.getSerializableExtra("webGroupVsTabs"))
            webviewFragment.arguments = args
            supportFragmentManager.beginTransaction()
                    .replace(R.id.root_container, webviewFragment).commitAllowingStateLoss()
        }
        else if(we?.type == 8){

            val config = we?.config

            // Only the "type" key is read from the config; when that key is absent, the service
            // catalog is shown.
            val jsonObject = JSONObject(config!!)
            var type = ""
            if(jsonObject.has("type")){
                type = jsonObject.getString("type")
            }

            // A "floormap" config opens the floor plan instead of the service catalog
            var serviceCatalogFragment: Fragment? = ServiceCatalogFragment()
            // The match ignores case, so a type of "FloorMap" also selects the floor plan.
            if (type.equals("floormap", ignoreCase = true)) {
                serviceCatalogFragment = FloorPlanFragment()
                val bundle = Bundle()
                // The floor plan gets only this flag as arguments; neither it nor the service
                // catalog receives the item or any tab data.
                bundle.putBoolean("showBackButton", true)
                serviceCatalogFragment.arguments = bundle
            }

            supportFragmentManager.beginTransaction()
                    .replace(R.id.root_container, serviceCatalogFragment!!).commitAllowingStateLoss()

        }
        else if(we?.type == 7){
            var dashboardFragment = DashboardFragment()
            var args = Bundle()
            args.putParcelable("CONFIG", we)
            args.putParcelableArrayList("web-tabs", intent.getParcelableArrayListExtra("web-tabs"))
            args.putSerializable("webGroupVsTabs", intent.getSerializableExtra("webGroupVsTabs"))
            dashboardFragment.arguments = args
            supportFragmentManager.beginTransaction()
                    .replace(R.id.root_container, dashboardFragment).commitAllowingStateLoss()
        }

        else {
            // Reached when we is null or its type is none of 1, 12, 8 or 7.
            var emptyFragment = EmptyFragment()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.root_container, emptyFragment).commitAllowingStateLoss()
        }
    }

    private fun updateAnalyticsTracker(){
        // When no tracker is returned, the safe calls skip both naming and sending.
        val mTracker = AppDelegate.getInstance().defaultTracker
        mTracker?.setScreenName("MoreActivity")
        mTracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
