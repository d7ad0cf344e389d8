/*
 * Builds a service catalog entry from a JSON object that nests a form and a module. It keeps only
 * entries whose module name is one of four allowed values, and carries them between components as
 * a Parcelable. fromJSON fills this instance and returns it, or returns null without touching any
 * property when the entry is filtered out. Its sections are parsed one by one through
 * Section.fromJSON and later parcelled with Section's own CREATOR. Parcel reading and writing must
 * keep the same field order.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class ServiceCatalog : Parcelable {
    var id: Long = 0
    var formId: Long = 0
    var moduleId: Long = 0
    var groupId: Long = 0
    var photoId: Long = 0
    var photoUrl: String? = null
    var photoFileName: String? = null
    var photoContentType: String? = null
    var name: String? = null
    var description: String? = null
    var moduleName: String? = null
    var isCustom: Boolean = false
    /**
     * Starts as an empty list and stays empty after fromJSON when the form has no sections array.
     * It can become null only through setSections.
     */
    private var sections: List<Section>? = ArrayList()

    constructor()

    protected constructor(`in`: Parcel) {
        id = `in`.readLong()
        formId = `in`.readLong()
        moduleId = `in`.readLong()
        groupId = `in`.readLong()
        photoId = `in`.readLong()
        photoUrl = `in`.readString()
        photoFileName = `in`.readString()
        photoContentType = `in`.readString()
        name = `in`.readString()
        description = `in`.readString()
        moduleName = `in`.readString()
        // Rebuilds each section through Section.CREATOR, so a section carries only what
        // Section.writeToParcel stores.
        sections = `in`.createTypedArrayList(Section.CREATOR)
        isCustom = `in`.readByte().toInt() != 0
    }

    /**
     * Returns null if form or module is missing or the module name is not allowed. For example, a
     * module named "workorder" passes and "assets" does not.
     */
    fun fromJSON(serviceCatalogData: JSONObject): ServiceCatalog? {

        val form = serviceCatalogData.optJSONObject("form")
        if (form != null) {
            val module = serviceCatalogData.optJSONObject("module")
            if (module != null) {
                val moduleName = module.optString("name")
                // The comparison is exact and case-sensitive, so "WorkOrder" is rejected.
                val moduleAllowed = moduleName == "workorder" || moduleName == "visitorlogging" || moduleName == "workpermit" ||  moduleName == "vendors"
                 if (moduleAllowed){
                        this.id = serviceCatalogData.optLong("id")
                     this.formId = serviceCatalogData.optLong("formId")
                     this.moduleId = serviceCatalogData.optLong("moduleId")
                     this.groupId = serviceCatalogData.optLong("groupId")
                     this.photoId = serviceCatalogData.optLong("photoId")
                     this.photoUrl = serviceCatalogData.optString("photoUrl")
                     this.photoFileName = serviceCatalogData.optString("photoFileName")
                     this.photoContentType = serviceCatalogData.optString("photoContentType")
                     this.name = serviceCatalogData.optString("name")
                     this.description = serviceCatalogData.optString("description")

                    // Sections come from the nested form object, not from the top-level entry.
                    val sectionsData = form.optJSONArray("sections")
                    if (sectionsData != null) {
                        val sectionsList: MutableList<Section> = ArrayList()
                        val len = sectionsData.length()
                        for (i in 0 until len) {
                            // A non-object element throws ClassCastException here, because this
                            // method has no try block.
                            val section = sectionsData.opt(i) as JSONObject
                            sectionsList.add(Section().fromJSON(section))
                        }
                        this.setSections(sectionsList)
                    }
                    // moduleName and isCustom are taken from the module object, and a missing
                    // custom key gives false.
                    this.moduleName = module.optString("name")
                    this.isCustom =  module.optBoolean("custom")
                    return this
                }
            }
        }

        return null
    }
    fun setSections(sections: List<Section>?) {
        this.sections = sections
    }
    fun getSections(): List<Section>? {
        return this.sections
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(formId)
        dest.writeLong(moduleId)
        dest.writeLong(groupId)
        dest.writeLong(photoId)
        dest.writeString(photoUrl)
        dest.writeString(photoFileName)
        dest.writeString(photoContentType)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(moduleName)
        // The parcel constructor reads the sections before the custom flag
        dest.writeTypedList(sections)
        // Written as 1 or 0, and the constructor treats any non-zero byte as true.
        dest.writeByte((if (isCustom) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceCatalog> = object : Parcelable.Creator<ServiceCatalog> {
            override fun createFromParcel(`in`: Parcel): ServiceCatalog {
                return ServiceCatalog(`in`)
            }

            override fun newArray(size: Int): Array<ServiceCatalog?> {
                return arrayOfNulls<ServiceCatalog>(size)
            }
        }
    }

}
