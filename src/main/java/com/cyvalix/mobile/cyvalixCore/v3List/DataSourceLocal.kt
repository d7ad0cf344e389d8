/*
 * Reads and writes a module's local tables. Each table is found through DaoHelper.getDaoByName
 * using a prefix plus the ModuleMapper id: "Module" for records, "ViewType" for view lists and
 * "CrossRef" for view links. getTable resolves the mapper from a module name, and the other
 * methods take that mapper. A null mapper produces names ending in "null", or a
 * NullPointerException wherever the id is forced with !!.
 */
package com.cyvalix.mobile.cyvalixCore.v3List

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.dao.ModuleMapperDao
import com.cyvalix.mobile.cyvalixCore.db.model.ModuleMapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.util.BaseModuleUtil
import com.cyvalix.mobile.cyvalixCore.db.util.DaoHelper
import com.cyvalix.mobile.cyvalixCore.model.Error
import kotlin.math.max

object DataSourceLocal {
    fun getTable(moduleName: String): ModuleMapper? {
        // The table is named by the class's simple name, "ModuleMapper". The safe cast makes this
        // return null, rather than throw, when that DAO is not a ModuleMapperDao.
        val daoByName = DaoHelper.getDaoByName(ModuleMapper::class.simpleName!!)
        return (daoByName as? ModuleMapperDao)?.getTable(moduleName)
    }

    fun getData(
        moduleMapper: ModuleMapper?, viewName: String
    ): ResponseWrapper<List<BaseModule>, Error> {
        // For example, a mapper with id 7 reads from "Module7".
        val table = "Module" + moduleMapper?.id
        val daoByName = DaoHelper.getDaoByName(table)
        val data = daoByName.getModuleData(viewName, moduleMapper?.id!!)
        return ResponseWrapper.Success(data)
    }

    suspend fun saveData(item: List<BaseModule>, moduleMapper: ModuleMapper?) {

        item.forEach {
            val table = "ViewType" + moduleMapper?.id
            val daoByName = DaoHelper.getDaoByName(table)
            daoByName.upsert(item)
        }

    }

    fun getIndex(
        moduleMapper: ModuleMapper?, viewName: String,
    ): Int {
        val table = "CrossRef" + moduleMapper?.id
        val daoByName = DaoHelper.getDaoByName(table)
        // Starting at 0 means an empty view returns 0. For example, rowids 3, 9 and 5 give 9.
        var limit = 0
        val list = daoByName.getByViewName(viewName)
        list.forEach {
            limit = max(limit, it.rowid)
        }

        return limit

    }

    /**
     * The stored record of the module with this id, or the text "null" as body when there is none.
     */
    fun getSummaryById(moduleMapper: ModuleMapper?, id: Long): ResponseWrapper.Success<Any> {
        val daoByName = DaoHelper.getDaoByName("Module" + moduleMapper?.id)
        // A missing record comes back as the string "null" inside Success, so callers must test
        // for that string rather than for a null body.
        return ResponseWrapper.Success(daoByName.findByModuleId(id) ?: "null")
    }

    /**
     * Stores the record in the module's table, rebuilt as that table's entity.
     */
    suspend fun upsertSummary(moduleMapper: ModuleMapper?, data: BaseModule?) {
        // A null record is skipped silently.
        if (data == null) return
        val table = "Module" + moduleMapper?.id
        DaoHelper.getDaoByName(table)
            .upsert(BaseModuleUtil.getModuleData(data.response, data.moduleName, table))
    }

    fun <T> saveModuleData(moduleMapper: ModuleMapper?, list: List<T>) {
        val table = "Module" + moduleMapper?.id
        val daoByName = DaoHelper.getDaoByName(table)

        daoByName.insertAllList(list)

    }

    suspend fun saveCrossRefData(
        moduleMapper: ModuleMapper?, viewName: String, list: List<Pair<Int, Int>>,
    ) {
        list.forEach {
            val table = "CrossRef" + moduleMapper?.id
            val daoByName = DaoHelper.getDaoByName(table)
            // Each pair's first and second values are passed in that order, together with the view
            // name and table name, and each pair is upserted on its own.
            val crossRefData = BaseModuleUtil.getCrossRefData(
                viewName, it.first, it.second, table
            )
            daoByName.upsert(crossRefData)
        }
    }
}
