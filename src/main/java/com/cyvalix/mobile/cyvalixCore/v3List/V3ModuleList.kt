/*
 * Streams the module records for one view. It serves them from the local store unless that store's
 * data, turned into a string, equals the empty Success form, or a refresh is requested. On the
 * remote path a page is fetched, its records are saved to the module's table, and each record id
 * is paired with a position that continues after the stored index. Those pairs are written as
 * cross references, and then the fetched records are emitted. All work runs on Dispatchers.IO
 * through flowOn.
 */
package com.cyvalix.mobile.cyvalixCore.v3List

import android.util.Log
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.util.Logger
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.model.Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal object V3ModuleList {

     /**
      * isRefresh has no default; page, searchField and search reach only the remote call, so the
      * local path ignores paging and search.
      */
     fun getList(
        viewName: String = "",
        moduleName: String = "",
        page: Int = 1,
        isRefresh: Boolean,
        searchField: String = "",
        search: String = "",
    ): Flow<ResponseWrapper<List<BaseModule>, Error>> = flow {
        val tableName = DataSourceLocal.getTable(moduleName)
        Log.i("TAG", "getList:  $isRefresh ${DataSourceLocal.getData(tableName, viewName).toString() == "Success(body=[])"}")
        // Goes to the API when nothing is cached locally or a refresh is forced
        if (DataSourceLocal.getData(tableName, viewName).toString() == "Success(body=[])" || isRefresh) {
            // When the remote call returns null or a wrapper other than Success, the chain stops
            // and the flow completes without emitting anything.
            DataSourceRemote.getData(viewName, moduleName, page, tableName,searchField,search)
                ?.takeIf { it is ResponseWrapper.Success }
                ?.also { itResponseWrapper ->

                    val itResultWithId = (itResponseWrapper as ResponseWrapper.Success).body
                    itResultWithId.forEach {
                        DataSourceLocal.saveModuleData(
                            tableName,
                            itResultWithId.map { it.second }
                        )
                    }

                    // Positions continue from the stored index: if getIndex returns 10 and three
                    // records arrive, they are paired with 11, 12 and 13.
                    var index = DataSourceLocal.getIndex(tableName, viewName)
                    val listItemWithPos: MutableList<Pair<Int, Int>> = ArrayList()
                    itResultWithId.forEach {
                        ++index

                        listItemWithPos.add(Pair(it.first, index))

                    }

                    Logger.d("saveCrossRefData size ${listItemWithPos.size}")
                    DataSourceLocal.getData(tableName, viewName)
                        ?.takeIf { it1 -> it1 is ResponseWrapper.Success }
                        ?.also { itRes1 ->
                            Logger.d("getList: $viewName ${(itRes1 as ResponseWrapper.Success).body.size} ${listItemWithPos.size}")
                            // Cross references for later pages are always written; for the first
                            // page they are written only when the stored list size differs from the
                            // fetched count, so equal sizes skip the save even if contents differ.
                            if (page > 1 || itRes1.body.size != listItemWithPos.size){
                                DataSourceLocal.saveCrossRefData(tableName, viewName, listItemWithPos)
                            }
                        }
                    // Emits only this page's records with nulls dropped, not the whole stored
                    // list.
                    emit(ResponseWrapper.Success(itResultWithId.map { it.second }.filterNotNull()))

                }
        } else {
            val response = DataSourceLocal.getData(tableName, viewName)
            if (response is ResponseWrapper.Success) {
                Logger.d("getList: $viewName ${response.body.size}" )
            }
            // Whatever wrapper the local store returns, including a non-Success one, is emitted
            // unchanged.
            emit(response)
        }
    }.flowOn(Dispatchers.IO)
}
