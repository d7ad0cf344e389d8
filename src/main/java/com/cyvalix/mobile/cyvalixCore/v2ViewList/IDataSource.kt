/*
 * Contract for fetching a module's view types as a ResponseWrapper that holds either the list or
 * an Error; DataSourceLocal implements it from local storage.
 */
package com.cyvalix.mobile.cyvalixCore.v2ViewList

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.model.ModuleMapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.model.Error

interface IDataSource {
    suspend fun getData(module: String , moduleMapper: ModuleMapper?): ResponseWrapper<List<ViewType?>, Error?>
}
