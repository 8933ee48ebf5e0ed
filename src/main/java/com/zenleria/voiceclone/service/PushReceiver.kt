/*
 * Handles JPush callbacks: on registration the push registration ID is saved through UserManager,
 * and when a notification arrives while a user is logged in, its extras are parsed as JSON and a
 * LoginOutEvent is posted on the default EventBus if the "usrname" field equals
 * UserManager.lastUserName. The other overrides only defer to the superclass.
 */
package com.zenleria.voiceclone.service

import android.content.Context

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.garlator.lib_base.utils.LogUtil
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.data.event.LoginOutEvent

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PushReceiver : JPushMessageReceiver() {
    override fun onConnected(context: Context, isConnected: Boolean) {
        super.onConnected(context, isConnected)
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {

        super.onMessage(context, customMessage)
    }

    override fun onRegister(context: Context, registrationId: String) {
        super.onRegister(context, registrationId)
        UserManager.saveClientID(registrationId)
    }

    override fun onNotifyMessageOpened(
        context: Context,
        notificationMessage: NotificationMessage
    ) {
        super.onNotifyMessageOpened(context, notificationMessage)
        //点击了通知栏
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        LogUtil.e("接收到推送下来的通知==========$message")
        if (UserManager.isLogin()) {
            // Null extras become "{}", so optString returns an empty string instead of throwing;
            // extras that are not valid JSON make the JSONObject constructor throw JSONException.
            val userName = JSONObject(message?.notificationExtras ?: "{}").optString("usrname")
            if (UserManager.lastUserName == userName) {
                EventBus.getDefault().post(LoginOutEvent())
            }
        }
    }

}
