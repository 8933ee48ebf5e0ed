package com.zenleria.voiceclone.ui.model.change

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import org.json.JSONObject

class VerifyPasswordChangeModel:BaseViewModel() {
    fun changePsw(psw:String,comPsw:String,rPsw:String,successCall: () -> Any = {}){
        launch {
            val json = JSONObject()
            json.put("password",psw)
            json.put("passwordConfirm",comPsw)
            json.put("rpassword",rPsw)
            // The token is read when the coroutine runs, not when changePsw is called, so a
            // missing session sends whatever token holds.
            json.put("token",UserManager.token)
            val response = DataRepository.password(json.toString(),1)
            // successCall runs only when handleRequest accepts the response; failures never reach
            // the caller.
            handleRequest(response) {
                successCall()
            }
        }
    }
    override fun start() {

    }
}
