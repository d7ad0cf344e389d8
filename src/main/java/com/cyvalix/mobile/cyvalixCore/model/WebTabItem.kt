/*
 * Holds one web tab entry as decoded by Gson, with its permissions, modules, route and
 * configuration, and lets it travel between Android components as a Parcelable. writeToParcel
 * writes fields in a fixed sequence and the Parcel constructor reads them back in that same
 * sequence, so the two must always change together. Nested permission and module objects are
 * handed to their own CREATORs. Nullable lists and nullable list entries are each preceded by an
 * int flag, so null can be told apart from empty.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WebTabItem(

    @field:SerializedName("configJSON")
    val configJSON: Any?,

    @field:SerializedName("permission")
    val permission: List<PermissionItem> = listOf(),

    @field:SerializedName("permissions")
    val permissions: List<PermissionCRUD>? = listOf(),

    @field:SerializedName("type")
    val type: Int = 0,

    @field:SerializedName("modules")
    val modules: List<Module?>? = listOf(),

    @field:SerializedName("typeEnum")
    val typeEnum: String = "",

    @field:SerializedName("route")
    val route: String = "",

    @field:SerializedName("permissionVal")
    val permissionVal: Long = 0,

    @field:SerializedName("applicationId")
    val appId: Int = 0,

    @field:SerializedName("name")
    val name: String = "",

    @field:SerializedName("id")
    val id: Long = 0,

    @field:SerializedName("config")
    val config: String? = "",

    @field:SerializedName("order")
    val order: Int = 0

) : Parcelable {

    /**
     * Each argument consumes the next value from the parcel, so the argument order here must match
     * the write order exactly; a single mismatch shifts every later field. Null strings for
     * typeEnum, route and name come back as empty strings, while config keeps null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Any::class.java.classLoader),
        mutableListOf<PermissionItem>().apply {
            // The size written first drives the loop, so a size of 0 yields an empty list.
            repeat(parcel.readInt()) {
                add(PermissionItem.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) {
            mutableListOf<PermissionCRUD>().apply {
                repeat(parcel.readInt()) {
                    add(PermissionCRUD.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readInt(),
        if (parcel.readInt() != 0) {
            mutableListOf<Module?>().apply {
                repeat(parcel.readInt()) {
                    // Each entry carries its own flag, so a list such as [module, null] is written
                    // as 1, the module's data, then 0.
                    add(if (parcel.readInt() != 0) Module.CREATOR.createFromParcel(parcel) else null)
                }
            }
        } else null,
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // configJSON goes through writeValue, so it round-trips only if it holds a type that
            // Parcel can write; readValue loads it with Any's class loader.
            writeValue(configJSON)
            writeInt(permission.size)
            permission.forEach { it.writeToParcel(this, 0) }
            // Nullable lists and list entries are preceded by a presence flag
            if (permissions != null) {
                writeInt(1)
                writeInt(permissions.size)
                permissions.forEach { it.writeToParcel(this, 0) }
            } else {
                writeInt(0)
            }
            writeInt(type)
            if (modules != null) {
                writeInt(1)
                writeInt(modules.size)
                modules.forEach { module ->
                    if (module != null) {
                        writeInt(1)
                        module.writeToParcel(this, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } else {
                writeInt(0)
            }
            writeString(typeEnum)
            writeString(route)
            writeLong(permissionVal)
            writeInt(appId)
            writeString(name)
            writeLong(id)
            writeString(config)
            writeInt(order)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebTabItem> {
        override fun createFromParcel(parcel: Parcel): WebTabItem {
            return WebTabItem(parcel)
        }

        override fun newArray(size: Int): Array<WebTabItem?> {
            return arrayOfNulls(size)
        }
    }

}
