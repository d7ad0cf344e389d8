/*
 * Wraps the core database's user-selected-fields DAO, keyed by module name. Safe calls make every
 * operation do nothing, or emit null, when getCoreDataBase returns null. Writes suspend in the
 * caller's context, while reads run on IO.
 */
package com.cyvalix.mobile.cyvalixCore.userSelection

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.dao.UserSelectedFields
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object UserSelectionUseCase {

    suspend fun saveSelection (
        data : UserSelectedFields
    ){
        Cyvalix.getCoreDataBase()?.userSelectedFieldsDao()?.insert(data)
    }

    suspend fun clear(
        module : String
    ){
        Cyvalix.getCoreDataBase()?.userSelectedFieldsDao()?.deleteByModule(module)
    }


    fun getUserSelection(
        module: String
    )   : Flow<List<UserSelectedFields>?> =
        flow {
            // Emits exactly one value and then completes, so later inserts or deletes need a new
            // collection.
            val data = Cyvalix.getCoreDataBase()?.userSelectedFieldsDao()?.getData(module)
            emit(data)
        }.flowOn(Dispatchers.IO)

}
