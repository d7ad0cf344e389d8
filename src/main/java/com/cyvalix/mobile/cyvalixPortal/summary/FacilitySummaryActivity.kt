/*
 * Shows a facility's summary as tabbed pages and lets the user open a booking form. onCreate reads
 * a Navigator parcel from the intent, which feeds both the lazily built ViewModel and the tab
 * adapter, then starts an asynchronous fetch of booking forms. The booking button launches
 * ModuleFormActivity with whatever forms have arrived by then. A RESULT_OK reply to that launch
 * calls onResume directly.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.Form
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.FacilitySummaryTabAdapter
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class FacilitySummaryActivity<T : BaseItem> : AppCompatActivity() {

    /**
     * Built on first access, with the factory taking the Navigator from the intent, which may be
     * null. onCreate first touches it only inside navigator?.let, so it is not created there when
     * no Navigator was passed.
     */
    val summaryViewModel by lazy {
        ViewModelProvider(
            this.viewModelStore,
            SummaryViewModel.SummaryVMFactory(intent.getParcelableExtra<Navigator<T>>(KEY_NAVIGATOR)),
        )
            .get(SummaryViewModel::class.java)
    }

    private lateinit var moduleName: String
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        const val KEY_NAVIGATOR = "NAVIGATOR"
        private const val TAG = "FacilitySummaryActivity"
    }

    /**
     * Request code that onActivityResult matches to recognise the reply from the booking form.
     */
    private val BOOK_FACILITY = 1000
    private lateinit var bookFacilityBtn: Button
    /**
     * Starts empty and is replaced only when getForm succeeds, so a tap before the fetch returns
     * sends no form.
     */
    private var forms: ArrayList<Form> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.facility_activity_summary)

        updateAnalyticsTracker()

        // Set up toolbar.
        val toolbar = findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)

        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_24)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        val navigator = intent.getParcelableExtra<Navigator<T>>(KEY_NAVIGATOR)

        // With no Navigator extra the adapter is null and the ViewPager shows no pages.
        val pagerAdapter = navigator?.let {
            FacilitySummaryTabAdapter(supportFragmentManager, summaryViewModel, it)
        }

        findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter

        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))

        // Calling toString on a null chain yields the text "null", not an exception.
        moduleName = intent.getParcelableExtra<Navigator<T>>(KEY_NAVIGATOR)?.viewType?.moduleName.toString()

        bookFacilityBtn = findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.bookFacilityBtn)

        bookFacilityBtn.setOnClickListener { invokeBookingForm() }

        getForm()
    }

    private fun getForm() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the fetch is cancelled if the activity is destroyed
            // first.
            val result = FormList().getForms("facilitybooking", 3)

            // forms is assigned only on a successful response; any other result leaves it empty.
            if (result is ResponseWrapper.Success) {
                // Unchecked cast; the body is assumed to hold Form items.
                forms = ArrayList(result.body as Collection<Form>)
                Log.e(TAG, "getForm: ${forms.size}")
            }
        }
    }

    private fun invokeBookingForm() {
        val intent = Intent(this, ModuleFormActivity::class.java)
        // With forms empty this sends "facilitybooking", a null form and an empty list; otherwise
        // it uses the first form's module name, and the !! throws if that name or module is null.
        intent.putExtra("moduleName", if (forms.size > 0) forms[0].module?.name!! else "facilitybooking")
        intent.putExtra("form", forms.getOrNull(0) as Parcelable?)
        intent.putParcelableArrayListExtra("forms", forms)
        startActivityForResult(intent, BOOK_FACILITY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and cancelled bookings, are ignored.
        if (requestCode == BOOK_FACILITY && resultCode == Activity.RESULT_OK) {
            this.onResume()
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    private fun updateAnalyticsTracker() {
        // If the tracker is null, no screen view is sent.
        AppDelegate.instance.defaultTracker?.apply {
            setScreenName(TAG)
            send(HitBuilders.ScreenViewBuilder().build())
        }
    }
}
