/*
 * Links a web tab, by id, to a module it offers, and stores the module's name and display name
 * alongside. fromJSON takes the tab id as its own argument, since it is not read from the Module
 * response, and returns this instance.
 */
package com.cyvalix.mobile.cyvalixCore.db.model.application

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.cyvalix.mobile.cyvalixCore.model.Module
import kotlinx.android.parcel.Parcelize

/**
 * No foreign key is declared, so the WebTab cascades do not reach these rows.
 */
@Parcelize
@Entity(tableName = "WebTabModuleMapper")
data class WebTabModuleMapper (

        @NonNull @ColumnInfo(name = "WebTabId", index = true)
        var webTabId: Long = -1L,

        @NonNull @ColumnInfo(name = "ModuleId")
        var moduleId: Long = -1L,

        @NonNull @ColumnInfo(name = "ModuleName")
        var moduleName: String = "",

        @NonNull @ColumnInfo(name = "ModuleDisplayName")
        var moduleDisplayName: String = ""
): Parcelable {

    fun fromJSON(webtabId: Long, response: Module): WebTabModuleMapper {

        this.webTabId = webtabId
        this.moduleId = response.moduleId
        this.moduleName = response.name
        this.moduleDisplayName = response.displayName

        return this
    }

}
