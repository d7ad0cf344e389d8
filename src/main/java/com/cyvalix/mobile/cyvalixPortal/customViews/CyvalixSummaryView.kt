/*
 * Builds a summary card that shows an id, a status, a primary field with its description, a list
 * of summary rows and a horizontal strip of attachment images, all inflated from one layout in
 * init. Each property setter pushes its value straight into a child view, so init must bind every
 * view before any setter runs. The rows flow from list into the key list adapter, which caps them
 * unless all rows are shown. showMoreBool is shared by the Show More click handler and the list
 * setter, so the chosen state survives later list changes.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixKeyListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixListImageAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixSummaryVH
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixViewHolder
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractListAdapter
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show

class CyvalixSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val TAG = "CyvalixSummaryView"
    /**
     * True means every row is shown. The click handler flips it and the list setter re-applies it
     * after each new list.
     */
    private var showMoreBool: Boolean = false
    /**
     * init overwrites this with the styleable string, so this default lasts only until
     * construction ends.
     */
    private var message = "No Items Found"
    private lateinit var tvID: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvPrimary: TextView
    private lateinit var tvPrimaryDesc: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyTextView: TextView
    private lateinit var container: ConstraintLayout
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var divider : View
    private lateinit var showMoreCustom : TextView
    /**
     * This is a val but is only assigned inside init, after inflation.
     */
    private val imageListView: CyvalixListView<ImageItem, CyvalixViewHolder<ImageItem>>

    /**
     * The label names the action still available, so showAll true gives "Show Less".
     */
    private fun updateText(txtView: TextView, showAll: Boolean) {
        if (showAll)
            txtView.text = "Show Less"
        else
            txtView.text = "Show More"
    }

    /**
     * Only 0 and 1 are accepted, RecyclerView's horizontal and vertical values. Any other value is
     * ignored and the field keeps its old value. The -1 initializer does not run this setter.
     */
    var listOrientation: Int = -1
        set(value) {
            if (value in 0..1) {
                // The orientation only reaches the view when the manager is a LinearLayoutManager,
                // but the field is stored either way.
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    (recyclerView.layoutManager as LinearLayoutManager).orientation = value
                    recyclerView.invalidate()
                    recyclerView.requestLayout()
                }
                field = value
            }
        }

    var showProgress : Boolean = false
    set(value) {
        if (value)
            progressBar.show()
        else
            progressBar.hide()
        field = value
    }

    /**
     * A null or empty value submits nothing, so the adapter keeps its previous rows. For that
     * reason removeAll submits null itself. The row cap and the button visibility are still
     * recomputed from areThereMoreRowsToShow.
     */
    var list: List<SummaryItem>? = mutableListOf()
        set(value) {
            Log.d(TAG, " " + value)
            if (!value.isNullOrEmpty()) {
                listAdapter.submitList(value)
            }
            listAdapter.showAllRows(showMoreBool)
                if (!listAdapter.areThereMoreRowsToShow) {
                    showMoreCustom.hide()
                }
            else {
                showMoreCustom.show()
                listAdapter.showAllRows(showMoreBool)
            }
            // The row cap may change without any new list being submitted, so a full redraw is
            // forced.
            listAdapter.notifyDataSetChanged()
            field = value
        }

    var attachmentList : List<ImageItem>? = mutableListOf()
        set(value) {
            // Each assignment installs a fresh adapter before the new images are passed in.
            imageListView.setListAdapter(CyvalixListImageAdapter())
            imageListView.updateList(value)
            field = value
            // The attachments spinner is hidden once any list, even null, has been handed over.
            findViewById<ContentLoadingProgressBar>(R.id.progressAttachmentsCustom).hide()
        }

    /**
     * The initializer bypasses this setter, so init attaches the first adapter itself. A later
     * assignment swaps the adapter on the RecyclerView.
     */
    var listAdapter: CyvalixKeyListAdapter = CyvalixKeyListAdapter()
    set(value) {
        recyclerView.adapter = value
        recyclerView.invalidate()
        recyclerView.requestLayout()
        field = value
    }

    // The getter is renamed so it does not clash with View.getId()
    @get:JvmName("getId_2")
    var id: String = ""
        set(value) {
            tvID.text = value
            tvID.invalidate()
            tvID.requestLayout()
            field = value
        }

    var status: String = ""
        set(value) {
            if(value!="") {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = value
            }else{
                // keeps the space of the status label when there is no status
                tvStatus.visibility = View.INVISIBLE
            }
            tvStatus.invalidate()
            tvStatus.requestLayout()
            field = value
        }

    var primaryField: String = ""
        set(value) {
            tvPrimary.setContent(value)
            tvPrimary.invalidate()
            tvPrimary.requestLayout()
            field = value
        }

    var primaryFieldDesc: String = ""
        set(value) {
            tvPrimaryDesc.setContent(value)
            tvPrimaryDesc.invalidate()
            tvPrimaryDesc.requestLayout()
            field = value
        }

    var showEmptyMessage: Boolean = false
        set(value) {
            // True hides the card body and shows the empty message; false shows the body again.
            if (value) {
                container.hide()
                emptyTextView.show()
            } else {
                container.show()
                emptyTextView.hide()
            }
            // The message is written on every call, so the text read from the styleable in init is
            // what appears.
            val tvEmptyMessage = findViewById<TextView>(R.id.tvEmptyMessage)
            tvEmptyMessage.setContent(message)
            invalidate()
            requestLayout()
            field = value
        }

    /**
     * Views are bound first because the listOrientation and showProgress setters below read
     * recyclerView and progressBar.
     */
    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.CyvalixSummaryView, 0, 0)

        try {

            val inflater: LayoutInflater = LayoutInflater.from(context)
            // attachToRoot is true, so v is this view and the layout's children become its
            // children.
            val v = inflater.inflate(R.layout.layout_default_summary, this, true)

            tvID = v.findViewById(R.id.tvID)
            tvStatus = v.findViewById(R.id.tvStatus)
            tvPrimary = v.findViewById(R.id.tvMainField)
            tvPrimaryDesc = v.findViewById(R.id.tvMainFieldDesc)
            recyclerView = v.findViewById(R.id.rvItems)
            emptyTextView = v.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.tvError)
            container = v.findViewById(R.id.clParent)
            emptyTextView = v.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.tvEmptyMessage)
            progressBar = v.findViewById(R.id.progress)
            divider = v.findViewById(R.id.vDivider)

            recyclerView.adapter = listAdapter

            showMoreCustom = v.findViewById(R.id.tvShowMoreCustom)
            // Each tap flips the state, relabels the button and redraws with or without the row
            // cap.
            showMoreCustom.setOnClickListener {
                showMoreBool = !showMoreBool
                updateText(showMoreCustom, showMoreBool)
                listAdapter.showAllRows(showMoreBool)
                listAdapter.notifyDataSetChanged()
            }

            imageListView = v.findViewById(R.id.cyvalixListView)

            // styleable indexes: 0 = list orientation, 1 = empty message, 2 = show progress
            listOrientation = array.getInteger(0, RecyclerView.VERTICAL)
            // Styleable indexes 0, 2 and 1 run through the setters, so orientation and spinner
            // state apply at once.
            showProgress  = array.getBoolean(2, false)
            message =  array.getString(1).orEmpty()

            imageListView.setListAdapter(CyvalixListImageAdapter())
            // This constant equals 0, the value RecyclerView uses for horizontal.
            imageListView.listOrientation = ConstraintLayout.LayoutParams.HORIZONTAL

        } finally {
            invalidate()
            requestLayout()
            // Recycling happens in finally, so the TypedArray is released even if inflation or
            // binding throws.
            array.recycle()
        }
    }

    private fun invalidateLayout() {
        invalidate()
        requestLayout()
    }

    /**
     * A null adapter counts as zero rows, so the list is hidden in that case too.
     */
    private fun process(adapter: AbstractListAdapter<SummaryItem, CyvalixSummaryVH>?) {
        if ((adapter?.currentList?.size ?: 0) <= 0) {
            recyclerView.hide()
        } else {
            recyclerView.show()
        }
    }

    /**
     * A copy is built and assigned to list, so the setter submits it and recomputes the Show More
     * state.
     */
    fun addItem(item: SummaryItem) {
        val newList = mutableListOf<SummaryItem>()
        newList.addAll(listAdapter.currentList as MutableList<SummaryItem>)
        newList.add(item)
        list = newList
    }

    fun removeAll() {
        // Clears the adapter's rows, then reapplies the show more state through list.
        listAdapter.submitList(null)
        list = null
    }

    fun removeItem(item: SummaryItem) {
        // A mutable copy is taken, because the adapter's current list is read-only.
        val newList = getItems().toMutableList()
        // Only the first equal item is removed. If no item matches, the same rows are submitted
        // again.
        newList.remove(item)
        list = newList
    }

    /**
     * This returns the adapter's current read-only list, not the list field.
     */
    fun getItems(): List<SummaryItem> = listAdapter.currentList

    /**
     * This hides the spinner directly, so showProgress keeps its last value.
     */
    fun hideLoading(){
        progressBar.hide()
    }


}
