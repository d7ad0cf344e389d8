package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.model.PickList
import com.cyvalix.mobile.cyvalix_ui.R

/**
 * Lookup rows with a check box. In single mode at most one row is ticked (the one whose value is
 * selectedId); otherwise the rows named in the selected list are ticked. Every tap is reported,
 * with isSelected telling whether the row was ticked or unticked.
 */
class PickListAdapter(
    pickList: List<PickList>,
    selectedId: Long,
    private val singleSelectionAllowed: Boolean
) : RecyclerView.Adapter<PickListAdapter.ViewHolder>() {

    /**
     * A copy of the list, so setSelectedIdList can swap entries without touching the caller's
     * list; the PickList objects themselves are shared.
     */
    private val items = pickList.toMutableList()
    private var onItemClick: ((PickList) -> Unit)? = null

    init {
        if (singleSelectionAllowed) {
            // Rows with no value are never ticked. Outside single mode the ticks come only from
            // setSelectedIdList.
            items.forEach { it.isSelected = it.value != null && it.value == selectedId }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.pickList_name)
    }

    fun setOnItemClick(listener: (PickList) -> Unit) {
        onItemClick = listener
    }

    /**
     * Rows already in the selection are shown through the selection's own entries, so a later
     * untick changes the entry the caller keeps.
     */
    fun setSelectedIdList(selectedIdList: ArrayList<PickList>?) {
        items.indices.forEach { i ->
            val chosen = selectedIdList?.firstOrNull { it.value == items[i].value }
            // Example: rows with values 1, 2, 3 and a selection holding 2: row 2 becomes the
            // selection's entry, rows 1 and 3 are unticked. A null list unticks every row.
            items[i] = chosen ?: items[i].also { it.isSelected = false }
        }
        // Selection entries with no matching row are marked selected too.
        selectedIdList?.forEach { it.isSelected = true }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.multi_spinner_drop_down_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.checkBox.text = item.label
        holder.checkBox.isChecked = item.isSelected == true
        holder.checkBox.setOnClickListener {
            item.isSelected = holder.checkBox.isChecked
            if (singleSelectionAllowed) {
                // Ticking a row unticks the others
                if (item.isSelected == true) {
                    items.forEach { if (it !== item) it.isSelected = false }
                }
                // Only single mode redraws all rows; in multi mode the tapped check box already
                // shows its own state.
                notifyDataSetChanged()
            }
            onItemClick?.invoke(item)
        }
    }
}
