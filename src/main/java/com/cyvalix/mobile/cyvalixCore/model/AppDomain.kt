/*
 * Carries an app domain record made of nullable numeric codes and strings between Android
 * components as a Parcelable. Each nullable Long is written as an int flag, followed by the value
 * only when the value is present, while strings go straight through writeString. The parcel
 * constructor reads the same eleven fields in the same order, so writeToParcel and the constructor
 * must always change together.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class AppDomain(
    val appDomainType: Long? = null,
    val appDomainTypeEnum: String? = null,
    val appType: Long? = null,
    val domain: String? = null,
    val domainType: Long? = null,
    val domainTypeEnum: String? = null,
    val groupType: Long? = null,
    val groupTypeEnum: String? = null,
    val id: Long? = null,
    val identifier: String? = null,
    val orgId: Long? = null
) : Parcelable {
    /**
     * Each flag read decides whether a long follows. For example, appType 5 is stored as int 1
     * then long 5, so reading 1 consumes the next long, while a 0 consumes nothing and leaves the
     * field null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    /**
     * The field order here mirrors the constructor, so inserting or reordering a write shifts
     * every later read and gives values to the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1/0 marker is how the reader tells null from a real number, since writeLong has no
        // null form.
        if (appDomainType != null)
        {
            parcel.writeInt(1)
            parcel.writeLong(appDomainType)
        }
        else
        {
            parcel.writeInt(0)
        }
        parcel.writeString(appDomainTypeEnum)
        if (appType != null)
        {
            parcel.writeInt(1)
            parcel.writeLong(appType)
        }
        else
        {
            parcel.writeInt(0)
        }
        parcel.writeString(domain)
        if (domainType != null)
        {
            parcel.writeInt(1)
            parcel.writeLong(domainType)
        }
        else
        {
            parcel.writeInt(0)
        }
        parcel.writeString(domainTypeEnum)
        if (groupType != null)
        {
            parcel.writeInt(1)
            parcel.writeLong(groupType)
        }
        else
        {
            parcel.writeInt(0)
        }
        parcel.writeString(groupTypeEnum)
        if (id != null)
        {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        else
        {
            parcel.writeInt(0)
        }
        parcel.writeString(identifier)
        if (orgId != null)
        {
            parcel.writeInt(1)
            parcel.writeLong(orgId)
        }
        else
        {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<AppDomain?> {
                override fun createFromParcel(parcel: Parcel): AppDomain? {
                    return AppDomain(parcel)
                }

                override fun newArray(size: Int): Array<AppDomain?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
