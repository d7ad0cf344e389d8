/*
 * Shows one module's list screen. onCreate reads a web tab and its tab groups from the arguments.
 * onViewCreated takes the tab's first module, sets the toolbar, decides from permissions whether
 * the create button shows, and asks BaseListViewModel for the module's view types, which become a
 * tab strip over a ViewPager2. Searches and results from activities started here go to every child
 * BaseListFragment as refresh or searchFilterNetwork calls. onCreate must have filled webTabItem
 * before onViewCreated runs, because module and the permission checks come from it.
 */
package com.cyvalix.mobile.cyvalixPortal.list.baseList

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.Module
import com.cyvalix.mobile.cyvalixCore.model.WebTabGroupItem
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.fieldSelection.FieldSelectionActivity
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.FormTypePickerActivity
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import com.cyvalix.mobile.cyvalixPortal.list.FragmentType
import com.cyvalix.mobile.cyvalixPortal.list.ModuleFragmentFactory
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Open so subclasses can supply another layout through getLayout or change isEmptyString.
 */
open class ModuleListFragment : Fragment() {
    /**
     * Set from ARG_WEB_TAB. Its name chooses fragmentType, and its first module becomes module.
     */
    internal var webTabItem: WebTabItem? = null
    /**
     * Maps each tab group to its tabs. If the current tab appears in any group's list, the toolbar
     * gets a back arrow.
     */
    var webGroupVsTabs = HashMap<WebTabGroupItem, List<WebTabItem>>()
    var module: Module? = null
    /**
     * Controls whether the filter menu item is visible, through isListCustomisable.
     */
    var fragmentType: FragmentType = FragmentType.DEFAULT
    var isFromWebView = false
    /**
     * Read from the arguments only when isFromWebView is true; otherwise it stays null.
     */
    var viewName: String? = null
    /**
     * Created on first access and scoped to this fragment, so the view-type load and the
     * getPrimaryMeta lookups during search use the same instance.
     */
    val viewModelBase: BaseListViewModel by lazy {
        ViewModelProvider(this).get(BaseListViewModel::class.java)
    }
    private var formId: Long? = null
    /**
     * Holds the view types from the last non-empty load. Tab titles and the pager adapter are both
     * built from it, so tab positions match indexes in this list.
     */
    var viewList: List<ViewType?> = listOf()
    private val TAG = "ItemFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field keeps its default.
        arguments?.let {
            webTabItem = it.getParcelable(ARG_WEB_TAB)
            Log.i(TAG, "onCreate: $webTabItem")
            // The bundle must carry a tab that has a name; otherwise the !! throws while the
            // fragment is being created.
            fragmentType = ModuleFragmentFactory.getFragmentType(webTabItem?.name!!)
            // The serializable under this key must be a HashMap of these exact types, or the cast
            // fails.
            webGroupVsTabs = it.getSerializable("webGroupVsTabs") as HashMap<WebTabGroupItem, List<WebTabItem>>
            isFromWebView = it.getBoolean("isFromWebView")
            if (isFromWebView) viewName = it.getString("viewName")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            getLayout(),
            container, false
        )
        return view
    }
    /**
     * Any layout returned here must contain the views looked up by id below: toolbar, title, tab,
     * viewpager, list_search, search_icon, progressBar, tvError and create_module_data.
     */
    open fun getLayout(): Int {
        return R.layout.fragment_item_list_holder
    }

    /**
     * The filter item opens FieldSelectionActivity for the current module with request code 100.
     * onActivityResult only acts on 1009, so returning from field selection does not refresh the
     * lists.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.actionFilter) {
            val intent = Intent(activity, FieldSelectionActivity::class.java).apply {
                putExtra("module",module!!.name)
            }
            startActivityForResult(intent, 100)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.default_menu, menu)
        // The filter item shows only when fragmentType allows list customisation; the search item
        // is always visible.
        menu.findItem(R.id.actionFilter).isVisible=fragmentType.isListCustomisable()
        menu.findItem(R.id.actionSearch).isVisible = true
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setHasOptionsMenu(false)
        this.updateAnalyticsTracker()
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        // Precondition: the tab has at least one module. A null modules list throws through !!,
        // and an empty one throws on get(0).
        module = webTabItem?.modules?.get(0)!!
        Log.i(TAG, "onViewCreated: $isFromWebView")
        // The back arrow and its handler are added when the screen was opened from a web view, or
        // when the tab belongs to any group.
        if (isFromWebView) {
            requireView().findViewById<Toolbar>(R.id.toolbar).apply {
                navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_24)
            }
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                (activity as AppCompatActivity).onBackPressed()
            }
        } else {
            webGroupVsTabs.forEach { (_, webTabItems) ->
                if(webTabItems.contains(webTabItem)) {
                    requireView().findViewById<Toolbar>(R.id.toolbar).apply {
                        navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_24)
                    }
                    requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                        (activity as AppCompatActivity).onBackPressed()
                    }
                }
            }
        }

        // The bit mask of the tab's CREATE action. If there are several CREATE entries the last
        // one wins; with none it stays 0.
        var permissionCreate = 0

        webTabItem?.permission?.forEach {
            if (it.actionName == "CREATE") {
                permissionCreate = it.value
            }
        }

        // Privileged users see the create button whatever their role permissions say.
        if (Cyvalix.preferenceHelper?.isPrevilged == true) {
            requireView().findViewById<FloatingActionButton>(R.id.create_module_data).visibility =
                View.VISIBLE
        }

        webTabItem?.permissions?.forEach { option ->
            if (option.roleId == Cyvalix.preferenceHelper?.roleId) {
                // Bit mask test: with a CREATE mask of 4, a role permission of 6 gives 6 and 4 =
                // 4, so the button shows, while 3 gives 0 and the button stays hidden. With no
                // CREATE entry the mask is 0, so any matching role passes. Visibility is only ever
                // set to VISIBLE here; otherwise it keeps the layout's default.
                if (permissionCreate == option.permission!!.and(permissionCreate)) {
                    requireView().findViewById<FloatingActionButton>(R.id.create_module_data).visibility =
                        View.VISIBLE
                }
            }
        }
        (activity as AppCompatActivity).title = ""
        requireView().findViewById<TextView>(R.id.title).text = webTabItem?.name ?: ""
        requireView().findViewById<FloatingActionButton>(R.id.create_module_data).setOnClickListener {
            // When offline, only a toast appears. The invitevisitor module goes to the form type
            // picker; other modules fetch their forms in a coroutine tied to the fragment's
            // lifecycle. Both paths use request code 1009, so coming back refreshes the lists.
            if (Cyvalix.isOnline()) {
                if (module?.name == "invitevisitor") {
                    val intent = Intent(activity, FormTypePickerActivity::class.java)
                    intent.putExtra("moduleName", module!!.name)
                    startActivityForResult(intent, 1009)
                } else {
                    lifecycleScope.launch {
                        getForm()
                    }
                }
            } else {
                Toast.makeText(context, "No Network Available", Toast.LENGTH_SHORT).show()
            }
        }

        Log.i("ModuleName", "onViewCreated: ${module!!.name}")
        // Starts the asynchronous view-type load. Tabs and pages only appear once the LiveData
        // emits.
        getViewType(viewModelBase, module!!.name)

        // Takes the SearchView's inner close button and text field by their androidx ids, so they
        // can be driven directly.
        val crossBtn = requireView().findViewById<SearchView>(R.id.list_search)
            .findViewById<ImageView>(R.id.search_close_btn)
        val searchText =
            requireView().findViewById<SearchView>(R.id.list_search).findViewById<EditText>(R.id.search_src_text)
        // Clearing the text fires onQueryTextChange with "", which reloads every child list
        // unfiltered.
        crossBtn.setOnClickListener {
            searchText.setText("")
            requireView().findViewById<SearchView>(R.id.list_search).clearFocus()
        }
        // Toggles the search field. Hiding it also clears the text, which through
        // onQueryTextChange brings back the unfiltered lists.
        requireView().findViewById<ImageButton>(R.id.search_icon).setOnClickListener {
            val searchview = requireView().findViewById<SearchView>(R.id.list_search)
            if (searchview.visibility == View.VISIBLE) {
                searchview.visibility = View.GONE
                searchText.setText("")
            } else {
                searchview.visibility = View.VISIBLE
            }
        }
        requireView().findViewById<SearchView>(R.id.list_search).setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Only an empty query does anything, by refreshing each list. Typing other
                    // text waits for submit.
                    if(newText=="") {
                        childFragmentManager.fragments.forEach { fragment ->
                            if (fragment is BaseListFragment<*, *>) {
                                fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).show()
                                fragment.refresh()
                            }
                        }
                    }
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    requireView().findViewById<SearchView>(R.id.list_search).clearFocus()
                    // Every child list shows its spinner and runs a network search. The field
                    // searched is the name of the module's primary meta, or "name" when the view
                    // model has none.
                    childFragmentManager.fragments.forEach { fragment ->
                            if (fragment is BaseListFragment<*, *>) {
                                fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).show()
                                Log.i(
                                    TAG,
                                    "onQueryTextSubmit: ${viewModelBase.getPrimaryMeta(module!!.name)}"
                                )
                                if (viewModelBase.getPrimaryMeta(module!!.name) != null) {
                                    fragment.searchFilterNetwork(
                                        viewModelBase.getPrimaryMeta(module!!.name)!!.name!!,
                                        query
                                    )
                                } else {
                                    fragment.searchFilterNetwork("name", query)
                                }
                            }
                        }

                    // Returning true marks the submit as handled.
                    return true
                }
            })
    }

    /**
     * Asks FormList for the module's forms with argument 3. Any response other than Success is
     * ignored. An empty list shows a dialog; otherwise ModuleFormActivity opens with the first
     * form preselected and the full list attached.
     */
    suspend fun getForm() {
        val wrapper = FormList().getForms(module!!.name, 3)
        if (wrapper is com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper.Success) {
            val forms = ArrayList(wrapper.body)
            Log.e(TAG, "getForm: ${forms.size}")
            if (forms.size == 0) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.customAlertTheme)
                builder.setMessage("No Forms available")
                builder.setPositiveButton("OK") { _, _ ->
                }
                builder.create().show()
            } else {
                val intent = Intent(activity, ModuleFormActivity::class.java)
                intent.putExtra("moduleName", module!!.name)
                intent.putExtra("form", forms[0])
                intent.putParcelableArrayListExtra("forms", forms)
                startActivityForResult(intent, 1009)
            }
        }
    }

    /**
     * Only request code 1009, from the form type picker or the form activity, refreshes the child
     * lists, whatever the resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1009) {
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment is BaseListFragment<*, *>) {
                    Log.i(TAG, "onActivityResult: $fragment ")
                    fragment.refresh()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The spinner stays visible until the LiveData emits. The observer is tied to
     * viewLifecycleOwner, so it stops once the view is destroyed.
     */
    private fun getViewType(model: BaseListViewModel, moduleName: String) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).show()
        model.getViewType(moduleName).observe(viewLifecycleOwner, { wrapper ->
            requireView().findViewById<ProgressBar>(R.id.progressBar).hide()
            when (wrapper) {
                is ResponseWrapper.Success -> {
                    // An empty success shows "No data found" and leaves the tabs and pager empty.
                    if (wrapper.body.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.tvError).setContent("No data found")
                    } else {
                        viewList = wrapper.body
                        for (i in viewList) {
                            requireView().findViewById<TabLayout>(R.id.tab)
                                .addTab(requireView().findViewById<TabLayout>(R.id.tab).newTab().apply {
                                    // A missing display name becomes the string "null", which
                                    // capitalizeWords turns into "" through isEmptyString.
                                    text = capitalizeWords(i?.viewDisplayName.toString())
                                })
                        }
                        requireView().findViewById<TabLayout>(R.id.tab).show()
                        // The adapter receives the same viewList, so page n matches viewList[n],
                        // and the mediator below titles tab n from that entry.
                        val adapter = SubViewPagerAdapter(this, viewList, webTabItem)
                        requireView().findViewById<ViewPager2>(R.id.viewpager).adapter = adapter
                        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tab),
                            requireView().findViewById<ViewPager2>(R.id.viewpager),
                            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                                tab.text = viewList[position]?.viewDisplayName
                                requireView().findViewById<ViewPager2>(R.id.viewpager)
                                    .setCurrentItem(tab.position, true)
                            }).attach()
                    }
                }
                is ResponseWrapper.Error -> {
                    // Any error shows its message in tvError instead of the tabs.
                    requireView().findViewById<TextView>(R.id.tvError).setContent(wrapper.error.message)
                }
                else -> {}
            }
        })
    }

    /**
     * Each run of letters (a to z in either case, hyphen, é or á) gets its first character
     * upper-cased and the rest lower-cased. Everything else is copied through by appendTail. For
     * example, "OPEN tasks" becomes "Open Tasks", and "in-progress" is one run, so it becomes
     * "In-progress". Empty input or "null" returns "".
     */
    fun capitalizeWords(text: String): String {
        var capString = ""
        if (!isEmptyString(text)) {
            val capBuffer = StringBuffer()
            val capMatcher: Matcher = Pattern.compile(
                "([a-z-éá])([a-z-éá]*)",
                Pattern.CASE_INSENSITIVE
            ).matcher(text)
            while (capMatcher.find()) {
                capMatcher.appendReplacement(
                    capBuffer,
                    capMatcher.group(1).toUpperCase() + capMatcher.group(2)
                        .toLowerCase()
                )
            }
            capString = capMatcher.appendTail(capBuffer).toString()
        }
        return capString
    }

    /**
     * True for null, for an empty string, or for the literal "null" in any letter case.
     */
    open fun isEmptyString(text: String?): Boolean {
        return text == null || text.isEmpty() || text.equals("null", ignoreCase = true) || text == ""
    }

    /**
     * Sends a screen view named "ModuleListFragment" to the app's default tracker. Nothing is sent
     * when the tracker is null.
     */
    private fun updateAnalyticsTracker() {
        val mTracker = AppDelegate.instance.defaultTracker
        mTracker?.setScreenName("ModuleListFragment")
        mTracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    companion object {
        /**
         * The bundle key onCreate reads for the parcelable WebTabItem.
         */
        const val ARG_WEB_TAB = "web-tab"

        const val ARG_TYPE = "type"
    }

}
