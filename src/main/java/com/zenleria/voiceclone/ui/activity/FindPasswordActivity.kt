/*
 * Runs one screen for both account registration and password reset, chosen by an integer intent
 * extra. initView sets the title and code type, then wires two buttons. One button validates every
 * field and submits to the view model. The other fetches an image question, shows a dialog for the
 * answer and requests a verification code. The view-model callbacks hide the loading indicator;
 * after a successful submit they set a result and close the screen.
 */
package com.zenleria.voiceclone.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showImageCodeDialog
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.databinding.ActivityFindPasswordBinding
import com.zenleria.voiceclone.ui.model.FindPasswordModel
import com.zenleria.voiceclone.utils.ToolsUtils
import com.zenleria.voiceclone.utils.setOnceClickListener
import com.zenleria.voiceclone.widget.CountDownView
import org.json.JSONObject

class FindPasswordActivity : BaseActivity<FindPasswordModel, ActivityFindPasswordBinding>(R.layout.activity_find_password) {

    /**
     * Read from the intent in initView; the submit handler compares it again, so it must be set
     * before either button is clicked.
     */
    var type = 0
    /**
     * Set once in initView to "1" for register and "2" for reset; the code request below sends it.
     */
    private var CODE_TYPE:String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // 1004 shows the register form, any other type the password reset form
        type = intent.getIntExtra("type", 1004)
        if (type == 1004) {
            registerView()
            CODE_TYPE = "1"
        }else{
            CODE_TYPE = "2"
            forgetView()
        }
        // Checks run in order, and the first one that fails shows a toast and returns, so the user
        // sees one error at a time; for example, an empty phone field stops before the code is
        // looked at.
        mBinding.registerBtn.setOnceClickListener {
            val phoneNumber = mBinding.phoneNumberEt.text.toString()
            val code = mBinding.codeEt.text.toString()
            val psw = mBinding.passwordEt.middleEt.text.toString()
            val confirmPsw = mBinding.confirmPswEt.middleEt.text.toString()
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtil.showLong(resources.getString(R.string.phone_empt))
                return@setOnceClickListener
            }
            if (!ToolsUtils.isPhoneValid(phoneNumber)) {
                ToastUtil.showLong(resources.getString(R.string.phone_error))
                return@setOnceClickListener
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showLong(resources.getString(R.string.verify_code_empt))
                return@setOnceClickListener
            }
            // Only a minimum length is enforced: a 5-character code is rejected, while 6 or more
            // characters pass on to the password checks.
            if (code.length < 6) {
                ToastUtil.showLong(resources.getString(R.string.verify_code_error))
                return@setOnceClickListener
            }
            if (TextUtils.isEmpty(psw)) {
                ToastUtil.showLong(resources.getString(R.string.psw_empt))
                return@setOnceClickListener
            }
            if (TextUtils.isEmpty(confirmPsw)) {
                ToastUtil.showLong(resources.getString(R.string.confirm_psw_empt))
                return@setOnceClickListener
            }
            // Both password fields are sent on, so the view model receives the confirmation as
            // well.
            if (psw != confirmPsw) {
                ToastUtil.showLong(resources.getString(R.string.psw_out_of_line))
                return@setOnceClickListener
            }

            showLoading()
            // Only 1003 takes the reset path; every other value, including the default 1004, calls
            // register.
            if (type == 1003) {
                mViewModel.forget(phoneNumber, code, psw, confirmPsw) {
                    hideLoading()
                    ToastUtil.showLong(resources.getString(R.string.forget_success))
                    // The phone number is handed back so the caller can read it after the reset.
                    setResult(Activity.RESULT_OK, Intent().putExtra("phone_number", phoneNumber))
                    finish()
                }
            } else {

                mViewModel.register(phoneNumber, code, psw, confirmPsw) {
                    ToastUtil.showLong(resources.getString(R.string.register_success))
                    setResult(Activity.RESULT_OK)
                    hideLoading()
                    onBackPressed()
                    finish()
                }

            }
        }
        mBinding.getcodeBtn.setOnceClickListener {
            val phoneNumber = mBinding.phoneNumberEt.text.toString()
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtil.showLong(resources.getString(R.string.phone_empt))
                return@setOnceClickListener
            }
            if (!ToolsUtils.isPhoneValid(phoneNumber)) {
                ToastUtil.showLong(resources.getString(R.string.phone_error))
                return@setOnceClickListener
            }
            showLoading()
            // The image question must arrive first: its callback reads question and captcha_id
            // from the view model, and the code request then sends these with the typed answer.
            mViewModel.getImageCode(phoneNumber) {
                hideLoading()
                showImageCodeDialog(mViewModel.question) { answer ->
                    val args = JSONObject().apply {
                        put("mobile",phoneNumber)
                        put("answer",answer)
                        put("captcha_id",mViewModel.captcha_id)
                        put("type",CODE_TYPE)
                    }
                    showLoading()
                    mViewModel.getCode(args.toString()) {
                        hideLoading()
                        // The get-code button is passed to a 60-second countdown in 1-second
                        // steps, started only after the code request succeeds.
                        CountDownView(mBinding.getcodeBtn, 60000, 1000).start()
                        ToastUtil.showLong(resources.getString(R.string.send_ok))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Only builds the Intent; callers start it themselves, and a missing type extra falls back
         * to 1004 in initView.
         */
        fun launch(context: Context, type: Int): Intent {
            return Intent(context, FindPasswordActivity::class.java).apply {
                putExtra("type", type)
            }
        }
    }

    private fun forgetView() {
        mBinding.titleTv.setText(resources.getString(R.string.forget_psw_str))
        mBinding.registerBtn.setText(resources.getString(R.string.confirm_str))
    }

    private fun registerView() {
        mBinding.titleTv.setText(resources.getString(R.string.register_str))
    }

    /**
     * Shows the raw failure message; a null message becomes the text "null" through toString.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        ToastUtil.showLong(msg.toString())
    }
}
