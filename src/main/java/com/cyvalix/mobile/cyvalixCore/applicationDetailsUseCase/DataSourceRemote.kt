/*
 * Fetches application details over the network by delegating to the injected ApiSource, returning
 * the raw response body or an Error in a ResponseWrapper without parsing it.
 */
package com.cyvalix.mobile.cyvalixCore.applicationDetailsUseCase

import com.cyvalix.mobile.cyvalixCore.api.ApiSource
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.Error

import okhttp3.ResponseBody

class DataSourceRemote(val apiSource: ApiSource) : IDataSource {
    override suspend fun getData(): ResponseWrapper<ResponseBody, Error> {
        // The path is prefixed with Cyvalix.portalAppType and always asks for role-aware details.
        return apiSource.getApplicationDetail("${Cyvalix.portalAppType}/api/service/v2/application/fetchDetails?considerRole=true")
    }
}
