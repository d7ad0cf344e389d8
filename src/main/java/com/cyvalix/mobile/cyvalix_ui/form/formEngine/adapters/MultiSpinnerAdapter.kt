package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.TextView

/**
 * Spinner adapter whose drop-down rows are check boxes, so several options can be ticked while the
 * list stays open. Each tick is reported to the listener set with setOnItemClick; the closed
 * spinner shows no text (the field shows its own summary).
 */
class MultiSpinnerAdapter(
    context: Context,
    private val resource: Int,
    private val textViewResourceId: Int,
    private val options: List<MultiSpinnerData>
) : ArrayAdapter<MultiSpinnerData>(context, resource, textViewResourceId, options) {

    private var onItemClick: ((MultiSpinnerData) -> Unit)? = null

    fun setOnItemClick(listener: (MultiSpinnerData) -> Unit) {
        onItemClick = listener
    }

    /**
     * Ticks exactly the options whose id is in the given selection.
     */
    fun setSelectedIdList(selected: List<MultiSpinnerData>) {
        // Matched by id, so a selection entry with another label or flag still ticks its option.
        // An empty selection unticks every option.
        options.forEach { option -> option.isSelected = selected.any { it.id == option.id } }
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // The closed spinner shows no text for any position.
        view.findViewById<TextView>(textViewResourceId)?.text = ""
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Rows are reused, so the check box state and its listener are set again on every call for
        // the option now at this position.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val option = options[position]
        val checkBox = view.findViewById<CheckBox>(textViewResourceId)
        checkBox.text = option.content
        checkBox.isChecked = option.isSelected
        checkBox.setOnClickListener {
            // The flag changes in place before the listener runs, so the listener sees the new
            // state.
            option.isSelected = checkBox.isChecked
            onItemClick?.invoke(option)
        }
        return view
    }
}
