/*
 * Shows a contact screen whose single row opens a customer-service web link through an ACTION_VIEW
 * intent. launch only starts the activity, and initView attaches the click handler.
 */
package com.zenleria.voiceclone.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.databinding.ActivityContactUsBinding
import com.zenleria.voiceclone.ui.model.ContactUsModel

class ContactUsActivity : BaseActivity<ContactUsModel, ActivityContactUsBinding>(R.layout.activity_contact_us) {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, ContactUsActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.contactLl.setOnClickListener {
            // Each tap builds a new intent, and nothing is kept between taps.
            val intent = Intent(Intent.ACTION_VIEW)
            // 替换为客服链接
            val contactUrl = "https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER"
            intent.data = Uri.parse(contactUrl)

            // 检查是否有可处理该Intent的应用
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                ToastUtil.showShort("未安装微信客户端")
            }
        }
    }

}
