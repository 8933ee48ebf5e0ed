/*
 * Drives the login screen: initView wires the agreement checkbox label, two activity-result
 * launchers and the button listeners, and toLogin validates the form before passing it to the view
 * model. Registration and password recovery both open FindPasswordActivity through launchers,
 * passing 1004 or 1003. A successful registration closes this screen, while a successful recovery
 * copies the returned phone number into the phone field. The agreement checkbox must be ticked for
 * both login and registration, and its label is built by initAgre, which uses findIndex to make
 * the bracketed titles clickable.
 */
package com.zenleria.voiceclone.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.data.event.ToMainFragmentEvent
import com.zenleria.voiceclone.databinding.ActivityLoginBinding
import com.zenleria.voiceclone.ui.model.LoginModel
import com.zenleria.voiceclone.utils.ToolsUtils
import com.zenleria.voiceclone.utils.setOnceClickListener
import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseActivity<LoginModel, ActivityLoginBinding>(R.layout.activity_login) {


    /**
     * The Activity Result API requires launchers to be registered before the activity is started,
     * so these registrations must stay in setup code and not move into click handlers.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // When started with the isLogin extra set to true, a ToMainFragmentEvent is posted on the
        // default EventBus before any view wiring.
        if (intent.getBooleanExtra("isLogin", false)) {
            EventBus.getDefault().post(ToMainFragmentEvent())
        }

        initAgre(mBinding.rbLoginAgre)

        //注册
        val registerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    finish()
                }
            }

        val forgetLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    mBinding.phoneNumberEt.setText(result.data?.getStringExtra("phone_number").toString())
                }
            }

        mBinding.forgetPswBtn.setOnceClickListener {
            //忘记密码
            forgetPsw(forgetLauncher)
        }

        mBinding.passwordBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.passwordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding.passwordEt.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // After the display mode changes, the cursor is put back after the last character and
            // the field is refocused.
            mBinding.passwordEt.setSelection(mBinding.passwordEt.text.length)
            mBinding.passwordEt.requestFocus()
        }

        mBinding.registerBtn.setOnceClickListener {
            register(registerLauncher)
        }

        mBinding.logonBtn.setOnceClickListener {
            toLogin()
        }
    }

    private fun register(registerLauncher: ActivityResultLauncher<Intent>) {

        // Registration is refused with a toast until the agreement is ticked, the same rule
        // toLogin enforces last.
        if (!mBinding.rbLoginAgre.isChecked) {
            ToastUtil.showLong(resources.getString(R.string.consent_agre))
            return
        }

        registerLauncher.launch(FindPasswordActivity.launch(this, 1004))

    }


    /**
     * Checks run in a fixed order: empty phone, phone format via ToolsUtils.isPhoneValid, empty
     * password, then agreement. The first failure shows a toast and returns, so only a fully valid
     * form shows the loading indicator and reaches the view model.
     */
    private fun toLogin() {

        val phone = mBinding.phoneNumberEt.text.toString()
        val psw = mBinding.passwordEt.text.toString()

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLong(resources.getString(R.string.phone_empt))
            return
        }
        if (!ToolsUtils.isPhoneValid(phone)) {
            ToastUtil.showShort(resources.getString(R.string.phone_error))
            return
        }
        if (TextUtils.isEmpty(psw)) {
            ToastUtil.showLong(resources.getString(R.string.psw_empt))
            return
        }
        if (!mBinding.rbLoginAgre.isChecked) {
            ToastUtil.showLong(resources.getString(R.string.consent_agre))
            return
        }
        showLoading(resources.getString(R.string.loading_str))

        // On success the callback hides the loading indicator, reports RESULT_OK to the caller and
        // leaves the screen.
        mViewModel.login(phone, psw) {
            hideLoading()
            setResult(RESULT_OK)
            onBackPressed()
        }
    }

    private fun forgetPsw(forgetLauncher: ActivityResultLauncher<Intent>) {
        forgetLauncher.launch(FindPasswordActivity.launch(this, 1003))
    }


    private var backPressedTime: Long = 0
    /**
     * Keeps the base handling, then shows the message after a login-failed label.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        ToastUtil.showLong("登录失败：$msg")
    }

    /**
     * 设置协议文字
     */
    fun initAgre(view: CheckBox) {
        // findIndex searches its own copy of this literal, so changing the wording here means
        // changing it there too.
        val mString = "我已阅读并同意《软件服务协议》和《软件隐私政策》"
        val ssb = SpannableStringBuilder(mString)

        //协议
        val serviceSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 启动其他activity
                val webIntent = Intent(this@LoginActivity, WebActivity::class.java)
                startActivity(webIntent)
            }
        }
        // For index 0 this yields [7, 15], the first title including its brackets; the click span
        // and the colour span share that range.
        var indexArray = findIndex(0)
        ssb.setSpan(serviceSpan, indexArray[0], indexArray[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#0D99FF")),
            indexArray[0],
            indexArray[1],
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //隐私
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 启动其他activity
                val webIntent = Intent(this@LoginActivity, WebActivity::class.java)
                webIntent.putExtra("type", 1)
                startActivity(webIntent)
            }
        }

        // For index 1 the range is [16, 24], the second bracketed title.
        indexArray = findIndex(1)
        ssb.setSpan(privacySpan, indexArray[0], indexArray[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#0D99FF")),
            indexArray[0],
            indexArray[1],
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view.text = ssb
        // LinkMovementMethod dispatches taps to the ClickableSpans; without it the titles are
        // coloured but cannot be tapped.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Each pass searches from the previous end, so pass num finds the (num+1)-th bracket pair,
     * with end one past the 》 to give the half-open range setSpan expects. For num = 1 the first
     * pass gives 7..15, and the second, searching from 15, gives 16..24.
     */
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


}
