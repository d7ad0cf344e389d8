/*
 * Holds one spinner entry: an id, display text and an optional color. The id stays -1 when only
 * content is given. color is null unless passed in or set through setColor, since its setter is
 * private.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

import android.util.Log

class ColoredSpinnerData{

    var id : Long = -1
    var   content :String
    /**
     * A null color makes CustomSpinnerAdapter hide the entry's color icon.
     */
    var color : Int ?= null
        private set
    companion object {
        private const val TAG = "ColoredSpinnerData"
    }

    constructor(id: Long, content: String) {
        this.id = id
        this.content = content
    }

    constructor(id: Long, content: String, color: Int) {
        this.id = id
        this.content = content
        this.color = color
        Log.d(TAG ,"ColoredSpinnerData: $color")
    }

    constructor(content: String) {
        this.content = content
    }

    fun setColor(color: Int) {
        this.color = color
    }


}
