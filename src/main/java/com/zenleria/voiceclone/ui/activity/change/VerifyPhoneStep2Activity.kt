/*
 * Runs the second step of the password change. It takes the code passed from
 * VerifyPhoneStep1Activity, validates the two password fields and calls changePsw with the
 * passwords, lastUserName and the code. On success it logs the user out, runs clearActivity and
 * opens LoginActivity. Each failed check stops with a toast, except a missing code, which is only
 * logged.
 */
package com.zenleria.voiceclone.ui.activity.change

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.databinding.ActivityVerifyPhoneStep2Binding
import com.zenleria.voiceclone.ui.activity.LoginActivity
import com.zenleria.voiceclone.ui.model.change.VerifyPhoneStep2Model
import com.zenleria.voiceclone.utils.setOnceClickListener

class VerifyPhoneStep2Activity : BaseActivity<VerifyPhoneStep2Model, ActivityVerifyPhoneStep2Binding>(R.layout.activity_verify_phone_step2) {
    override fun initView(savedInstanceState: Bundle?) {
        // Null when the extra is absent, and it is read once at setup rather than on each click.
        val verifyCode = intent.getStringExtra("verify_code")
        mBinding.completeBtn.setOnceClickListener{
            val password = mBinding.passwordEt.middleEt.text.toString()
            val confirmPassword = mBinding.confirmPswEt.middleEt.text.toString()
            // Checks run in the order code, password, confirmation, match, and the first failure
            // returns without sending any request.
            if(TextUtils.isEmpty(verifyCode)) {
                LogUtil.e("验证码为空================================")
                return@setOnceClickListener
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showLong(resources.getString(R.string.psw_empt))
                return@setOnceClickListener
            }
            if (TextUtils.isEmpty(confirmPassword)) {
                ToastUtil.showLong(resources.getString(R.string.confirm_psw_empt))
                return@setOnceClickListener
            }
            // Only exact equality is required here, with no length or content rule.
            if (password == confirmPassword) {
                showLoading()
                // verifyCode!! holds because TextUtils.isEmpty returns true for null, so a null
                // code has already returned above.
                mViewModel.changePsw(
                    password,confirmPassword,UserManager.lastUserName,verifyCode!!){
                    ToastUtil.showLong(resources.getString(R.string.again_succes))
                    hideLoading()
                    // logout and clearActivity run before LoginActivity is started, and finish
                    // then ends this screen as well.
                    UserManager.logout()
                    clearActivity()
                    val intent = Intent(this@VerifyPhoneStep2Activity, LoginActivity::class.java)
                    // With FLAG_ACTIVITY_CLEAR_TOP, if a LoginActivity is already in the task, the
                    // activities above it are removed and it is brought forward.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                }
            } else {
                ToastUtil.showLong(resources.getString(R.string.psw_out_of_line))
            }
        }
    }

    /**
     * Request failures, including a failed changePsw, are shown as a long toast after the base
     * handling.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        ToastUtil.showLong(msg.toString())
    }
}
