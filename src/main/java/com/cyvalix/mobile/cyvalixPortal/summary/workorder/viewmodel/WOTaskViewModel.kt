/*
 * Exposes a work order's related task data as observable LiveData. The flow for the navigator's
 * module name and record id is turned into LiveData inside the view model's scope. The nested
 * factory passes the navigator in.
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

class WOTaskViewModel<T : BaseItem>(val navigator: Navigator<T>?) : ViewModel() {
    // Assigned from the coroutine launched in init
    lateinit var taskData: LiveData<ResponseWrapper<ResponseBody, Error>>

    init {
        Log.i("API", ": ${navigator?.viewType?.moduleName} ${navigator?.data?.id}")

        // Each of navigator, viewType, moduleName, data and id must be non-null, or !! throws in
        // this coroutine. Collection runs in the view model's context and stops when the view
        // model is cleared.
        viewModelScope.launch {
            taskData =
                WORelatedList.getWORelatedData(
                    navigator?.viewType?.moduleName!!,
                    navigator?.data?.id!!
                )
                    .asLiveData(viewModelScope.coroutineContext)
        }
    }

    class WOTaskViewModelFactory<T : BaseItem, U : Navigator<T>>(
        private val navigator: U
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Whatever class is requested, a WOTaskViewModel is built and cast unchecked to it.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WOTaskViewModel(navigator) as T
        }
    }
}
