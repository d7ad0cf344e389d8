/*
 * Holds one module record parsed from a JSON response and passes it between Android components as
 * a Parcelable. withData fills the fields from the JSON and returns the same instance. The Parcel
 * constructor must read the five fields in the order writeToParcel writes them.
 */
package com.cyvalix.mobile.cyvalixCore.db.model.baseModel

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

open class BaseModule(
    var moduleDataID: Int = 0,
    var orgId: Int = 0,
    var moduleID: Int = 0,
    var moduleName: String = "",
    var response: String = ""
) : Parcelable {
    val baseType: BaseModule
        get() = this

    // A missing string is read back as "null"
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    /**
     * Throws JSONException if the text is not a JSON object or lacks an int id, orgId or moduleId.
     * Fields assigned before the failing key stay changed. The final cast throws
     * ClassCastException unless this object is a T.
     */
    inline fun <reified T : BaseModule> withData(response: String, name: String): T {
        val jsonobject = JSONObject(response)
        this.moduleDataID = jsonobject.getInt("id")
        this.orgId = jsonobject.getInt("orgId")
        this.moduleID = jsonobject.getInt("moduleId")
        this.moduleName = name
        this.response = jsonobject.toString()
        return this as T
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(moduleDataID)
        parcel.writeInt(orgId)
        parcel.writeInt(moduleID)
        parcel.writeString(moduleName)
        parcel.writeString(response)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseModule> {
        override fun createFromParcel(parcel: Parcel): BaseModule {
            return BaseModule(parcel)
        }

        override fun newArray(size: Int): Array<BaseModule?> {
            return arrayOfNulls(size)
        }
    }

}
