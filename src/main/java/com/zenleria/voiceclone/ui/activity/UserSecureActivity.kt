/*
 * Account and security screen that shows the last user name, formatted by ToolsUtils.mobilePhone,
 * and opens the change-phone, change-password and logoff screens. Each of the three rows starts
 * its screen and then passes this activity to addActivity. On destroy, clearActivity is called.
 */
package com.zenleria.voiceclone.ui.activity

import android.content.Intent
import android.os.Bundle
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.databinding.ActivityUserSecureBinding
import com.zenleria.voiceclone.ui.activity.change.ChangePasswordActivity
import com.zenleria.voiceclone.ui.activity.change.ChangePhoneActivity
import com.zenleria.voiceclone.ui.model.UserSecureModel
import com.zenleria.voiceclone.utils.setOnceClickListener
import com.zenleria.voiceclone.utils.ToolsUtils

/**
 * @description:账号与安全
 */
class UserSecureActivity :
    BaseActivity<UserSecureModel, ActivityUserSecureBinding>(R.layout.activity_user_secure) {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.phoneNumberTv.text = ToolsUtils.mobilePhone(UserManager.lastUserName)
        mBinding.changePhoneLl.setOnceClickListener {
            startActivity(Intent(this, ChangePhoneActivity::class.java))
            // The registration happens on every click after the new screen is started, so a
            // repeated visit registers this activity again.
            addActivity(this)
        }
        mBinding.changePswLl.setOnceClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
            addActivity(this)
        }
        mBinding.logoffUserLl.setOnceClickListener {
            startActivity(Intent(this, LogoffUserActivity::class.java))
            addActivity(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is called after the base teardown, so it runs every time this screen is destroyed.
        clearActivity()
    }

}
