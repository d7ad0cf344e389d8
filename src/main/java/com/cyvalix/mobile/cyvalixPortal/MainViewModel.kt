/*
 * Each getValue call builds a new ApplicationDetailsUseCase with the given layoutCheck and exposes
 * its result flow as LiveData collected in viewModelScope's context, so collection ends when the
 * ViewModel is cleared.
 */
package com.cyvalix.mobile.cyvalixPortal

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.applicationDetailsUseCase.ApplicationDetailsUseCase
import com.cyvalix.mobile.cyvalixCore.model.ApplicationDetails
import com.cyvalix.mobile.cyvalixCore.model.Error

class MainViewModel : ViewModel() {

    fun getValue(layoutCheck:Boolean): LiveData<ResponseWrapper<ApplicationDetails, Error>> {

            val result = ApplicationDetailsUseCase(layoutCheck).result
            return  result.asLiveData(viewModelScope.coroutineContext)

    }
}
