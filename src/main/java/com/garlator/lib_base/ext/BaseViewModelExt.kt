package com.garlator.lib_base.ext

import androidx.lifecycle.viewModelScope
import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.data.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs block in the view model's scope; an exception it throws is posted to exception.
 */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            // postValue works from whatever dispatcher block ends on.
            exception.postValue(e)
        }
    }
}

/**
 * Code 200 runs successBlock with the response; any other code posts the response to
 * errorResponse.
 */
suspend fun <T> BaseViewModel.handleRequest(
    response: ApiResponse<T>,
    successBlock: suspend CoroutineScope.(ApiResponse<T>) -> Unit
) {
    // coroutineScope makes children started in successBlock finish before this returns, and their
    // failures reach the caller.
    coroutineScope {
        if (response.code == 200) {
            successBlock(response)
        } else {
            errorResponse.postValue(response)
        }
    }
}
