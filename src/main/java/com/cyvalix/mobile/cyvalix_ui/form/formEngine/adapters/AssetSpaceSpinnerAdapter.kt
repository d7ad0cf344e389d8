/*
 * Adapts a list of Resources to a spinner, with one row layout for both the closed selection and
 * the drop-down entries. Both view methods go through initView. It inflates a row only when no
 * view is offered for reuse, keeps the row's text views in a holder stored on the view's tag, and
 * reads that holder back when a row is recycled.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.cyvalix.mobile.cyvalixCore.model.Resources
import com.cyvalix.mobile.cyvalix_ui.R

/**
 * getCount and getItem read resourceList rather than the ArrayAdapter's own storage, so they index
 * the list held in this property.
 */
open class AssetSpaceSpinnerAdapter(context: Context, var resourceList: ArrayList<Resources>): ArrayAdapter<Resources>(context, 0, resourceList) {
    override fun getCount(): Int {
        return resourceList.size
    }

    override fun getItem(position: Int): Resources {
        return resourceList[position]
    }

    override fun getItemId(position: Int): Long {
        // The row position serves as the id, so ids change whenever entries are inserted or
        // removed.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    protected fun initView(position: Int, convertView: View?, parent: ViewGroup): View {

        var convertView = convertView
        val resources = resourceList[position]

        val holder: ResourceViewHolder

        if (convertView == null) {

            // This a new view we inflate the new layout
            holder = ResourceViewHolder()
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_asset_space_list_item, null)

            // Now we can fill the layout with the right values
            holder.txtTitle = convertView?.findViewById<View>(R.id.resource_name) as TextView?
            holder.txtId = convertView?.findViewById<View>(R.id.resource_id) as TextView?
            holder.txtType = convertView?.findViewById<View>(R.id.resource_category) as TextView?

            convertView?.tag = holder
        } else {
            // A recycled view must be one this method inflated, because its holder is read back
            // from the tag with an unchecked cast.
            holder = convertView.tag as ResourceViewHolder
        }

        // The name is the only value written per position.
        holder.txtTitle!!.setText(resources.name)


        return convertView!!
    }

    private inner class ResourceViewHolder {
        var txtTitle: TextView? = null
        var txtType: TextView? = null
        var txtId: TextView? = null
    }
}
