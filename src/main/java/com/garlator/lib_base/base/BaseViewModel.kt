package com.garlator.lib_base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlator.lib_base.data.bean.ApiResponse

/**
 * Both LiveData fields are set with postValue, so any thread may write them and observers may see
 * only the latest value.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Exceptions caught by launch; the base activity and fragment show them.
     */
    val exception = MutableLiveData<Exception>()

    /**
     * Responses that handleRequest did not accept; their message is shown.
     */
    val errorResponse = MutableLiveData<ApiResponse<*>?>()

    /**
     * Called once by the base activity or fragment after initView.
     */
    abstract fun start()
}
