/*
 * Backs a spinner with ColoredSpinnerData entries. Each row shows the entry's content in
 * textViewResourceId and a dot in priority_iv filled with the entry's color. getView and
 * getDropDownView share one inflate-and-bind path, so the closed spinner and its drop-down look
 * alike. getObjectPostition maps an entry back to its index by id, which is needed to select a
 * value that is already known.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.cyvalix.mobile.cyvalix_ui.R

/**
 * Both view methods inflate a row tagged with a ColorViewHolder when the spinner has none to reuse.
 */
class CustomSpinnerAdapter(context: Context, private val resource: Int, private val textViewResourceId: Int, var coloredSpinnerDataList: List<ColoredSpinnerData>) : ArrayAdapter<ColoredSpinnerData>(context, resource, textViewResourceId, coloredSpinnerDataList) {
    /**
     * Created on the first inflate and reused for every later row.
     */
    var flater: LayoutInflater? = null
    override fun getCount(): Int {
        return coloredSpinnerDataList.size
    }

    override fun getItem(position: Int): ColoredSpinnerData {
        return coloredSpinnerDataList[position]
    }

    /**
     * The position doubles as the id, so it does not follow an entry whose place in the list
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Returns the last index with a matching id, or 0 when none matches
    fun getObjectPostition(coloredSpinnerData: ColoredSpinnerData): Int {
        var position = 0
        for (i in coloredSpinnerDataList.indices) {
            if (coloredSpinnerDataList[i].id == coloredSpinnerData.id) {
                position = i
            }
        }
        return position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return ItemView(convertView ?: inflateItemView(parent), position)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return ItemView(convertView ?: inflateItemView(parent), position)
    }

    private fun inflateItemView(parent: ViewGroup): View {
        if (flater == null) flater = LayoutInflater.from(context)
        // The parent is passed only for layout params; false leaves attaching the row to the
        // spinner.
        val view = flater!!.inflate(resource, parent, false)
        // The holder is stored on the tag so ItemView can reach the views of a recycled row
        // without searching for them again.
        view.tag = ColorViewHolder().apply {
            txtTitle = view.findViewById(textViewResourceId)
            // The layout given as resource must contain priority_iv, because ItemView dereferences
            // it with !!.
            imageView = view.findViewById(R.id.priority_iv)
        }
        return view
    }

    protected fun ItemView(convertView: View, position: Int): View {

        val flavor:ColoredSpinnerData = coloredSpinnerDataList[position]

            // convertView must carry a ColorViewHolder tag, which holds for any view made by
            // inflateItemView.
            val holder = (convertView.tag) as ColorViewHolder

            holder.txtTitle!!.text = flavor.content
            // The icon's background must be a GradientDrawable, or this cast throws.
            val gradientDrawable = holder.imageView!!.background.mutate() as GradientDrawable
            if (flavor.color != null){
                // The drawable is mutated first, so the color stays on this view only.
                gradientDrawable.setColor(flavor.color!!)
            }else{
                // An entry without a color shows no icon.
                holder.imageView!!.visibility = View.GONE
            }


        return convertView
    }

    private inner class ColorViewHolder {
        var txtTitle: TextView? = null
        var imageView: ImageView? = null
    }
}
