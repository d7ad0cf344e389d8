/*
 * A list screen for cost entries that inflates a swipe-refreshable RecyclerView, an empty-state
 * text and an add button into itself and keeps references to those children. Callers assign
 * recyclerViewAdapter to fill the list, set isNoData to switch to the empty state, and set
 * allowAdd to show or hide the add button. Taps on the add button go to listener. All three
 * setters act on the children found during construction.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyvalix.mobile.cyvalixPortal.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class CyvalixCostListView: LinearLayout  {

    constructor(context: Context):this(context, null)
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)
    /**
     * The shorter constructors chain here, so inflation and the child lookup run once, whichever
     * constructor the framework calls.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CyvalixCostListView, 0, 0)
        try{
            val layoutInflater = LayoutInflater.from(context)
            // With attachToRoot true the returned view is this layout itself, so the lookups below
            // search the children just added to it.
            val layout = layoutInflater.inflate(R.layout.layout_cost_list, this, true)

            noTaskFoundTV = layout.findViewById(R.id.no_task_tv)
            addNewTaskBtn = layout.findViewById(R.id.add_cost_data)
            swipeRefreshLayout = layout.findViewById(R.id.swipeRefreshLayout)
            listViewLayout = layout.findViewById(R.id.list_view_frame_layout)
            recyclerView = layout.findViewById(R.id.cost_list_view)

            swipeRefreshLayout?.setOnRefreshListener {

                // A pull only clears the spinner again; no other action is taken on refresh.
                swipeRefreshLayout?.isRefreshing = false
            }

            // Does nothing while listener is still null.
            addNewTaskBtn?.setOnClickListener{  listener?.invokeAddInventoryActivity() }

        }finally {
            // Runs even if inflation throws, so the styled attributes are always recycled.
            invalidate()
            requestLayout()
            typedArray.recycle()
        }
    }

    private val TAG = "CyvalixCostListView"
    var isNoData: Boolean = false
        set(isNoData){
            //If no data is found, show the No task found TV.
            field = isNoData
            // Setting false only stores the flag; it does not make the list visible again.
            if (isNoData)
                showNoData()
        }
    var listener : CyvalixCostVHListener.AdapterListener<*>? = null

    private var mProgressBar : ProgressBar? = null
    var recyclerViewAdapter: RecyclerView.Adapter<*>? = null
        set(value) {
            //setting the normal list view adapter
            recyclerView!!.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = value
            invalidateLayout()
            field = value
        }
    var allowAdd:Boolean = true
        set(value) {
            if(value.not())
                addNewTaskBtn?.visibility = View.GONE
            else
                addNewTaskBtn?.visibility = View.VISIBLE

            field = value
        }
    private var noTaskFoundTV: TextView? = null
    private var addNewTaskBtn: FloatingActionButton? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var listViewLayout: FrameLayout? = null
    var recyclerView: RecyclerView? = null

    private fun invalidateLayout() {
        invalidate()
        requestLayout()
    }

    private fun showNoData() {
        noTaskFoundTV?.visibility = View.VISIBLE
        listViewLayout?.visibility = View.GONE
        Log.i(TAG,"showNoData: "+ addNewTaskBtn?.visibility.toString())
    }
}
