/*
 * Shows a paged list of module records in a RecyclerView, driven by a BaseListViewModel scoped to
 * this fragment. The arguments read in onCreate pick the view type, the web tab and a
 * FragmentType, which supplies the parser and the click handling. onViewCreated wires the toolbar,
 * the list, scroll pagination and swipe refresh, then observes the view model's moduleData. Each
 * successful response is added to the view model, the whole list is reparsed through
 * fragmentType.parser and submitted to the adapter, and errors show their message instead. An
 * isLoading flag is set when a page is requested and cleared after a result, so the scroll
 * listener does not request another page while one is loading.
 */
package com.cyvalix.mobile.cyvalixPortal.list.baseList

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.util.Logger
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.FragmentType
import com.cyvalix.mobile.cyvalixPortal.list.ModuleFragmentFactory
import com.cyvalix.mobile.cyvalixPortal.util.PaginationScrollListener
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show

open class BaseListFragment<T : BaseItem, U : BaseViewHolder<T>> : Fragment() {

    companion object {
        const val ARG_TYPE = "type"
        const val ARG_WEB_TAB = "web-tab"
        const val ARG_VIEW_TYPE = "view-type"

    }

    private var webTabItem: WebTabItem? = null
    private var viewType: ViewType? = null
    /**
     * Created only in onCreate when arguments are present; without arguments, setupRecyclerView
     * touches it uninitialised and throws.
     */
    private lateinit var baseItemAdapterBase: BaseListAdapter<T, U>
    /**
     * Shared with the scroll listener through its isLoading override; set in loadMoreItems and
     * cleared by updateList or the error branch.
     */
    private var isLoading: Boolean = false
    private lateinit var listener: PaginationScrollListener
    var module: String = ""
    var fragmentType: FragmentType = FragmentType.DEFAULT
    /**
     * Lazily obtained from ViewModelProvider(this), so the same instance is returned for this
     * fragment across calls.
     */
    private val viewModel: BaseListViewModel by lazy {
        ViewModelProvider(this).get(BaseListViewModel::class.java)
    }
    /**
     * Holds the last parsed list submitted to the adapter.
     */
    private var currentList: List<T> = ArrayList()

    val viewModelBase: BaseListViewModel
        get() = viewModel

    private val TAG = "ItemFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            webTabItem = it.getParcelable(ARG_WEB_TAB)
            viewType = it.getParcelable(ARG_VIEW_TYPE)
            val type = it.getString(ARG_TYPE)
            fragmentType = ModuleFragmentFactory.get(type)
            baseItemAdapterBase = BaseListAdapter(fragmentType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).title = ""
        // Falls back to an empty module name when no view type was passed.
        this.module = viewType?.moduleName ?: ""
        setupRecyclerView()
        requireView().findViewById<RecyclerView>(R.id.rvContent)?.smoothScrollToPosition(0)
        // A default ViewType is used when the arguments carried none.
        viewModelBase.setViewType(viewType ?: ViewType(), 1)
        viewModelBase.moduleData.observe(viewLifecycleOwner, object : Observer<ResponseWrapper<List<BaseModule>, com.cyvalix.mobile.cyvalixCore.model.Error>> {
            override fun onChanged(it: ResponseWrapper<List<BaseModule>, com.cyvalix.mobile.cyvalixCore.model.Error>) {
                when (it) {
                    is ResponseWrapper.Success -> {
                        // userSelectionChanges = false makes updateList append this body to the
                        // view model before reparsing.
                        updateList(viewModel, it.body, userSelectionChanges = false)
                    }
                    is ResponseWrapper.Error<*> -> {
                        // Besides showing the message, the progress bar, refresh spinner and
                        // isLoading are reset so a later scroll can request the page again.
                        requireView().findViewById<TextView>(R.id.tvError)
                            .setContent((it.error as com.cyvalix.mobile.cyvalixCore.model.Error).message)
                        requireView().findViewById<ProgressBar>(R.id.progressBar)?.hide()
                        requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).isRefreshing = false
                        this@BaseListFragment.isLoading = false
                    }
                    else -> {
                    }
                }
            }
        })

    }

    /**
     * Reparses the items the view model already holds without adding any (for example after the
     * user's field selection changes), then scrolls to the top.
     */
    fun updateList() {
        updateList(viewModel, null, userSelectionChanges = true)
        requireView().findViewById<RecyclerView>(R.id.rvContent)?.smoothScrollToPosition(0)
    }

    /**
     * Resets the pager's page state and empties the adapter before the view model reloads, so
     * stale rows are not shown during the reload.
     */
    fun refresh() {
        listener.reset()
        baseItemAdapterBase.submitList(arrayListOf())
        viewModel.refresh()
    }

    /**
     * Same reset sequence as refresh, but reloads through the view model's search filter; open so
     * subclasses can replace it.
     */
    open fun searchFilterNetwork(field: String, constraint: String) {
        listener.reset()
        baseItemAdapterBase.submitList(arrayListOf())
        viewModel.searchFilter(field, constraint)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayout(), container, false)
    }

    private fun setupRecyclerView() {
        with(requireView().findViewById<RecyclerView>(R.id.rvContent)) {
            layoutManager = LinearLayoutManager(context)
            adapter = baseItemAdapterBase
        }
        // Clicks are handed to fragmentType together with a Navigator built from the view model's
        // viewType and the clicked item.
        baseItemAdapterBase.listener = object : ItemClickListener<T> {
            override fun onClick(item: T, position: Int) {
                fragmentType.onItemClick(activity as Activity, Navigator(viewModel.viewType, item), position)
            }
        }
        listener = object :
            PaginationScrollListener(requireView().findViewById<RecyclerView>(R.id.rvContent).layoutManager as LinearLayoutManager) {
            override fun loadMoreItems(pageNo: Int) {
                // Flagged before the request so scroll events that arrive during the load are
                // ignored.
                this@BaseListFragment.isLoading = true
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.show()
                viewModel.getModuleList(pageNo, fetchFromAPI = true)
            }

            // Pages hold 50 items; a partial page means nothing more to load
            override fun isLastPage(): Boolean {
                // For example 100 items leave remainder 0, so another page may load; 120 leave 20
                // and loading stops; an empty list also counts as not last.
                return baseItemAdapterBase.currentList.size % 50 != 0
            }

            override fun isLoading(): Boolean {
                return this@BaseListFragment.isLoading
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvContent)?.addOnScrollListener(listener)
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlList)
            .setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorPrimary
                )
            )
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).setColorSchemeColors(Color.WHITE)
        // Unlike refresh(), a swipe keeps the current items on screen until the new data replaces
        // them.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).setOnRefreshListener {
            listener.reset()
            viewModel.refresh()
        }
    }

    private fun updateList(model: BaseListViewModel, response: List<BaseModule>?, userSelectionChanges: Boolean) {
        val time: Long = System.currentTimeMillis()
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.show()
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).isRefreshing = false
        // Items are appended only for a real response; a selection change just reparses what is
        // already stored.
        if (!userSelectionChanges && response != null) model.addItems(response)
        val primaryMeta: MetaModel? = model.getPrimaryMeta(model.viewType.moduleName)
        // Maps each field the user selected to its meta entry; stays null when there is no
        // selection.
        val metaList: List<MetaModel>? = model.getUserSelection(model.viewType.moduleName)?.map { fields ->
            model.getMeta(model.viewType.moduleName, fields.name)
        }
        val keyValueMeta = model.getMetaList(model.viewType.moduleName)
        // The parser output is forced non-null, so a null result throws here; the full list is
        // rebuilt and resubmitted on every call.
        currentList = fragmentType.parser(model.list, primaryMeta, metaList, keyValueMeta)!!
        Logger.d(currentList.toString())
        baseItemAdapterBase.submitList(currentList)
        // An empty result shows a message naming the view instead of leaving a blank list.
        if (currentList.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvError)
                .setContent("No item found for ${model.viewType.viewDisplayName}")
        } else {
            requireView().findViewById<TextView>(R.id.tvError).hide()
        }
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.hide()
        // Measures the time spent in this method, from just before the progress bar is shown; it
        // is only logged.
        val elapsedTime = System.currentTimeMillis() - time

        // Cleared here after the merged list is submitted (or on a load error), so the scroll listener asks for
        // no further page while one is still being applied.
        this@BaseListFragment.isLoading = false
        Log.d(TAG, "elapsedTime: $elapsedTime")
    }

    open fun getLayout() = R.layout.fragment_item_list

}
