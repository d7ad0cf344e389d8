/*
 * Shows one web tab's module as a paged list, with a spinner to pick among the module's view
 * types. onViewCreated sets up the list, loads the view types and observes moduleData; each
 * successful page goes through updateList, which adds it to the view model and reparses every held
 * page into items for BaseListAdapter. Scrolling near the end asks the view model for the next
 * page, swipe-to-refresh resets paging, and picking a view type passes it to the view model. The
 * filter menu opens field selection, and a successful return rebuilds the list from data already
 * held. isLoading is shared by the observers and the scroll listener so that only one page request
 * runs at a time.
 */
package com.cyvalix.mobile.cyvalixPortal.list.baseList

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.util.Logger
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.MainActivity
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.fieldSelection.FieldSelectionActivity
import com.cyvalix.mobile.cyvalixPortal.list.FragmentType
import com.cyvalix.mobile.cyvalixPortal.list.ModuleFragmentFactory
import com.cyvalix.mobile.cyvalixPortal.util.PaginationScrollListener
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show

/**
 * Each of these getters calls findViewById on requireView() on every access, so they work only
 * while the fragment has a view.
 */
private val Fragment.tvName get() = requireView().findViewById<android.widget.TextView>(R.id.tvName)
private val Fragment.toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
private val Fragment.tvError get() = requireView().findViewById<android.widget.TextView>(R.id.tvError)
private val Fragment.spViewSelector get() = requireView().findViewById<android.widget.Spinner>(R.id.spViewSelector)
private val Fragment.rvContent get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvContent)
private val Fragment.appbar get() = requireView().findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appbar)
private val Fragment.srlList get() = requireView().findViewById<SwipeRefreshLayout>(R.id.srlList)
private val Fragment.progressBar get() = requireView().findViewById<android.widget.ProgressBar>(R.id.progressBar)

/**
 * A fragment representing a list of Items.
 */

@Deprecated(
    message = "Please use combination of BaseHolderFragment and BaseListFragment.\nThis file is for reference only"
)
open class DeprecatedBaseFragment<T : BaseItem, U : BaseViewHolder<T>> : Fragment() {
    // The web tab passed in the arguments; its name is the title and its modules or route give the
    // module key.
    private var moduleName: WebTabItem? = null
    var module: String = ""
    private var isLoading = false
    var fragmentType: FragmentType = FragmentType.DEFAULT

    // Created only in onCreate when arguments exist, so the fragment needs its arguments before
    // setupRecyclerView reads this field.
    private lateinit var baseItemAdapterBase: BaseListAdapter<T, U>
    val viewModelBase: BaseListViewModel by lazy {
        ViewModelProvider(this).get(BaseListViewModel::class.java)
    }
    var viewList: List<ViewType?> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment type chosen from ARG_TYPE decides the adapter, the item parser and the
        // click handling.
        arguments?.let {
            moduleName = it.getParcelable(ARG_WEB_TAB)
            fragmentType = ModuleFragmentFactory.get(it.getString(ARG_TYPE))
            baseItemAdapterBase = BaseListAdapter(fragmentType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvName?.let {
            it.text = moduleName?.name
        }

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).title = ""
        setupRecyclerView()
        // The first sub-module's name wins when the tab has any; e.g. modules [contacts, leads]
        // gives "contacts", and an empty module list falls back to route.
        module = if (moduleName?.modules?.size ?: 0 > 0)
            moduleName?.modules?.get(0)?.name ?: ""
        else moduleName?.route!!
        getViewType(viewModelBase, module)

        viewModelBase.moduleData.observe(
            viewLifecycleOwner,
            Observer { response ->
                when (response) {
                    is ResponseWrapper.Success -> updateList(viewModelBase, response, false)
                    is ResponseWrapper.Error -> {
                        tvError.setContent((response.error).message)
                        srlList.isRefreshing = false
                        isLoading = false
                    }
                    else -> {}
                }
            }
        )

        spViewSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // viewList is in the same order as the spinner's entries, so position picks the
                // ViewType whose display name was shown.
                viewModelBase.setViewType(viewList[position]!!, 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupRecyclerView() {

        rvContent.layoutManager = LinearLayoutManager(rvContent.context)
        rvContent.adapter = baseItemAdapterBase

        // The top margin is set to the app bar's height so the first row is not drawn under the
        // app bar.
        val lp = ViewGroup.MarginLayoutParams(rvContent.layoutParams)
        lp.setMargins(lp.leftMargin, appbar.height, lp.rightMargin, lp.bottomMargin)
        rvContent.layoutParams = lp

        baseItemAdapterBase.listener = object : ItemClickListener<T> {
            override fun onClick(item: T, position: Int) {
                // The Navigator is built from the view type at the moment of the tap, so the same
                // item can open differently under another view.
                fragmentType.onItemClick(
                    activity as Activity,
                    Navigator(viewModelBase.viewType, item),
                    position
                )
            }
        }

        val llm = rvContent.layoutManager as LinearLayoutManager
        val scrollListener = object : PaginationScrollListener(llm) {
            override fun isLastPage(): Boolean {
                // Pages hold 50 items, so a total that is not a multiple of 50 means the last page
                // was short; e.g. 100 items gives 0 and paging goes on, 120 gives 20 and it stops.
                return baseItemAdapterBase.currentList.size % 50 != 0
            }

            override fun isLoading(): Boolean {
                return this@DeprecatedBaseFragment.isLoading
            }

            override fun loadMoreItems(pageNo: Int) {
                // Set before the request, and cleared in updateList or in the error branch, so
                // further scrolling does not send the same page twice.
                this@DeprecatedBaseFragment.isLoading = true
                viewModelBase.getModuleList(pageNo)
            }
        }
        rvContent?.addOnScrollListener(scrollListener)

        srlList.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        srlList.setColorSchemeColors(Color.WHITE)
        srlList.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The listener's paging state is reset before the refresh so page counting starts
                // over with the new data.
                scrollListener.reset()
                viewModelBase.refresh()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.default_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionFilter -> {
                // The result comes back in onActivityResult under request code 100.
                startActivityForResult(
                    Intent(activity, FieldSelectionActivity::class.java).apply {
                        putExtra("module", module)
                    },
                    100
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // No new response is passed and userSelectionChanges is true, so no page is added; the
            // pages already held are parsed again with the user's new field selection.
            updateList(viewModelBase, null, true)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed for onCreateOptionsMenu to be called, which adds the filter action.
        setHasOptionsMenu(true)
        // Subclasses can supply another layout through getLayout, but it must hold every view ID
        // the getters above look up.
        return inflater.inflate(getLayout(), container, false)
    }

    private fun getViewType(model: BaseListViewModel, moduleName: String) {
        progressBar.show()
        model.getViewType(moduleName).observe(viewLifecycleOwner,
            Observer { response ->
                progressBar.hide()
                when (response) {
                    is ResponseWrapper.Success -> {
                        response.body.let { data ->
                            if (data.isNotEmpty()) {
                                viewList = data
                                // Setting the adapter can make the spinner fire onItemSelected for
                                // its first entry, which passes that view type to the view model.
                                spViewSelector!!.adapter =
                                    ArrayAdapter(
                                        activity as MainActivity,
                                        R.layout.toolbar_spinner,
                                        viewList.map { it?.viewDisplayName })
                                        .apply {
                                            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                        }
                            }
                        }
                    }
                    is ResponseWrapper.Error -> {
                        tvError.setContent(response.error.message)
                    }
                    else -> {}
                }
            })
    }

    private fun updateList(
        model: BaseListViewModel,
        response: ResponseWrapper.Success<List<BaseModule>>?,
        userSelectionChanges: Boolean
    ) {
        // The refresh and loading flags are cleared first, so paging works again even if parsing
        // yields no items.
        srlList.isRefreshing = false
        isLoading = false
        val start = System.currentTimeMillis()
        // Only a new page is appended; a rebuild after a field-selection change leaves the stored
        // pages as they are.
        if (!userSelectionChanges && response != null) {
            model.addItems(response.body)
        }
        // Builds list items from every page held in the model, the primary field meta and the
        // meta of each field the user selected.
        val parsed = fragmentType.parser<T>(
            model.list,
            model.getPrimaryMeta(model.viewType.moduleName),
            model.getUserSelection(model.viewType.moduleName)
                ?.map { model.getMeta(model.viewType.moduleName, it.name) }
        )
        Logger.Forest.d("$parsed")
        baseItemAdapterBase.submitList(parsed)
        // Both a null and an empty result show the "No item found" message with the current view's
        // name.
        if (parsed.isNullOrEmpty())
            tvError.setContent("No item found for ${model.viewType.viewTypeName}")
        else tvError.hide()
        progressBar.hide()
        // The time in milliseconds covers appending, parsing and submitting the list.
        val elapsedTime = System.currentTimeMillis() - start
        Log.d(TAG, "elapsedTime: $elapsedTime")
    }

    open fun getLayout(): Int {
        return R.layout.fragment_item_list_deprecated
    }

    companion object {
        /**
         * Argument keys read in onCreate: the parcelable web tab and the string that picks the
         * fragment type.
         */
        const val ARG_WEB_TAB = "web-tab"
        const val ARG_TYPE = "type"
    }

    private val TAG: String = "DeprecatedBaseFragment"
}
