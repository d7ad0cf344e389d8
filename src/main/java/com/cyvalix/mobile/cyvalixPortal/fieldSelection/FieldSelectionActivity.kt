/*
 * Lets the user pick up to four fields from a module's field list to show in a list, one per slot,
 * and saves the choice as soon as any slot changes. `onCreate` binds the views, then
 * `setUpAdapter` loads the module's fields through the view model, restores the saved picks and
 * attaches one selection listener per spinner. Each listener goes through `onItemClicked`, which
 * rejects a field already used in another slot, updates that slot's preview chip and the reset
 * link, and then rewrites the saved rows. Slots are 0-based in memory and 1-based in storage.
 */
package com.cyvalix.mobile.cyvalixPortal.fieldSelection

import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.cyvalix.mobile.cyvalixCore.db.dao.UserSelectedFields
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixPortal.R
import com.google.android.material.chip.Chip

class FieldSelectionActivity : AppCompatActivity() {
    var tvReset: TextView? = null
    var fabDone: AppCompatButton? = null
    var fieldSelector1: Spinner? = null
    var fieldSelector2: Spinner? = null
    var fieldSelector3: Spinner? = null
    var fieldSelector4: Spinner? = null
    var tvPrevLabel1: Chip? = null
    var tvPrevLabel2: Chip? = null
    var tvPrevLabel3: Chip? = null
    var tvPrevLabel4: Chip? = null
    /**
     * Maps a 0-based slot to the display name chosen there; a slot set to "None" has no entry.
     * Only `onItemClicked` fills it, so the duplicate check sees only picks made through a
     * listener.
     */
    var selectedItems: MutableMap<Int, String> = mutableMapOf()

    /**
     * Filled by `getListItem`; `insertFieldDB` searches it by display name, so it must be loaded
     * before any save.
     */
    var customDataFields: List<MetaModel>? = listOf()
    /**
     * Replaced in `onCreate` by the "module" intent extra, which may be null; readers fall back to
     * "" with `?:`.
     */
    var moduleName: String? = "workorder"
    var moduleType: String? = "workorder"


    /**
     * Created on first access and scoped to this activity through `ViewModelProvider`.
     */
    val viewModel: FieldSelectionViewModel by lazy {
        ViewModelProvider(this)[FieldSelectionViewModel::class.java]
    }


    companion object {

        private const val TAG = "WorkOrderFieldSelection"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The call still falls through to `super`, whatever the item.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_order_field_selection)
        val toolbar = findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        toolbar.title = "List Customisation"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        moduleName = intent.getStringExtra("module")
        moduleType = intent.getStringExtra("moduleType")
        // `initView` must run first, because `setUpAdapter` dereferences the bound views with
        // `!!`.
        initView()
        setUpAdapter()
    }

    private fun setUpAdapter() {
        val listItem = getListItem()
        // One adapter is shared by all four spinners, so position 0 is "None" on every spinner and
        // a position means the same field on each.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, listItem)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        fieldSelector1!!.adapter = adapter
        fieldSelector2!!.adapter = adapter
        fieldSelector3!!.adapter = adapter
        fieldSelector4!!.adapter = adapter

        // Each stored row is paired with its id, which is the slot number 1–4 written by
        // `updateTheDB`.
        val userSelection = viewModel.getUserSelection(moduleName ?: "")?.map { Pair(it.id, it) }
        // Every slot starts at "None", and then the stored picks overwrite their own slots. A slot
        // with no stored row stays at "None".
        for (i in 0..3) {
            setName(listItem, i, "None",.5f)
        }
        // Stored ids are 1-based slot numbers
        userSelection!!.forEach {
            Log.d(TAG, "setUpAdapter: ${it.first - 1}")
            setName(listItem, it.first - 1, it.second.displayName ?: "",1f)
        }

        // The listeners are attached only after the saved selections have been restored. Each one
        // passes its own spinner and 0-based slot to `onItemClicked`.
        fieldSelector1!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long,
            ) {

                onItemClicked(parent, position, listItem, fieldSelector1, 0)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        fieldSelector2!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long,
            ) {
                onItemClicked(parent, position, listItem, fieldSelector2, 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        fieldSelector3!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long,
            ) {
                onItemClicked(parent, position, listItem, fieldSelector3, 2)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        fieldSelector4!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long,
            ) {
                onItemClicked(parent, position, listItem, fieldSelector4, 3)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Selects `name` in the slot's spinner by its index in the shared list. A slot outside 0–3
     * changes nothing.
     */
    private fun setName(
        strings: List<String>,
        position: Int,
        name: String,
        alpha: Float,
    ) {
        if (position == 0) {
            fieldSelector1!!.setSelection(strings.indexOf(name))
        } else if (position == 1) {
            fieldSelector2!!.setSelection(strings.indexOf(name))
        } else if (position == 2) {
            fieldSelector3!!.setSelection(strings.indexOf(name))
        } else if (position == 3) {
            fieldSelector4!!.setSelection(strings.indexOf(name))
        }
    }

    /**
     * `position` is the row picked in the spinner, and `position2` is that spinner's 0-based slot.
     */
    private fun onItemClicked(parent: AdapterView<*>, position: Int, listItem: List<String>, spinner: Spinner?, position2: Int) {
        val selectedItem = parent.getItemAtPosition(position).toString()

        // The reset link is hidden only when all four spinners sit on row 0 ("None"). Any other
        // row in any slot shows it.
        if (fieldSelector1!!.selectedItemPosition == 0) {
            if (fieldSelector2!!.selectedItemPosition == 0) {
                if (fieldSelector3!!.selectedItemPosition == 0) {
                    if (fieldSelector4!!.selectedItemPosition == 0) {
                        tvReset!!.visibility = View.GONE
                    } else tvReset!!.visibility = View.VISIBLE
                } else tvReset!!.visibility = View.VISIBLE
            } else tvReset!!.visibility = View.VISIBLE
        } else tvReset!!.visibility = View.VISIBLE


        if (!selectedItem.equals("none", ignoreCase = true)) {
            val selectedView: View = spinner!!.selectedView
            selectedView.alpha = 1.0f

            // A field counts as taken if any slot holds it. For example, with "Priority" in slot
            // 0, picking "Priority" in slot 1 moves slot 1 back to its own last pick, or to "None"
            // (row 0) if it has none, and shows a toast.
            if (selectedItems.containsValue(selectedItem)) {
                spinner.setSelection(listItem.indexOf(selectedItems[position2] ?: "None"))
                Toast.makeText(this@FieldSelectionActivity, "This is already selected", Toast.LENGTH_LONG).show()
            } else {
                selectedItems[position2] = selectedItem
                changeTheLabel(position2, selectedItem, false)
            }

        } else {
            val selectedView: View = spinner!!.selectedView
            selectedView.alpha = 0.5f
            // Choosing "None" frees the slot's field for the other slots and puts the chip back to
            // its default label.
            selectedItems.remove(position2)
            changeTheLabel(position2, selectedItem, true)
        }
        // Runs in every branch, including a rejected duplicate, and saves whatever each spinner
        // currently shows.
        updateTheDB()
    }

    private fun updateTheDB() {
        // Clears all of the module's saved rows and rewrites them, so the store always mirrors the
        // four spinners. The ids 1–4 written here become `id - 1` on restore.
        viewModel.clearList(moduleName ?: "")
        insertFieldDB(1, fieldSelector1!!.selectedItem as String)
        insertFieldDB(2, fieldSelector2!!.selectedItem as String)
        insertFieldDB(3, fieldSelector3!!.selectedItem as String)
        insertFieldDB(4, fieldSelector4!!.selectedItem as String)
        // Tells the caller that the selection may have changed.
        setResult(RESULT_OK)
    }

    /**
     * Saves the first field whose display name equals the slot's text. A slot whose text matches
     * no field writes no row, as with "None" unless a field carries that name. If two fields share
     * a display name, the earlier one in `customDataFields` is saved.
     */
    private fun insertFieldDB(position: Int, fieldName: String) {
        for(metaModel in customDataFields!!){
            if (metaModel.displayName == fieldName){
                insertData(position, fieldName, metaModel.customField, metaModel.name, metaModel.id)
                break
            }
        }
    }
    /**
     * Builds the stored row with the slot number as its id. The returned object is not used by
     * `insertFieldDB`.
     */
    private fun insertData(position: Int, displayName: String, customField: Boolean, name: String, fieldId: Int): UserSelectedFields {
        val userSelectedFields = UserSelectedFields()
        userSelectedFields.name = name
        userSelectedFields.id = position
        userSelectedFields.moduleName = moduleName ?: ""
        userSelectedFields.moduleType = moduleType ?: ""
        userSelectedFields.displayName = displayName
        userSelectedFields.isCustomObject = customField
        userSelectedFields.fieldId = fieldId
        viewModel.saveUserSelection(userSelectedFields)
        return userSelectedFields
    }

    /**
     * With `reset`, the chip shows the slot's default label string at half opacity. Otherwise it
     * shows the chosen field name at full opacity. Slots outside 0–3 are only logged.
     */
    fun changeTheLabel(position: Int, strings: String?, reset: Boolean) {
        var finalString = strings
        if (reset) {
            if (position == 0) {
                finalString = getString(R.string.first_field)
            } else if (position == 1) {
                finalString = getString(R.string.second_field)
            } else if (position == 2) {
                finalString = getString(R.string.third_field)
            } else if (position == 3) {
                finalString = getString(R.string.fourth_field)
            } else {
                Log.e(TAG, "changeTheLabel: Invalid position : $position")
            }
        }
        if (position == 0) {
            tvPrevLabel1!!.text = finalString
            tvPrevLabel1!!.alpha = if (reset) 0.5f else 1.0f
        } else if (position == 1) {
            tvPrevLabel2!!.text = finalString
            tvPrevLabel2!!.alpha = if (reset) 0.5f else 1.0f
        } else if (position == 2) {
            tvPrevLabel3!!.text = finalString
            tvPrevLabel3!!.alpha = if (reset) 0.5f else 1.0f
        } else if (position == 3) {
            tvPrevLabel4!!.text = finalString
            tvPrevLabel4!!.alpha = if (reset) 0.5f else 1.0f
        } else {
            Log.e(TAG, "changeTheLabel: Invalid position : $position")
        }
    }

    /**
     * Reloads `customDataFields` as a side effect and puts "None" at index 0 ahead of the fields'
     * display names. Both the reset link and the all-"None" check rely on that first position.
     */
    private fun getListItem(): List<String> {
        customDataFields = viewModel.getAllFields(moduleName ?: "")
        Log.d(TAG, "listItem $moduleType $customDataFields")
        val listName = mutableListOf<String>()
        listName.add("None")
        customDataFields!!.forEach {
            listName.add(it.displayName)
        }
        return listName
    }

    private fun initView() {
        fieldSelector1 = findViewById(R.id.fieldSelector1)
        fieldSelector2 = findViewById(R.id.fieldSelector2)
        fieldSelector3 = findViewById(R.id.fieldSelector3)
        fieldSelector4 = findViewById(R.id.fieldSelector4)
        tvPrevLabel1 = findViewById(R.id.tvPreviewField1)
        tvPrevLabel2 = findViewById(R.id.tvPreviewField2)
        tvPrevLabel3 = findViewById(R.id.tvPreviewField3)
        tvPrevLabel4 = findViewById(R.id.tvPreviewField4)
        tvReset = findViewById(R.id.tvReset)
        fabDone = findViewById(R.id.fabDone)
        // Reset moves every spinner to row 0. Each slot that actually changes then goes through
        // its listener, which clears its chip and saves the rows again.
        if (tvReset != null) {
            tvReset!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    fieldSelector1?.setSelection(0)
                    fieldSelector2?.setSelection(0)
                    fieldSelector3?.setSelection(0)
                    fieldSelector4?.setSelection(0)
                }
            })
        }
    }
}
