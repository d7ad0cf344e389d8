package com.cyvalix.mobile.cyvalixCore.v3List

import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.ModuleMapper
import com.cyvalix.mobile.cyvalixCore.db.model.SubModuleData.Companion.toSubModuleList
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.util.BaseModuleUtil
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.util.UrlBuilder
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.google.gson.JsonParser
import java.net.URLEncoder

object DataSourceRemote {

    /**
     * One page of a module view from the v3 list API, as (record id, record) pairs; each record is
     * built as the entity of the module's table. The lookup objects in meta.supplements go to the
     * sub module cache that list rows read.
     */
    suspend fun getData(
        viewName: String,
        moduleName: String,
        page: Int,
        moduleMapper: ModuleMapper?,
        searchField: String,
        search: String,
    ): ResponseWrapper<List<Pair<Int, BaseModule?>>, Error> {
        var url = UrlBuilder.getV3TrailingUrl(Cyvalix.getAppType(), viewName, moduleName, page)
        // A search is sent as a "contains" filter (operatorId 5) on the searched field.
        if (search.isNotEmpty()) {
            val filter = "{\"$searchField\":{\"operatorId\":5,\"value\":[\"$search\"]}}"
            url += "&filters=" + URLEncoder.encode(filter, "UTF-8")
        }
        return when (val response = API.newApiSource().get(url)) {
            is ResponseWrapper.Success -> {
                val json = JsonParser.parseString(response.body.string())
                val supplements = json["meta"]["supplements"]
                if (supplements.isJsonObject) {
                    Cyvalix.coreDataBase?.subModuleDao()
                        ?.insert(supplements.toString().toSubModuleList(moduleName))
                }
                val records = json["data"][moduleName]
                val table = "Module" + moduleMapper?.id
                val list = if (records.isJsonArray) records.asJsonArray.map {
                    Pair(
                        it.getInt("id"),
                        BaseModuleUtil.getModuleData(it.toString(), moduleName, table) as BaseModule?
                    )
                } else emptyList()
                ResponseWrapper.Success(list)
            }
            is ResponseWrapper.Error -> ResponseWrapper.Error(response.error)
            is ResponseWrapper.Loading -> ResponseWrapper.Loading()
        }
    }
}
