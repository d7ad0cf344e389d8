/*
 * Maps a module name to a ModuleMapper row, creating that row on first request. getTable looks the
 * name up with findTable and, only when nothing is stored, inserts a new mapper and keeps its id.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.ModuleMapper

@Dao
abstract class ModuleMapperDao : ModuleBaseDao<ModuleMapper>() {

    private val TAG: String = "ModuleDataDao"

    /**
     * Find-or-create: the first call for "Leads" inserts a mapper, and later calls return the
     * stored row.
     */
    fun getTable(moduleName: String) : ModuleMapper {
        var moduleMapper = findTable(moduleName)
        if (moduleMapper == null) {
            moduleMapper = ModuleMapper(moduleName)
            // The value insert returns is narrowed to Int and stored as the mapper's id, so
            // callers get an id without reading the row again.
            moduleMapper.id = insert(moduleMapper).toInt()
        }
        return moduleMapper
    }

    @Query("SELECT * FROM ModuleMapper WHERE moduleName = :moduleName")
    abstract fun findTable(moduleName:String) : ModuleMapper?

}
