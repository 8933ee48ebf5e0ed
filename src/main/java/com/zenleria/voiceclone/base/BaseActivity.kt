/*
 * Base screen that routes its view model's failures to dialogs, toasts and the subclass's
 * requestError hook, and listens on EventBus for forced logouts. createObserve registers with
 * EventBus and onDestroy unregisters. A failed request is reduced to one message; if that message
 * contains the please-login text, the user is logged out and the shared userEvent is set to null.
 * The shared list in App lets clearActivity finish every tracked screen at once.
 */
package com.zenleria.voiceclone.base

import android.content.Intent
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.garlator.lib_base.base.ApiException
import com.garlator.lib_base.base.BaseVMBActivity
import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showDialog
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.data.event.LoginOutEvent
import com.zenleria.voiceclone.ui.activity.LoginActivity
import com.zenleria.voiceclone.utils.setOnceClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

abstract class BaseActivity<VM : BaseViewModel, B : ViewDataBinding>(@LayoutRes contentViewResId: Int) :
    BaseVMBActivity<VM, B>(contentViewResId)  {

    fun addActivity(activity: AppCompatActivity) {
        // Keeps each activity at most once in the shared list.
        if (!App.activityList.contains(activity))
            App.activityList.add(activity)
    }

    fun clearActivity() {
        // Finishes every tracked activity before the list is emptied.
        for (activity in App.activityList) {
            activity.finish()
        }
        App.activityList.clear()
    }

    open override fun createObserve() {
        EventBus.getDefault().register(this)
        try {
            findViewById<ImageView>(R.id.back_btn).setOnceClickListener {
                finish()
            }
        } catch (e: Exception) {
            // 布局中没有返回按钮
        }
        // 请求失败
        mViewModel.exception.observe(this, Observer {
            hideLoading()
            val message = if (it is ApiException) it.msg else it.message.toString()
            // Code 1033 shows a no-internet dialog whose confirm button exits the process, and
            // skips the rest of this handler.
            if (it is ApiException && it.code == 1033) {
                showDialog(
                    resources.getString(R.string.no_internet_message),
                    resources.getString(R.string.no_internet_title),
                    resources.getString(R.string.confirm_str), { System.exit(0) }
                )
                return@Observer
            }
            // Example: a body of {"errors":["bad token"]} yields "bad token"; text that is not in
            // this JSON shape is used unchanged.
            val msg = try {
                JSONObject(message).getJSONArray("errors").get(0).toString()
            } catch (ex: Exception) {
                message
            }
            // Matching is a substring check against the localized please_login string.
            if (msg.contains(resources.getString(R.string.please_login))){
                UserManager.logout()
                App.appViewModel.userEvent.value = null
            }
            this.requestError(msg)
            LogUtil.e("网络请求错误：$msg")
        })
        //请求错误回调
        mViewModel.errorResponse.observe(this) {
            // requestError is called even when the response is null, and then gets null.
            this.requestError(it?.message)
            // 获取到错误提示
            it?.message?.let { message -> ToastUtil.showLong(message) }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: LoginOutEvent) {
        // Confirming logs out, clears the shared user and opens LoginActivity with isLogin set to
        // true.
        showDialog(getString(R.string.account_error), getString(R.string.reminder),
            getString(R.string.confirm_str), {
                UserManager.logout()
                App.appViewModel.userEvent.value = null
                startActivity(Intent(this, LoginActivity::class.java).putExtra("isLogin", true))
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super, so the bus stops delivering LoginOutEvent to this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
