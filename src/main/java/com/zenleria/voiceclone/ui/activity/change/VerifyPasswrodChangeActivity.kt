/*
 * Changes the password by confirming the current one. The submit button checks that the current,
 * new and repeated passwords are all filled in and that the two new entries are equal, then sends
 * them to the view model. On success the user is logged out, tracked screens are cleared and the
 * login screen is started before this one finishes.
 */
package com.zenleria.voiceclone.ui.activity.change

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.KeyboardUtil
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.databinding.ActivityVerifyPasswrodChangeBinding
import com.zenleria.voiceclone.ui.activity.LoginActivity
import com.zenleria.voiceclone.ui.model.change.VerifyPasswordChangeModel
import com.zenleria.voiceclone.utils.setOnceClickListener

class VerifyPasswrodChangeActivity : BaseActivity<VerifyPasswordChangeModel,ActivityVerifyPasswrodChangeBinding>(R.layout.activity_verify_passwrod_change){
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            //提交
            completeBtn.setOnceClickListener {
                // The keyboard is hidden before any check, so it closes even when validation
                // fails.
                KeyboardUtil.hideSoftInput(this@VerifyPasswrodChangeActivity)

                val rPsw = rPswEt.middleEt.text.toString()
                val psw = passwordEt.middleEt.text.toString()
                val againPsw = confirmPswEt.middleEt.text.toString()
                if (TextUtils.isEmpty(rPsw)) {
                    ToastUtil.showLong(resources.getString(R.string.r_psw_empt))
                    return@setOnceClickListener
                }
                if (TextUtils.isEmpty(psw)) {
                    ToastUtil.showLong(resources.getString(R.string.psw_empt))
                    return@setOnceClickListener
                }
                if (TextUtils.isEmpty(againPsw)) {
                    ToastUtil.showLong(resources.getString(R.string.confirm_psw_empt))
                    return@setOnceClickListener
                }
                // Matching is checked only after all three fields are non-empty; for example
                // "abc1" against "abc2" shows psw_out_of_line and sends nothing.
                if (psw != againPsw) {
                    ToastUtil.showLong(resources.getString(R.string.psw_out_of_line))
                    return@setOnceClickListener
                }
                showLoading()
                // changePsw receives the new password, the repeated password and the current
                // password, in that order.
                mViewModel.changePsw(psw,againPsw,rPsw){
                    hideLoading()
                    ToastUtil.showLong(resources.getString(R.string.forget_success))
                    // Logout runs before the login screen is started; FLAG_ACTIVITY_CLEAR_TOP
                    // makes Android finish the activities above an existing LoginActivity in the
                    // task instead of stacking a new one on top.
                    UserManager.logout()
                    clearActivity()
                    val intent = Intent(this@VerifyPasswrodChangeActivity, LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                }
            }
        }
    }
    /**
     * Errors from changePsw arrive here; the base handling runs first, then the message is shown
     * as a long toast.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        ToastUtil.showLong(msg.toString())
    }
}
