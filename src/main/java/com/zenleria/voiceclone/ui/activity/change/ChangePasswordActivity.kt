/*
 * Hub screen that leads the user to one of two password-change flows: confirming by phone number
 * or confirming with the current password.
 */
package com.zenleria.voiceclone.ui.activity.change

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.databinding.ActivityChangePasswordBinding
import com.zenleria.voiceclone.ui.model.ChangePasswordModel

/**
 * 修改密码页面
 *
 */
class ChangePasswordActivity : BaseActivity<ChangePasswordModel, ActivityChangePasswordBinding>(R.layout.activity_change_password){
    override fun initView(savedInstanceState: Bundle?) {
        // Each branch starts its next screen and then passes this screen to addActivity, so this
        // happens on every click, not once when the screen is created.
        findViewById<LinearLayout>(R.id.verify_phone_ll).setOnClickListener {
            startActivity(Intent(this,VerifyPhoneStep1Activity::class.java))
            addActivity(this)
        }
        findViewById<LinearLayout>(R.id.verify_psw_ll).setOnClickListener {
            startActivity(Intent(this,VerifyPasswrodChangeActivity::class.java))
            addActivity(this)
        }
    }
}
