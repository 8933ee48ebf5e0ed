/*
 * Receives the WeChat SDK's payment callback, turns its error code into a PayResultEvent on the
 * default EventBus, and then closes itself. The IWXAPI is built in onCreate before the first
 * handleIntent call, and onNewIntent reuses it, so both ways of launching reach onResp. The event
 * is posted without sticking, so only subscribers registered at that moment receive it.
 */
package com.zenleria.voiceclone.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.Common
import com.zenleria.voiceclone.data.event.PayResultEvent
import org.greenrobot.eventbus.EventBus

/**
 * 微信支付结果：把结果作为 PayResultEvent 发给会员中心（成功记为 Common.PAY_SUCCESS），然后关闭
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * lateinit: onCreate assigns it, and onNewIntent assumes onCreate has already run.
     */
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see this one and not the
        // launching one.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Empty: only responses from WeChat lead to any action here.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        when (resp.errCode) {
            // Success is reported as Common.PAY_SUCCESS with an empty message instead of ERR_OK.
            // Cancel and every other code keep the SDK's errCode and get a localized message.
            BaseResp.ErrCode.ERR_OK -> EventBus.getDefault().post(PayResultEvent(Common.PAY_SUCCESS, ""))
            BaseResp.ErrCode.ERR_USER_CANCEL -> EventBus.getDefault().post(PayResultEvent(resp.errCode, getString(R.string.pay_cancel)))
            else -> EventBus.getDefault().post(PayResultEvent(resp.errCode, getString(R.string.pay_failed)))
        }
        // Runs after every branch, so the screen never stays open once the callback has been
        // handled.
        finish()
    }
}
