/*
 * Turns view model failures into user-facing reactions by observing two streams, the exception
 * stream and the errorResponse stream, both bound to viewLifecycleOwner so they follow the
 * fragment's view lifetime. Exceptions are reduced to one message string, which is then passed to
 * requestError and may trigger a logout. When the fragment stops, any loading indicator is hidden.
 */
package com.zenleria.voiceclone.base

import androidx.databinding.ViewDataBinding
import com.garlator.lib_base.base.ApiException
import com.garlator.lib_base.base.BaseVMBFragment
import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showDialog
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.data.UserManager
import org.json.JSONObject

abstract class BaseFragment<VM : BaseViewModel, B : ViewDataBinding>(contentViewResId: Int) :
    BaseVMBFragment<VM, B>(contentViewResId) {

    override fun createObserve() {
        mViewModel.exception.observe(viewLifecycleOwner) { t ->
            var errorMsg = if (t is ApiException) {
                t.msg
            } else {
                t.message.toString()
            }
            // This case returns before requestError, so that hook never sees it, and the confirm
            // action ends the whole process.
            if (t is ApiException && t.code == 1033) { //没有网络
                showDialog(
                    resources.getString(R.string.no_internet_message),
                    resources.getString(R.string.no_internet_title),
                    resources.getString(R.string.confirm_str),
                    {   //关闭软件
                        System.exit(0)
                    })
                return@observe
            }
            // Given a message such as {"errors":["a","b"]}, only "a" is kept; plain text, a
            // missing key or an empty array throws here and leaves the message as it was.
            try {
                val jsonObject = JSONObject(errorMsg)
                val errors = jsonObject.getJSONArray("errors")
                errorMsg = errors[0].toString()
            } catch (e: Exception) {
            }
            requestError(errorMsg)
            // Messages containing 请充值 still reach requestError but then skip the logout check and
            // the log line.
            if(errorMsg.contains("请充值" )) return@observe
            if (errorMsg.contains(resources.getString(R.string.please_login))){
                // Local user data is cleared first, then observers of userEvent are told with
                // null.
                UserManager.logout()//退出登录,替换数据
                App.appViewModel.userEvent.value = null
            }
            LogUtil.e("网络请求错误Fragment：$errorMsg")
        }
        mViewModel.errorResponse.observe(viewLifecycleOwner) { t -> //网络请求错误处理方法
            requestError(t?.message)
            t?.message?.let {
                ToastUtil.showShort(it)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        //页面关闭，关闭加载页面
        hideLoading()
    }
}
