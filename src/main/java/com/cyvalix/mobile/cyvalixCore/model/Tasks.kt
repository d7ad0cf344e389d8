/*
 * Describes a task record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every field in constructor order, and the CREATOR reads them back in that
 * same order. Most nullable numbers and nested objects are written with an int flag in front of
 * them, 1 if a value follows and 0 if not, so the reader knows whether to read a value. Changing
 * the order or the encoding on one side without the other will misalign every field after the
 * change.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The mutable fields (noOfAttachments, inputValue, status, remarks, readingFieldUnit) are what a
 * caller can change after the object is built. They are still written to the parcel like the other
 * fields.
 */
data class Tasks(
    val id: Long? = null,
    val modifiedTime: Long? = null,
    var noOfAttachments: Long? = null,
    val parentTicketId: Long? = null,
    val subject: String = "",
    val inputType: Int? = null,
    var inputValue: String? = "",
    val resource: Resource? = null,
    val options: List<String>? = listOf(),
    val trueValue: String? = null,
    val falseValue: String? = null,
    val readingField: ReadingField? = null,
    var status: Status? = null,
    val lastReading: Long? = null,
    val sectionId: Long? = null,
    var remarks: String? = "",
    val attachmentRequired: Boolean = false,
    val remarksRequired: Boolean = false,
    val inputTime: Long? = null,
    val preRequest: String? = null,
    var readingFieldUnit: Long = -1,
    val description: String? = null
): Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel machinery
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tasks> {
            override fun createFromParcel(parcel: Parcel): Tasks {
                // The arguments are positional and follow writeToParcel exactly. For example, an
                // id of 42 was written as flag 1 then long 42, so the first read returns 1 and the
                // long is read; a null id left only flag 0, so no long is read.
                return Tasks(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcelableCreator<Resource>().createFromParcel(parcel) else null,
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) ReadingField.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Status.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString()
                )
            }

            // Fills the array with nulls; Android uses this when it unparcels an array of tasks.
            override fun newArray(size: Int): Array<Tasks?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        else
            parcel.writeInt(0)

        if (modifiedTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(modifiedTime!!)
        }
        else
            parcel.writeInt(0)

        if (noOfAttachments != null) {
            parcel.writeInt(1)
            parcel.writeLong(noOfAttachments!!)
        }
        else
            parcel.writeInt(0)

        if (parentTicketId != null) {
            parcel.writeInt(1)
            parcel.writeLong(parentTicketId!!)
        }
        else
            parcel.writeInt(0)

        // subject has no presence flag because it is never null. The reader uses !! on it, so this
        // write must stay a plain string.
        parcel.writeString(subject)

        if (inputType != null) {
            parcel.writeInt(1)
            parcel.writeInt(inputType!!)
        }
        else
            parcel.writeInt(0)

        parcel.writeString(inputValue)

        // The nested objects write their own fields into this same parcel after the flag. Their
        // layout must match the creator the reader calls for each one.
        if (resource != null) {
            parcel.writeInt(1)
            resource!!.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)

        // writeStringList records a null list distinctly, and createStringArrayList gives back
        // null in that case.
        parcel.writeStringList(options)

        parcel.writeString(trueValue)

        parcel.writeString(falseValue)

        if (readingField != null) {
            parcel.writeInt(1)
            readingField!!.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)

        if (status != null) {
            parcel.writeInt(1)
            status!!.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)

        if (lastReading != null) {
            parcel.writeInt(1)
            parcel.writeLong(lastReading!!)
        }
        else
            parcel.writeInt(0)

        if (sectionId != null) {
            parcel.writeInt(1)
            parcel.writeLong(sectionId!!)
        }
        else
            parcel.writeInt(0)

        parcel.writeString(remarks)

        // The booleans are stored as 1 or 0 and read back by comparing with 0.
        parcel.writeInt(if (attachmentRequired) 1 else 0)
        parcel.writeInt(if (remarksRequired) 1 else 0)
        if (inputTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(inputTime!!)
        }
        else
            parcel.writeInt(0)

        parcel.writeString(preRequest)

        // readingFieldUnit is a non-null Long with a default of -1, so it is written with no flag.
        parcel.writeLong(readingFieldUnit)
        parcel.writeString(description)
    }
}
