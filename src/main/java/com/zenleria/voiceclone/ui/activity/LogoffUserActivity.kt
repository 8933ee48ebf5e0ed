/*
 * Confirms account deletion: the user must tick the agreement checkbox and then accept a
 * confirmation dialog before the view model's logoff call runs. On success the session is cleared
 * through UserManager, clearActivity is called and the login screen is opened. setAgre turns the
 * bracketed title in the checkbox label into a link to WebActivity with type 2, locating it
 * through findIndex.
 */
package com.zenleria.voiceclone.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showDialog
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.databinding.ActivityLogoffUserBinding
import com.zenleria.voiceclone.ui.model.LogoffUserModel

class LogoffUserActivity :
    BaseActivity<LogoffUserModel, ActivityLogoffUserBinding>(R.layout.activity_logoff_user) {
    override fun initView(savedInstanceState: Bundle?) {

        setAgre()
        // The tips resource is formatted with UserManager.lastUserName as its argument.
        mBinding.logoffTipsTv.text = String.format(resources.getString(R.string.logoff_tips, UserManager.lastUserName))
        mBinding.logonBtn.setOnClickListener {

            // Without the agreement ticked, a toast is shown and the dialog never opens.
            if (!mBinding.rbLoginAgre.isChecked) {
                ToastUtil.showLong(resources.getString(R.string.consent_logoff_agre))
                return@setOnClickListener
            }
            val title = resources.getString(R.string.logoff_confirm)
            val content = resources.getString(R.string.reminder)
            val confirm = resources.getString(R.string.confirm_str)
            val cancel = resources.getString(R.string.think_again)
            // Only the confirm callback does work; the cancel callback is empty, so choosing to
            // think again leaves the account untouched.
            showDialog(title, content, confirm, {

                //注销账号
                showLoading()
                mViewModel.logoff {
                    hideLoading()
                    ToastUtil.showLong(resources.getString(R.string.logoff_user_success))
                    // Logout and clearActivity run before LoginActivity starts;
                    // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                    // LoginActivity instance in the task.
                    UserManager.logout()
                    clearActivity()
                    val loginIntent = Intent(this, LoginActivity::class.java)
                    loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(loginIntent)
                    finish()
                }
            }, cancel) { }

        }
    }

    private fun setAgre() {
        val mString = "我已阅读并同意《用户注销协议》"
        val ssb = SpannableStringBuilder(mString)
        //协议
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 启动其他activity
                val webIntent = Intent(this@LogoffUserActivity, WebActivity::class.java)
                webIntent.putExtra("type", 2)
                startActivity(webIntent)
            }
        }
        // findIndex(0) returns [7, 15], which also covers this label's bracketed title, since in
        // both strings 《 sits at 7 and 》 at 14.
        var indexArray = findIndex(0)
        ssb.setSpan(agreementSpan, indexArray[0], indexArray[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#0D99FF")),
            indexArray[0],
            indexArray[1],
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )



        mBinding.rbLoginAgre.text = ssb
        mBinding.rbLoginAgre.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun findIndex(num: Int): IntArray {
        var start = 0
        var end = 0
        for (i in 0..num) {
            // 查找《和》的索引位置
            start = "我已阅读并同意《软件服务协议》和《软件隐私政策》".indexOf("《", end)
            end = "我已阅读并同意《软件服务协议》和《软件隐私政策》".indexOf("》", end) + 1
        }
        return intArrayOf(start, end)
    }

    /**
     * Shows the error message as-is after the base handling.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        ToastUtil.showLong("$msg")
    }

}
