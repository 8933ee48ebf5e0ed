/*
 * Runs the first step of a phone-verified password change. It shows the stored account number and
 * fetches an image challenge, then requests a verification code once the user answers it. The
 * typed code is then passed to VerifyPhoneStep2Activity. Control runs from getImageCode to the
 * dialog and then to getCode, and each request shows loading first and hides it in its callback.
 * Request failures reach requestError.
 */
package com.zenleria.voiceclone.ui.activity.change

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showImageCodeDialog
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.databinding.ActivityVerifyPhoneStep1Binding
import com.zenleria.voiceclone.ui.model.change.VerifyPhoneStep1Model
import com.zenleria.voiceclone.utils.ToolsUtils
import com.zenleria.voiceclone.utils.setOnceClickListener
import com.zenleria.voiceclone.widget.CountDownView
import org.json.JSONObject

class VerifyPhoneStep1Activity : BaseActivity<VerifyPhoneStep1Model, ActivityVerifyPhoneStep1Binding>(R.layout.activity_verify_phone_step1) {
    override fun initView(savedInstanceState: Bundle?) {
        // The shown number is UserManager.lastUserName passed through ToolsUtils.mobilePhone with
        // "+86 " in front. The same lastUserName is the mobile sent in both requests below.
        mBinding.phoneNumberTv.text = "+86 " + ToolsUtils.mobilePhone(UserManager.lastUserName)
        mBinding.getcodeBtn.setOnceClickListener{
            //请求获取验证码
            showLoading()
            // mViewModel.question and captcha_id are read inside this callback, so getImageCode
            // must have filled them before it calls back.
            mViewModel.getImageCode(UserManager.lastUserName){
                hideLoading()
                showImageCodeDialog(mViewModel.question){
                    // Body for getCode: the user's answer (it) and captcha_id tie the answer to
                    // the challenge just fetched, and type is sent as the string "1".
                    val jsonObject = JSONObject()
                    jsonObject.put("mobile", UserManager.lastUserName)
                    jsonObject.put("answer",it)
                    jsonObject.put("captcha_id",mViewModel.captcha_id)
                    jsonObject.put("type","1")
                    showLoading()
                    mViewModel.getCode(jsonObject.toString()){
                        hideLoading()
                        // The countdown starts on the code button with 1 * 60 * 1000 = 60000 ms in
                        // total and 1000 ms steps, so it runs 60 ticks.
                        CountDownView(mBinding.getcodeBtn, 1 * 60 * 1000, 1000).start()
                        ToastUtil.showLong(resources.getString(R.string.send_ok))
                        // The watcher that gates nextBtn is attached only after a code has been
                        // sent, so typing before that leaves the button as it is.
                        addTextListener()
                    }
                }
            }
        }
        mBinding.nextBtn.setOnceClickListener{
            // Only emptiness is checked here, and the six-character rule lives in the watcher. The
            // code is not verified on this screen but carried to step 2 under the extra key
            // verify_code.
            val verifyCode = mBinding.codeEt.text.toString()
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.showLong(resources.getString(R.string.verify_code_empt))
                return@setOnceClickListener
            }
            val intent = Intent(this,VerifyPhoneStep2Activity::class.java)
            intent.putExtra("verify_code",verifyCode)
            startActivity(intent)
            // This screen is handed to addActivity, and step 2 calls clearActivity after the
            // password change succeeds.
            addActivity(this)
        }
    }

    private fun addTextListener() {
        // Enables nextBtn with the login background exactly when the text is 6 characters long.
        // Any other length disables it with the gray background, e.g. 5 or 7 characters.
        mBinding.codeEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.length == 6) {
                    mBinding.nextBtn.background = resources.getDrawable(R.drawable.shape_login_btn_bg)
                    mBinding.nextBtn.isEnabled = true
                } else {
                    mBinding.nextBtn.background = resources.getDrawable(R.drawable.shape_gray_btn_bg)
                    mBinding.nextBtn.isEnabled = false
                }
            }
        })
    }

    /**
     * Failed requests show their message as a long toast after the base handling.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        ToastUtil.showLong(msg.toString())

    }
}
