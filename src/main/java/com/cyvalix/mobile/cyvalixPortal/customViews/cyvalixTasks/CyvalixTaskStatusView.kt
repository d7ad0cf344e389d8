/*
 * Shows a task card with the completed count over a total as a ratio, a rounded percentage and a
 * progress bar, and lets the user choose a task filter. Construction inflates the card layout into
 * this view and caches its child views. It also wires up a spinner and three table rows, each of
 * which sends the chosen filter key to listener and updates the label. Tapping the label area
 * shows or hides the row table, and isExpanded tracks which. Only setting totalNoOfTasksCount
 * redraws the card, so completedTasksCount must be set before it.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixCore.Constants

class CyvalixTaskStatusView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var percentView: ProgressBar? = null
    var percentage_tv: TextView? = null
    var ratio_tv: TextView? = null
    var taskTypeSpinner: Spinner? = null
    var selected_task_type_layout: LinearLayout? = null
    var selectedTaskTypeText: TextView? = null
    var taskTypeArrow: ImageView? = null
    var taskTypeTable: TableLayout? = null

    var allTaskRow: TableRow? = null
    var openTaskRow: TableRow? = null
    var closeTaskRow: TableRow? = null

    /**
     * True while the row table is visible. Only onExpandTaskStatusCard and
     * onMinimizeTaskStatusCard change it.
     */
    var isExpanded: Boolean = false

    var completedTasks: Int = 0

    /**
     * Copies the value into completedTasks but does not redraw. The new count appears only on the
     * next bindData, such as when totalNoOfTasksCount is set.
     */
    var completedTasksCount: Int = 0
        set(value) {
            completedTasks = value
            field = value
        }

    var totalNoOfTasks: Int = 0

    // Updates the total and refreshes the card once there is at least one task
    var totalNoOfTasksCount: Int = 0
        set(value) {
            totalNoOfTasks = value
            // A total of zero or less skips bindData, so the ratio and percentage already on
            // screen stay unchanged.
            if (value > 0) {
                bindData()
            }
            field = value
        }

    var taskType: String = "All Tasks"

    var listener: CyvalixTaskStatusListener? = null

    init {
        // The TypedArray is recycled in finally, so it is released even if inflation or a view
        // lookup throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CyvalixTaskStatusView, 0, 0).apply {
            try {
                val li = LayoutInflater.from(context)
                // With attachToRoot true, the card's views become children of this LinearLayout
                // and v is this view itself, so the lookups below search inside it.
                val v = li.inflate(R.layout.layout_task_status_card, this@CyvalixTaskStatusView, true)

                percentView = v.findViewById(R.id.percentView)
                percentage_tv = v.findViewById(R.id.percentage_tv)
                ratio_tv = v.findViewById(R.id.ratioTxt)
                taskTypeSpinner = v.findViewById(R.id.taskTypeSpinner)
                selected_task_type_layout = v.findViewById(R.id.selected_task_type_layout)
                selectedTaskTypeText = v.findViewById(R.id.selected_task_type_text)
                taskTypeArrow = v.findViewById(R.id.task_type_arrow)
                taskTypeTable = v.findViewById(R.id.task_type_table)

                allTaskRow = v.findViewById(R.id.all_task_row)
                openTaskRow = v.findViewById(R.id.open_task_row)
                closeTaskRow = v.findViewById(R.id.close_task_row)

                selectedTaskTypeText?.text = context.resources.getString(R.string.all_task)


                // Index 0, 1 and 2 match the all, open and closed rows below. Each label is turned
                // into a key by Constants.TaskTypeEnum.getTaskTypeKey before it reaches the
                // listener.
                val stringArray = arrayOf("All Tasks", "Open Tasks", "Closed Tasks")
                val adapter = ArrayAdapter(context, R.layout.wotask_spinner_item, stringArray)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                taskTypeSpinner?.adapter = adapter

                taskTypeSpinner?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The adapter is built from the same array, so position indexes
                        // stringArray directly.
                        val selectedValue = Constants.TaskTypeEnum.getTaskTypeKey(stringArray[position])

                        setSelectedTypeText(stringArray[position])
                        listener?.onTaskTypeChanged(selectedValue)

                    }

                }

                selected_task_type_layout?.setOnClickListener {
                    if (!isExpanded) {
                        onExpandTaskStatusCard()
                    } else if (isExpanded) {
                        onMinimizeTaskStatusCard()
                    }
                }

                // Each row reports its key, updates the label and collapses the table if it is
                // open, so choosing a row also closes the table.
                allTaskRow?.setOnClickListener {

                    val selectedValue = Constants.TaskTypeEnum.getTaskTypeKey(stringArray[0])

                    listener?.onTaskTypeChanged(selectedValue)
                    setSelectedTypeText(stringArray[0])
                    if (isExpanded) {
                        onMinimizeTaskStatusCard()
                    }
                }

                openTaskRow?.setOnClickListener {

                    val selectedValue = Constants.TaskTypeEnum.getTaskTypeKey(stringArray[1])

                    listener?.onTaskTypeChanged(selectedValue)
                    setSelectedTypeText(stringArray[1])
                    if (isExpanded) {
                        onMinimizeTaskStatusCard()
                    }
                }

                closeTaskRow?.setOnClickListener {

                    val selectedValue = Constants.TaskTypeEnum.getTaskTypeKey(stringArray[2])

                    listener?.onTaskTypeChanged(selectedValue)
                    setSelectedTypeText(stringArray[2])
                    if (isExpanded) {
                        onMinimizeTaskStatusCard()
                    }
                }
            } finally {
                invalidate()
                requestLayout()

                recycle()
            }
        }
    }

    private fun invalidateLayout() {
        invalidate()
        requestLayout()
    }

    fun onExpandTaskStatusCard() {
        taskTypeTable!!.visibility = View.VISIBLE
        isExpanded = true
    }

    fun onMinimizeTaskStatusCard() {
        // GONE, not INVISIBLE, so the collapsed table takes no space in the layout.
        taskTypeTable!!.visibility = View.GONE
        isExpanded = false
    }

    fun setSelectedTypeText(text: String) {
        selectedTaskTypeText!!.text = text
    }

    fun bindData() {
        // Example: 3 completed of 8 gives the ratio "3/8" and 3 / 8 * 100 = 37.5. Math.round turns
        // that into 38, which is shown as "38%" and set as the progress.
        val total = completedTasks.toFloat()
        val totalTasks = totalNoOfTasks.toFloat()
        val ratio = "${Math.round(total)}/${Math.round(totalTasks)}"
        ratio_tv!!.text = ratio
        // The totalTasks > 0 guard gives 0% instead of dividing by zero. Math.round on a Float
        // returns an Int, which is the type the progress value takes.
        val percentage = Math.round(if (totalTasks > 0) total / totalTasks * 100 else 0f)
        percentView!!.progress = percentage
        percentage_tv!!.text = "$percentage%"
    }

}
