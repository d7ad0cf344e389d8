/*
 * Holds an optional JSON value and an optional action name, and carries them between Android
 * components as a Parcelable by writing the JSON as text and parsing it back when read.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser

data class Action(
    val value: JsonElement? = null,
    val actionName: String? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. A null string leaves value null;
     * otherwise Gson parses the text again, so the restored value is a new element, not the
     * instance that was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?.let { JsonParser().parse(it) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value?.toString())
        parcel.writeString(actionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Action?> {
                override fun createFromParcel(parcel: Parcel): Action? {
                    return Action(parcel)
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
