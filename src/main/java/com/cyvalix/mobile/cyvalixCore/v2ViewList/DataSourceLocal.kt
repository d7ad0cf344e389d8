/*
 * Serves view types from local storage through a DAO looked up by the name "ViewType" followed by
 * the module mapper's id. getData wraps that DAO's full list in a success result. saveData upserts
 * the non-null items one at a time.
 */
package com.cyvalix.mobile.cyvalixCore.v2ViewList

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.model.ModuleMapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.db.util.DaoHelper
import com.cyvalix.mobile.cyvalixCore.model.Error

object DataSourceLocal : IDataSource {

    override suspend fun getData(module: String, moduleMapper: ModuleMapper?): ResponseWrapper<List<ViewType>, Error> {
        // A null moduleMapper gives the DAO name "ViewTypenull", because Kotlin writes a null id
        // into the string as "null".
        return ResponseWrapper.Success(DaoHelper.getDaoByName("ViewType" + moduleMapper?.id).getAll() as List<ViewType>)
        //TODO --> what if it is empty
    }

    suspend fun saveData(item : List<ViewType?>,moduleMapper: ModuleMapper?){
        item.forEach {
            // Null entries are skipped, not saved.
            if (it != null) {
                DaoHelper.getDaoByName("ViewType" + moduleMapper?.id).upsert(it)
            }
        }
    }

    suspend fun getViewType(name: String, moduleMapper: ModuleMapper): ViewType? {
        // This cast accepts null, so a missing view gives null rather than an exception.
        return DaoHelper.getDaoByName("ViewType" + moduleMapper.id).getViewByName(name) as ViewType?
    }
}
