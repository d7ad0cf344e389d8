package com.cyvalix.mobile.cyvalixCore

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking

/*
    This module is used to retrieve the cached response for Sub module by calling the
     function getData(moduleName,id)
*/
object SubModule {

    /**
     * Blocks the calling thread until the lookup on Dispatchers.IO finishes. A null id emits
     * nothing, and a missing database or row yields null. Both cases return an empty string.
     */
    fun getData(moduleName: String, id: Int?): String {
        var dataResponse = ""
        runBlocking {
            val dataBase = flow {
                if (id != null) {
                    emit(
                        Cyvalix.coreDataBase?.subModuleDao()?.getResponse(moduleName, id.toString()))
                }
            }
            dataBase.flowOn(Dispatchers.IO).collect {
                dataResponse = it ?: ""
            }
        }
        return dataResponse
    }
}
