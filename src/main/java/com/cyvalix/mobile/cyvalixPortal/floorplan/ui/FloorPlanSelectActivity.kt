/*
 * Lets the user pick a floor of the building that a passed-in floor belongs to, then hands the
 * choice back to the caller. onCreate reads the "currentFloor" Parcelable extra and builds a
 * BuildingFloorViewModel keyed by that floor's building id. It shows BuildingFloorListFragment,
 * and the view model's selectedFloor LiveData keeps currentSelectedFloor current. Back and
 * toolbar-up both return currentSelectedFloor under the same "currentFloor" key with RESULT_OK.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Floor
import com.cyvalix.mobile.cyvalixPortal.floorplan.viewmodel.BuildingFloorViewModel
import com.google.android.gms.analytics.HitBuilders

class FloorPlanSelectActivity : AppCompatActivity() {
    val TAG = "FloorPlanSelectActivity"
    lateinit var currentSelectedFloor : Floor
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_floor_plan_selection)
        updateAnalyticsTracker()
        if(intent.hasExtra("currentFloor") && intent.getParcelableExtra<Parcelable>("currentFloor") != null) {
            var floorModel =
                    intent.getParcelableExtra<Parcelable>("currentFloor")
            currentSelectedFloor = floorModel as Floor
            // The delegate is lazy, so the factory first runs at the observe call below, after
            // currentSelectedFloor is assigned; the !! throws if that floor has no building id.
            val viewModel : BuildingFloorViewModel by viewModels(factoryProducer = {
                BuildingFloorViewModel.BuildingVMFactory(this.currentSelectedFloor.building?.id!!)
            })
            viewModel.selectedFloor.observe(this){
                currentSelectedFloor = it
            }
            // On recreation the FragmentManager restores the list fragment itself, so adding it
            // again would stack a second copy.
            if (savedInstanceState == null) {
            var fragment = BuildingFloorListFragment(viewModel,currentSelectedFloor)

            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, "BuildingFloorListFragment")
                .disallowAddToBackStack()
                .commit()
            }
        }
    }
    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // never receives it; this needs onCreate to have assigned currentSelectedFloor.
        setActivityResult()
        super.onBackPressed()
    }
    private fun setActivityResult() {
        val intent = Intent()
        intent.putExtra("currentFloor", currentSelectedFloor as Parcelable)
        setResult(RESULT_OK,intent)
    }

    private fun updateAnalyticsTracker() {
        val tracker = AppDelegate.getInstance().getDefaultTracker()
        tracker?.setScreenName("FloorPlanSelection")
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    /**
     * Returning true marks the up arrow as handled, after it has taken the same result-setting
     * path as back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
