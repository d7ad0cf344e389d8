/*
 * A LinearLayout that inflates a layout holding a RecyclerView, a title, an error text and a
 * progress bar, and configures them from the CyvalixListView styled attributes. Callers attach an
 * AbstractListAdapter, then push data through updateList, which addItem, removeItem and removeAll
 * all route through. A null or empty list hides the RecyclerView and shows the error view. A
 * non-empty list is submitted, and process then picks the visible view from the adapter's current
 * list.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractListAdapter
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show

class CyvalixListView<T : AbstractItem, U : BaseViewHolder<T>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The JVM setter is renamed so it does not clash with the explicit setListAdapter method
     * below; listOrientationSet does the same for setListOrientation.
     */
    @set:JvmName("listAdapterSet")
    var listAdapter: AbstractListAdapter<T, U>? = null
        set(value) {
            // The adapter goes to the RecyclerView before it is stored; passing null detaches the
            // current one.
            recyclerView.adapter = value
            invalidateLayout()
            field = value
        }

    @set:JvmName("listOrientationSet")
    var listOrientation: Int = 0
        set(value) {
            // The setter also runs before the views are inflated
            if (::recyclerView.isInitialized) {
                recyclerView.layoutManager.apply {
                    // Throws if the inflated RecyclerView has no LinearLayoutManager.
                    this as LinearLayoutManager
                    orientation = value
                }
                recyclerView.invalidate()
                recyclerView.requestLayout()
            }
            field = value
        }

    var title: String = ""
        set(value) {
            titleView.setContent(value, true)
            field = value
        }

    var message: String = "No Items found"
        set(value) {
            errorView.text = value
            errorView.invalidate()
            errorView.requestLayout()
            field = value
        }

    lateinit var recyclerView: RecyclerView
    private lateinit var titleView: TextView
    private lateinit var errorView: TextView
    lateinit var progressBar: ContentLoadingProgressBar
    init {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CyvalixListView,
                0, 0
        )
        try {
            val inflater = LayoutInflater.from(context)
            val root = inflater.inflate(R.layout.layout_default_summary_hscroll, this, true)
            recyclerView = root.findViewById(R.id.rvCyvalixList)
            titleView = root.findViewById(R.id.tvKey)
            errorView = root.findViewById(R.id.tvError)

            // recyclerView is already assigned here, so the setter applies the orientation; with
            // no attribute the value is 0.
            listOrientation = typedArray.getInteger(R.styleable.CyvalixListView_list_orientation, 0)
             recyclerView.layoutManager.apply {
                this as LinearLayoutManager
                orientation = listOrientation
            }
            title = typedArray.getString(R.styleable.CyvalixListView_title) ?: ""
            // Without the attribute in XML this becomes an empty string, replacing the "No Items
            // found" default.
            message = typedArray.getString(R.styleable.CyvalixListView_error_message) ?: ""
            progressBar = root.findViewById(R.id.progress)
        } finally {
            invalidate()
            requestLayout()
            // Recycled in finally so the TypedArray is returned even if inflation or a view lookup
            // throws.
            typedArray.recycle()
        }
    }

    fun setListAdapter(adapter: AbstractListAdapter<T, U>?) {
        listAdapter = adapter
    }

    fun setListOrientation(orientation: Int) {
        listOrientation = orientation
    }

    private fun invalidateLayout() {
        invalidate()
        requestLayout()
    }

    fun updateList(list: List<T>?) {
        // A null or empty list clears the adapter and shows the error view instead of the list.
        if (list != null && list.size > 0) {
            // Scrolls to the last index, for example position 4 for a list of 5 items.
            recyclerView.scrollToPosition(list.size - 1)
            listAdapter?.submitList(list)
            listAdapter?.let { process(it) }
            invalidateLayout()
        } else {
           // Submitting null or an empty list clears the adapter's items before the error view is
           // shown.
           listAdapter?.submitList(list)
           recyclerView.hide()
           errorView.show()
        }
    }

    private val TAG = CyvalixListView::class.java.simpleName

    private fun process(adapter: AbstractListAdapter<T, U>?) {
        Log.d(TAG, "AbstractListAdapter process: "+ (adapter?.currentList?.size ?: 0 <= 0))
        // A missing adapter or list counts as size 0, so with 0 items the error view is shown and
        // with 3 the RecyclerView is.
        if (adapter?.currentList?.size ?: 0 <= 0) {
            recyclerView.hide()
            errorView.show()
        } else {
           recyclerView.show()
            errorView.hide()
        }
    }

    /**
     * Adds to a copy of the adapter's current list, which is read-only; with no adapter the list is
     * null and only the error view is shown.
     */
    fun addItem(item: T) {
        val currentList = listAdapter?.currentList?.toMutableList()
        currentList?.add(item)
        updateList(currentList)
    }

    fun removeAll() {
        updateList(null)
    }

    fun removeItem(item: T) {
        // A mutable copy, since the adapter's current list is read-only.
        val items = getItems().toMutableList()
        // Removes only the first equal item; with no match the list is resubmitted unchanged, and
        // removing the last item leads to the error view.
        items.remove(item)
        updateList(items)
    }

    fun getItems(): List<T> {
        // Without an adapter this returns an empty list, so removeItem then shows the error view.
        return listAdapter?.currentList ?: listOf()
    }
}
