/*
 * Shows a bottom-sheet search filter with a horizontal row of module chips above a set of
 * per-module control panels, only one of which is visible at a time. onCreate copies the view
 * model's filter type, module name and capacity into local fields. onActivityCreated then attaches
 * the control listeners, builds the chips with the saved module marked, and hands them to the
 * list. Tapping a chip swaps the visible panel, while control listeners write numeric type codes
 * into selectedFilterType and the current chip. The done button re-reads the controls and passes
 * module, filter string, type and capacity to setGlobalFilter.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter.FilterKeyItem
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter.FilterViewHolder
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter.SearchFilterListAdapter
import com.cyvalix.mobile.cyvalixPortal.floorplan.viewmodel.SearchViewModel
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ItemClickListener
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SearchFilterBottomSheetDialog : BottomSheetDialogFragment() {
    // Shared with GlobalSearchActivity through its view model store, so a fragment the system
    // recreates after a rotation or process death, through the no-argument constructor, finds it.
    private val searchViewModel: SearchViewModel by activityViewModels {
        // The factory casts the host to GlobalSearchActivity, so hosting this fragment in any
        // other activity throws a ClassCastException the first time searchViewModel is read, which
        // happens in onCreate.
        SearchViewModel.SearchVMFactory((requireActivity() as GlobalSearchActivity).moduleName)
    }
    companion object {
        const val TAG = "SearchFilterDlg"
    }

    private lateinit var filterListView: CyvalixListView<FilterKeyItem, FilterViewHolder>
    private lateinit var listAdapter: SearchFilterListAdapter
    /**
     * Assigned only in initFilters, when a chip's moduleName equals selectedModuleName. If no chip
     * matches, the first read throws UninitializedPropertyAccessException, and every control
     * listener below reads it.
     */
    private lateinit var selectedFilterItem: FilterKeyItem
    /**
     * Shared code set by the controls: 0 for the all chip, 1/2/3 for
     * radioHotDesk/radioHotelingDesk/radioAssignableDesk, 4/5 for locker switch off/on, 6/7 for
     * parking off/on, 9/8 for employee switch off/on, 10 for employeeAll, and 11 for space.
     */
    private var selectedFilterType = 0
    /**
     * Built once by initFilters and submitted to the adapter. Its items are mutated in place: type
     * by the listeners and selected by initFilters.
     */
    private var filters: MutableList<FilterKeyItem> = arrayListOf()
    private var selectedModuleName = "all"
    /**
     * Ranges from 1 to 10 and equals spinner position + 1. The last entry is labelled "10+" but is
     * stored as 10.
     */
    private var selectedCapacity = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built after onCreate, so the style must be set here for it to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The view model's filterType and capacity must already hold values, or the !! operators
        // throw a NullPointerException.
        selectedFilterType = searchViewModel.filterType.value!!
        selectedModuleName = searchViewModel.moduleName
        selectedCapacity = searchViewModel.capacity.value!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Open the sheet fully expanded
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog =
                dialog as BottomSheetDialog
            // design_bottom_sheet is the Material container that BottomSheetBehavior is attached
            // to. The null check skips the sizing if that container is not found.
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Peek height is given in pixels, so it covers a different physical size on
                // screens of different density.
                behavior.peekHeight = 280
            }
        }
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.floorplan_filter_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned here so that setUpListView, which runs later in onActivityCreated, can use it.
        filterListView = view.findViewById(R.id.filterList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initListeners runs first, so the desk RadioGroup listener is already attached when
        // initFilters, through showSelectedLayout, checks a radio button. That listener then
        // writes the same type back to the chip. initFilters must also run before setUpListView,
        // which submits the list it fills.
        initListeners()
        initFilters()
        setUpListView()
    }

    private fun initListeners() {
        // Closing by the arrow skips setGlobalFilter, so switch, radio and checkbox changes are
        // dropped. Capacity is the exception, because the spinner listener pushes it to the view
        // model immediately.
        requireView().findViewById<ImageView>(R.id.header_arrow).setOnClickListener { dismiss() }
        // Only enables or disables the switch. Type 10 for this checkbox is set later, in
        // getFilter, when done is pressed.
        requireView().findViewById<CheckBox>(R.id.employeeAll).setOnClickListener {
            requireView().findViewById<SwitchCompat>(R.id.employeeSwitch).isEnabled =
                !requireView().findViewById<CheckBox>(R.id.employeeAll).isChecked
        }
        // Writes the code to both the field and the current chip, so reopening the employee chip
        // restores the switch through showSelectedLayout. On gives 8, off gives 9.
        requireView().findViewById<SwitchCompat>(R.id.employeeSwitch).setOnClickListener {
            if (requireView().findViewById<SwitchCompat>(R.id.employeeSwitch).isChecked) {
                selectedFilterType = 8
                selectedFilterItem.type = selectedFilterType
            } else {
                selectedFilterType = 9
                selectedFilterItem.type = selectedFilterType
            }
        }
        // A cleared group reports checkedId -1, which matches no branch, so the previous type is
        // written back to the chip unchanged.
        requireView().findViewById<RadioGroup>(R.id.deskTypeGroup)
            .setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == R.id.radioHotDesk) {
                    selectedFilterType = 1
                } else if (checkedId == R.id.radioHotelingDesk) {
                    selectedFilterType = 2
                } else if (checkedId == R.id.radioAssignableDesk) {
                    selectedFilterType = 3
                }
                selectedFilterItem.type = selectedFilterType
            }
        // On gives 5 and off gives 4; showSelectedLayout reverses this by checking the switch only
        // for 5.
        requireView().findViewById<SwitchCompat>(R.id.lockerSwitch).setOnClickListener {
            if (requireView().findViewById<SwitchCompat>(R.id.lockerSwitch).isChecked) {
                selectedFilterType = 5
                selectedFilterItem.type = selectedFilterType
            } else {
                selectedFilterType = 4
                selectedFilterItem.type = selectedFilterType
            }
        }
        // Produces the labels "1" through "9" and then "10+", so the label at position p stands
        // for capacity p + 1.
        val sizeArray: MutableList<String> = ArrayList()
        for (i in 1..10) {
            var string = i.toString()
            if (i == 10) {
                string = "$i+"
            }
            sizeArray.add(string)
        }
        // If the fragment has no context, the adapter stays null and the spinner is left without
        // entries.
        val capacityAdapter = context?.let { ArrayAdapter(it, R.layout.spinner_text, sizeArray) }
        capacityAdapter?.setDropDownViewResource(R.layout.spinner_drop_down_list_item)
        capacityAdapter?.setNotifyOnChange(true)
        requireView().findViewById<Spinner>(R.id.capacitySpinner)?.adapter = capacityAdapter
        requireView().findViewById<Spinner>(R.id.capacitySpinner)?.visibility = View.VISIBLE
        requireView().findViewById<Spinner>(R.id.capacitySpinner)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 gives 1 and position 9 ("10+") gives 10. The value goes to the
                    // view model right away, not at done like the other controls.
                    selectedCapacity = position + 1
                    searchViewModel.setCapacity(position + 1)
                }

                // Leaves selectedCapacity at its previous value.
                override fun onNothingSelected(parentView: AdapterView<*>?) {

                }
            }

        // On gives 7 and off gives 6, matching showSelectedLayout, which checks the switch only
        // for 7.
        requireView().findViewById<SwitchCompat>(R.id.parkingSwitch).setOnClickListener {
            if (requireView().findViewById<SwitchCompat>(R.id.parkingSwitch).isChecked) {
                selectedFilterType = 7
                selectedFilterItem.type = selectedFilterType
            } else {
                selectedFilterType = 6
                selectedFilterItem.type = selectedFilterType
            }
        }

        requireView().findViewById<TextView>(R.id.doneBtn).setOnClickListener { onClose() }
    }

    private fun onClose() {
        // Runs before the values are gathered because it re-reads the controls into
        // selectedFilterType. onClose itself sends the chip's type, not that field.
        val filter = getFilter()

        val moduleName = selectedFilterItem.moduleName
        // Taken from the selected chip. For example, the space chip keeps its initial 11, and a
        // lockers chip whose switch was just turned off holds 4.
        val filterType = selectedFilterItem.type
        // Sent for every module, not only space, so a capacity chosen earlier travels with a desk
        // or locker filter too.
        val capacity = selectedCapacity

        searchViewModel.setGlobalFilter(moduleName, filter, filterType, capacity)

        dismiss()
    }

    // Reads the visible controls of the selected module into selectedFilterType
    // and returns the filter value for that module
    private fun getFilter(): String {

        // Stays empty for the all, desks, lockers and parkingstall chips. Only space and employee
        // put text here.
        var myFilterString = ""
        when (selectedFilterItem.moduleName) {
            "all" -> {}
            "desks" -> {
                val rg: RadioGroup = requireView().findViewById(R.id.deskTypeGroup)
                // If no radio button is checked (id -1), no branch matches and selectedFilterType
                // keeps its earlier value.
                when (rg.checkedRadioButtonId) {
                    R.id.radioHotDesk -> {
                        selectedFilterType = 1
                    }
                    R.id.radioHotelingDesk -> {
                        selectedFilterType = 2
                    }
                    R.id.radioAssignableDesk -> {
                        selectedFilterType = 3
                    }
                }
            }
            "space" -> {
                selectedFilterType = 11
                val capacitySpinner: Spinner = requireView().findViewById(R.id.capacitySpinner)
                // Returns the spinner's label rather than the number, so the last entry yields
                // "10+" while selectedCapacity is 10.
                myFilterString = capacitySpinner.selectedItem as String
            }
            "lockers" -> {
                selectedFilterType =
                    if (requireView().findViewById<SwitchCompat>(R.id.lockerSwitch).isChecked) 5 else 4
            }
            "parkingstall" -> {
                selectedFilterType =
                    if (requireView().findViewById<SwitchCompat>(R.id.parkingSwitch).isChecked) 7 else 6
            }
            "employee" -> {
                // The switch picks between two fixed JSON filter strings. The string is chosen by
                // the switch even when the checkbox below overrides the type.
                if (requireView().findViewById<SwitchCompat>(R.id.employeeSwitch).isChecked) {
                    selectedFilterType = 8
                    myFilterString =
                        "{\"desks\":{\"operatorId\":88,\"relatedFieldName\":\"employee\",\"relatedOperatorId\":2,\"filterFieldName\":\"employee\",\"value\":[\"test\"]}}"
                } else {
                    selectedFilterType = 9
                    myFilterString =
                        "{\"desks\":{\"operatorId\":92,\"relatedFieldName\":\"employee\",\"relatedOperatorId\":2,\"filterFieldName\":\"employee\",\"value\":[\"test\"]}}"
                }
                // The checkbox wins over the switch for the type, giving 10, but the filter string
                // chosen above is still returned.
                if (requireView().findViewById<CheckBox>(R.id.employeeAll).isChecked) {
                    selectedFilterType = 10
                }

            }
        }

        return myFilterString
    }

    /**
     * Each chip carries an icon, a label, -1, a starting type and a module name. The starting type
     * decides the panel's state the first time that chip is opened; for example, desks starts at
     * 3, which checks radioAssignableDesk.
     */
    private fun initFilters() {
        filters.add(
            FilterKeyItem(
                R.drawable.ic_all,
                resources.getString(R.string.all),
                -1,
                type = 0,
                moduleName = "all"
            )
        )
        filters.add(
            FilterKeyItem(
                R.drawable.ic_employee,
                resources.getString(R.string.employee),
                -1,
                type = 10,
                moduleName = "employee"
            )
        )
        filters.add(
            FilterKeyItem(
                R.drawable.ic_desk,
                resources.getString(R.string.desk),
                -1,
                type = 3,
                moduleName = "desks"
            )
        )
        filters.add(
            FilterKeyItem(
                R.drawable.ic_locker_outline,
                resources.getString(R.string.locker),
                -1,
                type = 5,
                moduleName = "lockers"
            )
        )
        filters.add(
            FilterKeyItem(
                R.drawable.ic_room,
                resources.getString(R.string.room),
                -1,
                type = 11,
                moduleName = "space"
            )
        )
        filters.add(
            FilterKeyItem(
                R.drawable.ic_parking_outline,
                resources.getString(R.string.parking),
                -1,
                type = 7,
                moduleName = "parkingstall"
            )
        )
        // Only the chip matching the saved module receives the view model's type; the others keep
        // their defaults. For example, a saved module "lockers" with type 4 opens with the locker
        // switch off.
        for (item in filters) {
            if (item.moduleName == selectedModuleName) {
                selectedFilterItem = item
                item.type = selectedFilterType
                item.selected = true
            } else {
                item.selected = false
            }
        }
        showSelectedLayout(selectedFilterItem.moduleName, selectedFilterItem.type)
        // Turns capacity 1..10 into position 0..9. The selection later fires onItemSelected, which
        // writes the same capacity back to the view model.
        requireView().findViewById<Spinner>(R.id.capacitySpinner).setSelection(selectedCapacity - 1)
        // Asks the top card to measure again after showSelectedLayout has changed which panels are
        // visible.
        requireView().findViewById<LinearLayout>(R.id.topCard).requestLayout()
    }

    private fun setUpListView() {
        val localItemClickListener = object : ItemClickListener<FilterKeyItem> {
            override fun onClick(item: FilterKeyItem, position: Int) {
                // Asks the adapter to rebind every row but changes no item's selected flag here.
                listAdapter.notifyDataSetChanged()
                selectedFilterItem = item
                // Passes the chip's own stored type, so each chip reopens with the state its
                // controls last wrote to it.
                showSelectedLayout(item.moduleName, item.type)
            }
        }
        listAdapter = SearchFilterListAdapter(localItemClickListener, context)
        filterListView.setListAdapter(listAdapter)
        filterListView.setOrientation(LinearLayoutManager.HORIZONTAL)
        listAdapter.submitList(filters)
    }

    private fun showSelectedLayout(moduleName: String, filterType: Int) {
        // The filler is shown first and hidden by every module branch except "all". An unknown
        // module name therefore shows the filler and leaves all panels as they were.
        requireView().findViewById<Space>(R.id.filler).show()
        when (moduleName) {
            "all" -> {
                requireView().findViewById<Space>(R.id.filler).show()
                requireView().findViewById<RelativeLayout>(R.id.employeeFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.deskFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.roomFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.parkingFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.lockerFilter).hide()
            }
            "desks" -> {
                requireView().findViewById<RelativeLayout>(R.id.deskFilter).show()
                requireView().findViewById<Space>(R.id.filler).hide()
                requireView().findViewById<RelativeLayout>(R.id.deskFilter).invalidate()
                // Checking a radio button fires the RadioGroup listener, which writes the same
                // type back to selectedFilterItem. Types outside 1 to 3 leave the group as it was.
                if (filterType == 1) {
                    requireView().findViewById<RadioButton>(R.id.radioHotDesk).isChecked = true
                } else if (filterType == 2) {
                    requireView().findViewById<RadioButton>(R.id.radioHotelingDesk).isChecked = true
                } else if (filterType == 3) {
                    requireView().findViewById<RadioButton>(R.id.radioAssignableDesk).isChecked = true
                }
                requireView().findViewById<RelativeLayout>(R.id.employeeFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.roomFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.parkingFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.lockerFilter).hide()
            }
            "space" -> {
                requireView().findViewById<RelativeLayout>(R.id.roomFilter).show()
                requireView().findViewById<Space>(R.id.filler).hide()
                requireView().findViewById<RelativeLayout>(R.id.roomFilter).invalidate()
                requireView().findViewById<RelativeLayout>(R.id.deskFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.employeeFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.parkingFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.lockerFilter).hide()
            }
            "parkingstall" -> {
                requireView().findViewById<RelativeLayout>(R.id.parkingFilter).show()
                requireView().findViewById<Space>(R.id.filler).hide()
                requireView().findViewById<RelativeLayout>(R.id.parkingFilter).invalidate()
                // Setting isChecked in code does not fire the switch's click listener, so no type
                // is written back here.
                requireView().findViewById<SwitchCompat>(R.id.parkingSwitch).isChecked = filterType == 7
                requireView().findViewById<RelativeLayout>(R.id.deskFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.roomFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.employeeFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.lockerFilter).hide()
            }
            "lockers" -> {
                requireView().findViewById<RelativeLayout>(R.id.lockerFilter).show()
                requireView().findViewById<Space>(R.id.filler).hide()
                requireView().findViewById<RelativeLayout>(R.id.lockerFilter).invalidate()
                requireView().findViewById<SwitchCompat>(R.id.lockerSwitch).isChecked = filterType == 5
                requireView().findViewById<RelativeLayout>(R.id.deskFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.roomFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.parkingFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.employeeFilter).hide()
            }
            "employee" -> {
                requireView().findViewById<RelativeLayout>(R.id.employeeFilter).show()
                requireView().findViewById<Space>(R.id.filler).hide()
                requireView().findViewById<RelativeLayout>(R.id.employeeFilter).invalidate()
                // Type 10 checks employeeAll and disables the switch but leaves the switch's
                // checked state as it was. Any other value leaves the controls unchanged.
                when (filterType) {
                    8 -> {
                        requireView().findViewById<CheckBox>(R.id.employeeAll).isChecked = false
                        requireView().findViewById<SwitchCompat>(R.id.employeeSwitch).isEnabled = true
                        requireView().findViewById<SwitchCompat>(R.id.employeeSwitch).isChecked = true
                    }
                    9 -> {
                        requireView().findViewById<CheckBox>(R.id.employeeAll).isChecked = false
                        requireView().findViewById<SwitchCompat>(R.id.employeeSwitch).isEnabled = true
                        requireView().findViewById<SwitchCompat>(R.id.employeeSwitch).isChecked = false
                    }
                    10 -> {
                        requireView().findViewById<CheckBox>(R.id.employeeAll).isChecked = true
                        requireView().findViewById<SwitchCompat>(R.id.employeeSwitch).isEnabled = false
                    }
                }
                requireView().findViewById<RelativeLayout>(R.id.deskFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.roomFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.parkingFilter).hide()
                requireView().findViewById<RelativeLayout>(R.id.lockerFilter).hide()
            }
        }
    }
}
