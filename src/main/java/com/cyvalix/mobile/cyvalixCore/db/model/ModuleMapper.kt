package com.cyvalix.mobile.cyvalixCore.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by id alone, so each id holds one module name and inserting the same id again
 * collides.
 */
@Entity(tableName = "ModuleMapper")
data class ModuleMapper(

    val moduleName : String = ""
) {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

}
