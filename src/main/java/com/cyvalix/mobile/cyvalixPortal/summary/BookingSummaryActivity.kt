/*
 * Hosts the booking summary screen. It reads a Navigator from the launching intent under
 * KEY_NAVIGATOR, builds a SummaryViewModel from it, and passes both to a BookingSummaryAdapter
 * shown in a ViewPager. onCreate sets the layout, reports a screen view, and wires the toolbar
 * back arrow before the pager adapter is created. The view model is created lazily, on first use,
 * which here is the adapter construction.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.booking.BookingSummaryAdapter
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

/**
 * Container that displays summary
 */
class BookingSummaryActivity<T : BaseItem> : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key under which callers must put the Navigator this screen reads.
         */
        const val KEY_NAVIGATOR = "NAVIGATOR"
        private const val TAG = "BookingSummaryActivity"
    }

    // View model
    val summaryViewModel: SummaryViewModel<*> by lazy {
        // The provider is bound to this activity's viewModelStore, so the same SummaryViewModel
        // survives configuration changes. The factory receives the Navigator extra, which may be
        // null.
        ViewModelProvider(
                this@BookingSummaryActivity.viewModelStore,
                SummaryViewModel.SummaryVMFactory(intent.getParcelableExtra<Navigator<T>>(KEY_NAVIGATOR))
        )
                .get(SummaryViewModel::class.java)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The action bar's up button behaves the same as the back button.
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.booking_activity_summary)
        updateAnalyticsTracker()

        // The toolbar id comes from cyvalix_ui's R class, not this module's.
        val toolbar = findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        // Set toolbar for this screen
        val drawable = resources.getDrawable(R.drawable.ic_arrow_back_24)
        toolbar.navigationIcon = drawable
        // The toolbar's own back arrow also just calls onBackPressed.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without a Navigator extra the adapter stays null, the pager shows nothing, and the lazy
        // view model is never created.
        val adapter: BookingSummaryAdapter? = intent.getParcelableExtra<Navigator<T>>(KEY_NAVIGATOR)?.let {
            BookingSummaryAdapter(
                    supportFragmentManager,
                    summaryViewModel,
                    it
            )
        }
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
    }


    private fun updateAnalyticsTracker() {
        // When no default tracker exists, the safe calls skip both setting the screen name and
        // sending the hit.
        val defaultTracker: Tracker? = AppDelegate.instance.defaultTracker
        defaultTracker?.setScreenName("BookingSummaryActivity")
        defaultTracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

}
