/*
 * Changes the account's phone number in two stages that share the phone field. Tapping the code
 * button validates the entered number and fetches an image challenge from the view model. The
 * answer, the number, the captcha id and the type are then sent to request an SMS code, after
 * which a countdown runs on the button. Tapping confirm validates the number, code and password
 * and calls savePhone; on success the new number becomes the stored last user name and the screen
 * closes. Request failures reach requestError and are shown as a toast.
 */
package com.zenleria.voiceclone.ui.activity.change

import android.os.Bundle
import android.text.TextUtils
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showDialog
import com.garlator.lib_base.ext.showImageCodeDialog
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.databinding.ActivityChangePhoneBinding
import com.zenleria.voiceclone.ui.model.ChangePhoneModel
import com.zenleria.voiceclone.utils.setOnceClickListener
import com.zenleria.voiceclone.utils.ToolsUtils
import com.zenleria.voiceclone.widget.CountDownView
import org.json.JSONObject

//修改手机号
class ChangePhoneActivity : BaseActivity<ChangePhoneModel, ActivityChangePhoneBinding>(R.layout.activity_change_phone) {

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.apply {
            //发送验证码
            getcodeBtn.setOnceClickListener {
                //验证手机号
                val phone = mBinding.phoneNumberEt.text.toString()
                // This comparison with UserManager.lastUserName runs before the empty and format
                // checks, so re-entering the current number gets a dialog instead of a code
                // request.
                if (phone == UserManager.lastUserName) {
                    this@ChangePhoneActivity.showDialog(resources.getString(R.string.phone_equally))
                    return@setOnceClickListener
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showLong(resources.getString(R.string.phone_empt))
                    return@setOnceClickListener
                }
                if (!ToolsUtils.isPhoneValid(phone)) {
                    ToastUtil.showLong(resources.getString(R.string.phone_error))
                    return@setOnceClickListener
                }
                this@ChangePhoneActivity.showLoading()
                // The image-code dialog reads mViewModel.question and captcha_id, so it is opened
                // inside the getImageCode callback rather than straight after the call.
                mViewModel.getImageCode(phone) {
                    hideLoading()
                    //显示图片验证码
                    showImageCodeDialog(mViewModel.question, positiveAction = {
                        val jsonObject = JSONObject()
                        jsonObject.put("mobile", phone)
                        jsonObject.put("answer", it)
                        jsonObject.put("captcha_id", mViewModel.captcha_id)
                        jsonObject.put("type", "1")
                        this@ChangePhoneActivity.showLoading()
                        mViewModel.getCode(jsonObject.toString()) {
                            // The countdown is created only after the code request succeeds; with
                            // 60000 ms total and a 1000 ms step it runs for 60 one-second ticks on
                            // the code button.
                            hideLoading()
                            CountDownView(
                                mBinding.getcodeBtn,
                                60000,
                                1000
                            ).start()
                            ToastUtil.showLong(resources.getString(R.string.send_ok))
                        }
                    })
                }
            }

                //修改手机号
                confirmBtn.setOnceClickListener {
                    // All three fields are read when confirm is clicked, so a number edited after
                    // the code was sent is the one submitted.
                    val phone = mBinding.phoneNumberEt.text.toString()
                    val code = mBinding.codeEt.text.toString()
                    val psw = mBinding.passwordEt.middleEt.text.toString()
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showLong(resources.getString(R.string.phone_empt))
                        return@setOnceClickListener
                    }
                    if (!ToolsUtils.isPhoneValid(phone)) {
                        ToastUtil.showLong(resources.getString(R.string.phone_error))
                        return@setOnceClickListener
                    }
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showLong(resources.getString(R.string.verify_code_empt))
                        return@setOnceClickListener
                    }

                    // Only a minimum length is enforced: a 5-character code is rejected here,
                    // while a 7-character code passes and is handed to savePhone unchanged.
                    if (code.length < 6) {
                        ToastUtil.showLong(resources.getString(R.string.verify_code_error))
                        return@setOnceClickListener
                    }

                    if (TextUtils.isEmpty(psw)) {
                        ToastUtil.showLong(resources.getString(R.string.psw_empt))
                        return@setOnceClickListener
                    }
                    this@ChangePhoneActivity.showLoading()
                    // The arguments go in the order phone, password, code; in the callback,
                    // clearActivity runs first and finish comes last.
                    mViewModel.savePhone(phone,psw,code){
                        hideLoading()
                        clearActivity()
                        ToastUtil.showLong(resources.getString(R.string.again_succes))
                        // Saving the new number as the last user name makes it the value the code
                        // button compares against the next time this screen is used.
                        UserManager.saveLastUserName(phone)
                        finish()
                    }
                }
        }
    }
    /**
     * Failures from getImageCode, getCode and savePhone all land here; after the base handling the
     * message is shown as a long toast.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        ToastUtil.showLong(msg.toString())
    }
}
