/*
 * Shows a dialog-style screen where the user picks a visitor type when starting a new form.
 * onCreate binds the views and calls getTypes. getTypes fetches the "visitortype" entries on the
 * activity's lifecycle coroutine scope, keeps only the enabled ones and hands them to setAdapter,
 * which shows them in a three-column grid. If the fetch returns nothing, a toast is shown instead.
 */
package com.cyvalix.mobile.cyvalixPortal.formactivity.activities

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.model.VisitorType
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.GridSpacingItemDecoration
import com.cyvalix.mobile.cyvalixPortal.formactivity.adapters.FormPickerAdapter
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.show

import kotlinx.coroutines.launch

/*To show the available types to select when creating a new form*/
class FormTypePickerActivity : AppCompatActivity() {

    private var moduleName: String? = null

    private lateinit var title: TextView
    private lateinit var close: ImageView
    private lateinit var pb: ProgressBar
    private lateinit var formPickerRv: RecyclerView
    private lateinit var formPickerAdapter: FormPickerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_form_picker)

        // Clears the window background so only the areas drawn by the layout are visible.
        window.decorView.setBackgroundResource(android.R.color.transparent)

        if (intent != null) {
            moduleName = intent.getStringExtra("moduleName").toString()
        }

        title = findViewById(R.id.formPicker_title)
        close = findViewById(R.id.formPicker_close)
        pb = findViewById(R.id.formPicker_pb)
        formPickerRv = findViewById(R.id.formPicker_rv)

        // The close icon acts like the back button, so it closes this screen.
        close.setOnClickListener {
            onBackPressed()
        }

        getTypes()

    }

    /*get the enabled visitor types*/
    private fun getTypes() {
        // The coroutine is cancelled when the activity is destroyed, and it runs on the main
        // thread, so it can update the progress bar and views directly.
        lifecycleScope.launch() {
            pb.show()
            val types = V2ViewList.getFormTypes("visitortype")
            // If types arrive but none are enabled, the grid is still set up, with an empty list,
            // and no toast appears.
            if (types.isNotEmpty()) {
                var tempList = ArrayList<VisitorType>()
                for (t in types) {
                    // enabled is nullable, and comparing with true treats null as disabled.
                    if (t.enabled == true) {
                        tempList.add(t)
                    }
                }
                setAdapter(tempList)
            } else {
                Toast.makeText(this@FormTypePickerActivity, "No Data Found, Check your Internet Connection", Toast.LENGTH_SHORT).show()
            }
            // The spinner is hidden on both branches.
            pb.hide()
        }
    }

    /*set the types to the recycler view to be selected*/
    private fun setAdapter(visitorTypes: List<VisitorType>) {
        formPickerRv.setBackgroundColor(Color.WHITE)
        formPickerRv.layoutManager = GridLayoutManager(this, 3)
        formPickerAdapter = FormPickerAdapter(visitorTypes, this)
        formPickerRv.adapter = formPickerAdapter
        // The span count of 3 matches the GridLayoutManager. setAdapter runs once per onCreate, so
        // only one decoration is added.
        formPickerRv.addItemDecoration(GridSpacingItemDecoration(3, 0, false))
    }


}
