/*
 * The one type extra drives both the title and the page: for example type 2 gives the logoff_xieyi
 * title and loads agreement_2.html from the assets folder. The back icon closes the screen through
 * setOnceClickListener.
 */
package com.zenleria.voiceclone.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.utils.setOnceClickListener

/**
 * 协议页面："type" 无或 0 为软件服务协议，1 为软件隐私政策，2 为用户注销协议；
 * 内容是 assets 中的本地网页 agreement_<type>.html
 */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // A missing extra defaults to 0, which loads agreement_0.html.
        val type = intent.getIntExtra("type", 0)
        findViewById<TextView>(R.id.tv_title).text = getString(
            when (type) {
                1 -> R.string.rjyszc
                2 -> R.string.logoff_xieyi
                else -> R.string.rjfwxy
            }
        )
        findViewById<ImageView>(R.id.back_btn).setOnceClickListener { finish() }
        // The number is inserted as it is, so a type outside 0 to 2 gets the rjfwxy title but asks
        // for agreement_ followed by that number.
        findViewById<WebView>(R.id.wv_tl).loadUrl("file:///android_asset/agreement_$type.html")
    }
}
