/*
 * Exposes a work order's cost data as observable LiveData. On construction, it passes the
 * navigator's module name and record id to WORelatedList and wraps the returned flow. The nested
 * factory supplies the navigator that the constructor needs.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.data.WORelatedList

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class WOCostViewModel<T : BaseItem>(val navigator: Navigator<T>?) : ViewModel() {


    init {
        Log.i("API", ": ${navigator?.viewType?.moduleName} ${navigator?.data?.id}")

        // A null navigator, viewType, moduleName, data or id makes the !! throw inside this
        // coroutine. The flow is collected only while the LiveData has active observers.
        viewModelScope.launch {
            costData =
                WORelatedList.getWOCostData(navigator?.viewType?.moduleName!!, navigator?.data?.id!!)
                    .asLiveData(viewModelScope.coroutineContext)
        }
    }

    // Assigned from the coroutine launched in init
    lateinit var costData: LiveData<ResponseWrapper<ResponseBody, Error>>


    class WOCostViewModelFactory<T : BaseItem, U : Navigator<T>>(
        private val navigator: U
    ) : ViewModelProvider.NewInstanceFactory() {
        // modelClass is ignored, so the cast holds only when this factory is asked for
        // WOCostViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WOCostViewModel(navigator) as T
        }
    }
}
