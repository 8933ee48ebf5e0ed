/*
 * Wraps the repository's addau request in a launched coroutine and tells the caller it finished
 * through a no-argument callback.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.zenleria.voiceclone.data.DataRepository

class CloneCompleteModel : BaseViewModel() {

    override fun start() {

    }

    fun addau(body: String, flag: Int, successCall: () -> Any = {}) {
        launch({
            val response = DataRepository.addau(body, flag)
            // successCall runs only from handleRequest's block, not straight after the request
            // returns.
            handleRequest(response) {
                successCall.invoke()
            }
        })
    }

}
