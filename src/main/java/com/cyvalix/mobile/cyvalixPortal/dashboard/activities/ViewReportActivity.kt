/*
 * Hosts a ViewReportFragment declared in the layout and hands it the launching intent's extras as
 * its arguments. The toolbar title is set to the report name when a report is supplied. Activity
 * results are forwarded to the fragment.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.cyvalix.mobile.cyvalixCore.model.ReportsList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.dashboard.fragments.ViewReportFragment

class ViewReportActivity : AppCompatActivity() {
    private val TAG = javaClass.simpleName
    private var reportName: String = ""
    var viewReportFragment: ViewReportFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_report)

        val toolbar = findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The lookup yields null if the layout holds no such fragment, and the safe calls that
        // follow then do nothing.
        viewReportFragment = supportFragmentManager.findFragmentById(R.id.vr_fragment) as ViewReportFragment?
        val bundle = intent.extras
        viewReportFragment?.arguments = bundle
        // The title stays empty unless this extra is present; the name is then taken from the
        // ReportsList stored under REPORT_OBJ, and !! throws if that object or its name is null.
        if (intent.hasExtra(ViewReportFragment.REPORT_FOLDER_OBJ)) {
            val reportObj: ReportsList? = intent.getParcelableExtra(ViewReportFragment.REPORT_OBJ)
            reportName = reportObj?.reportName!!
        }
        title = reportName
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Passes each result straight to the fragment, and nothing else in this activity reacts to it.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewReportFragment?.onActivityResult(requestCode, resultCode, data)
    }
}
