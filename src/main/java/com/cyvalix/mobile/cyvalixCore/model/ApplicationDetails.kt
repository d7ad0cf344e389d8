/*
 * Wraps a response made of a nested Result, a response code and a message. It parcels the object
 * by writing an int presence flag before each nullable part, and the parcel constructor reads
 * those flags back in the same order.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplicationDetails(
    @SerializedName("result")
    val result: Result?,
    @SerializedName("responseCode")
    val responseCode: Int? = 0,
    val message: String? = ""
) : Parcelable {
    /**
     * The no-argument form gives a null result, code 0 and the default empty message.
     */
    constructor() : this(null, 0)

    /**
     * Result is read inline through its CREATOR rather than through readParcelable. This matches
     * writeToParcel, which calls result.writeToParcel directly, so both sides must keep this
     * layout.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Result.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (result != null)
        {
            parcel.writeInt(1)
            result.writeToParcel(parcel, 0)
        }
        else
        {
            parcel.writeInt(0)
        }
        // responseCode gets its own flag, so a null code survives the round trip instead of
        // becoming 0.
        if (responseCode != null)
        {
            parcel.writeInt(1)
            parcel.writeInt(responseCode)
        }
        else
        {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ApplicationDetails?> {
                override fun createFromParcel(parcel: Parcel): ApplicationDetails? {
                    return ApplicationDetails(
                        parcel
                    )
                }

                override fun newArray(size: Int): Array<ApplicationDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
