/*
 * Hosts a search across all modules. It creates an activity-scoped SearchViewModel with the "all"
 * module name. On first creation only, it adds a SearchResultListFragment that gets the same name
 * under the "moduleName" argument. Leaving by back or toolbar-up returns RESULT_OK with an empty
 * intent, so the caller learns only that the screen closed.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.floorplan.viewmodel.SearchViewModel
import com.google.android.gms.analytics.HitBuilders

class GlobalSearchActivity : AppCompatActivity() {
    val TAG = "GlobalSearchActivity"
    private lateinit var searchViewModel : SearchViewModel
    val moduleName = SearchFilterUtil.MODULE_NAMES.ALL_MODULE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_global_search)
        updateAnalyticsTracker()
        // After a configuration change ViewModelProvider returns the existing instance, so the
        // factory runs only when this activity's view model is first created.
        searchViewModel = ViewModelProvider(this, SearchViewModel.SearchVMFactory(moduleName)).get(SearchViewModel::class.java)
        if (savedInstanceState == null) {
            val args = Bundle()
            args.putString("moduleName",moduleName)
            var fragment = SearchResultListFragment()
            fragment.arguments = args
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container_view, fragment, "SearchResultFrag")
                    .disallowAddToBackStack()
                    .commit()
        }
    }

    override fun onBackPressed() {
        setActivityResult()
        super.onBackPressed()
    }

    private fun setActivityResult() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
    }

    private fun updateAnalyticsTracker() {
        // When no tracker is available, the safe calls skip both the screen name and the
        // screen-view hit.
        val tracker = AppDelegate.getInstance().getDefaultTracker()
        tracker?.setScreenName("GlobalSearch")
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {

    }
}
