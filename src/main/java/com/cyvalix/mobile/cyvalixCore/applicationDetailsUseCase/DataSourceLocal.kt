/*
 * Keeps the latest application-details result in a process-wide singleton; until saveData gets a
 * non-null wrapper, getApplicationData returns a preset DB_ERROR error.
 */
package com.cyvalix.mobile.cyvalixCore.applicationDetailsUseCase

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.model.ApplicationDetails
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.Type

import okhttp3.ResponseBody

object DataSourceLocal : IDataSource {
    var applicationDetails: ResponseWrapper<ApplicationDetails, Error> = ResponseWrapper.Error(
        Error(
            type = Type.DB_ERROR,
            message = "Error while fetching"
        )
    )

    /**
     * A null item is ignored, so a stored result is never cleared back to the error default.
     */
    fun saveData(item: ResponseWrapper<ApplicationDetails, Error>?) {
        if (item != null) {
            applicationDetails = item
        }
    }

    fun getApplicationData(): ResponseWrapper<ApplicationDetails, Error> {
        return applicationDetails
    }

    override suspend fun getData(): ResponseWrapper<ResponseBody, Error> {
        TODO("Not yet implemented")
    }
}
