/*
 * Shows assets in a RecyclerView, each with a checkbox, and keeps at most one checked through
 * selectedId. Each bind looks up the asset's category name among the asset categories held by the
 * preference helper. It converts them to JSON with Gson, rewrites the text and parses it back as
 * AssetCategory objects. A checkbox click updates the asset's isSelected flag and selectedId,
 * calls onItemClick, then refreshes every row so the other checkboxes follow the new selection.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.model.AssetCategory
import com.cyvalix.mobile.cyvalixCore.model.ResAssets
import com.cyvalix.mobile.cyvalix_ui.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A selectedId of -1 means no asset is selected.
 */
class AssetsListAdapter(private val list: List<ResAssets>, var activity: Activity, var selectedId: Long = -1) : RecyclerView.Adapter<AssetsListAdapter.ViewHolder>() {

    var onItemClick: ((ResAssets) -> Unit)? = null
    private val TAG = "AssetsListAdapter"

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txtTitle: TextView ?= itemView.findViewById(R.id.resource_name)
        var txtId: TextView ?= itemView.findViewById(R.id.resource_id)
        var txtType: TextView ?= itemView.findViewById(R.id.resource_category)
        var checkBox: CheckBox ?= itemView.findViewById(R.id.cbLabel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.asset_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val res = list[position]
        val jsonInString: String = Gson().toJson(Cyvalix.getPreferenceHelper()?.assetCategories)
        // Every ".0" is stripped, so a numeric id written as 3.0 becomes 3. ", " is collapsed to
        // "," and the remaining spaces become underscores, so a name "Wet, Dry Area" turns into
        // "Wet,Dry_Area" and is shown as "Wet,Dry Area" at the line that restores the spaces.
        val replacedString = jsonInString.replace(".0", "").replace(", ", ",").replace(" ", "_")
        var mGson = Gson()
        val mList: ArrayList<AssetCategory> =
            mGson.fromJson(replacedString, object : TypeToken<ArrayList<AssetCategory?>?>() {}.type)
        for (i in mList) {
            // Ids are compared by their string form; if none matches, txtType is left as it was
            // before this bind.
            if (i.id.toString() == res.category.id.toString()) {
                holder.txtType?.text = i.name.replace("_", " ")
            }
        }
        holder.txtTitle?.text = res.name
        holder.txtId?.text = "#${res.id}"
        // A row is checked only if its asset has an id equal to selectedId, so with -1 no row is
        // checked.
        holder.checkBox?.isChecked = res.id != null && res.id == selectedId
        holder.checkBox?.setOnClickListener {
            // The click has already toggled the checkbox, so isChecked is its new state.
            if (holder.checkBox?.isChecked == true) {
                res.isSelected = true
                // Checking requires the asset to have an id, since it is read with !!.
                selectedId = res.id!!
                onItemClick?.invoke(res)
                // A full refresh rebinds the previously checked row so it unchecks against the new
                // selectedId.
                notifyDataSetChanged()
            } else {
                res.isSelected = false
                // Unchecking clears the selection; the callback still fires, and res.isSelected
                // tells the listener which case happened.
                selectedId = -1
                onItemClick?.invoke(res)
                notifyDataSetChanged()
            }
        }
    }
}
