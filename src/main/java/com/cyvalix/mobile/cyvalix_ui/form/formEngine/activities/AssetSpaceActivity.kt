/*
 * Shows a tabbed pager for choosing a space or asset and returns the choice to the caller as an
 * activity result. The "filterValue" extra sets how many tabs the adapter shows, and the "params"
 * extra is handed to the adapter. The adapter also receives this activity, and the selection
 * fields are read only when OK is pressed.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.SpaceAssetChooserAdapter
import com.google.android.material.tabs.TabLayout

class AssetSpaceActivity : AppCompatActivity() {

    /**
     * Starts from the intent's "selectedId" extra, or -1 when it is absent, which the OK check
     * rejects.
     */
    var selectedId: Long? = null
    var selectedResource: String? = null
    var selectedType: String? = null
    var viewPager: ViewPager? = null
    var spaceAssetChooserAdapter: SpaceAssetChooserAdapter? = null
    var showOnlyAssetTab: Boolean = false
    var showOnlySpaceTab: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_viewpager)
        val filterValue = intent.getIntExtra("filterValue", 0)
        val params = intent.getStringExtra("params")
        selectedId = intent.getLongExtra("selectedId", -1L)
        val tabLayout = findViewById<TabLayout>(R.id.view_pager_tabs)
        viewPager = findViewById(R.id.dialog_viewpager)
        tabLayout.setupWithViewPager(viewPager)
        val tabCount: Int

        // For example, filterValue 1 gives one space-only tab, 2 gives one asset-only tab, and 0
        // (the default) gives both tabs.
        if (filterValue == 1) {
            tabCount = 1
            showOnlySpaceTab = true
        } else if (filterValue == 2) {
            tabCount = 1
            showOnlyAssetTab = true
        } else {
            tabCount = 2
        }

        val customOkButton = findViewById<Button>(R.id.dialog_ok)
        val customCancelButton = findViewById<Button>(R.id.dialog_cancel)
        // Throws if the launching intent has no "params" extra.
        spaceAssetChooserAdapter = SpaceAssetChooserAdapter(supportFragmentManager, this, params!!)
        viewPager!!.adapter = spaceAssetChooserAdapter
        spaceAssetChooserAdapter?.setTabCount(tabCount, showOnlyAssetTab, showOnlySpaceTab)

        customCancelButton.setOnClickListener { onBackPressed() }
        customOkButton.setOnClickListener {
            val i = intent
            Log.i(TAG, "onCreate: $selectedId")
            // A null id or an id of zero or less, such as the default -1, shows a toast and keeps
            // the screen open.
            if (applicationContext == null || selectedId == null || selectedId!! <= 0) {
                Toast.makeText(applicationContext, "Select any One Resource", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Reuses the launching intent, so its original extras go back to the caller along with
            // the selection.
            i.putExtra("selectedId", selectedId)
            i.putExtra("selectedResource", selectedResource)
            i.putExtra("selectedType", selectedType)
            setResult(Activity.RESULT_OK, i)
            finish()
            onBackPressed()
        }


    }

    companion object {
        private const val TAG = "AssetSpaceActivity"
    }

}
