/*
 * Runs a membership purchase screen: it loads paid packages into a horizontal list, remembers the
 * chosen package's tid in MMKV under "set_menu", and pays for it through either the Alipay SDK or
 * the WeChat SDK, depending on PAY_TYPE. The Alipay path runs payV2 on a worker thread, hands the
 * result to mHandler, which turns it into a PayResultEvent on EventBus. onMessageEvent reloads
 * user info on result 9000 and then reruns onResume to refresh the name, bean count and VIP state.
 * Logged-out users are sent to LoginActivity from onResume.
 */
package com.zenleria.voiceclone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.MMKVUtils
import com.garlator.lib_base.utils.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.data.bean.PayInfoBean
import com.zenleria.voiceclone.data.event.PayResultEvent
import com.zenleria.voiceclone.databinding.ActivityMemberCenterBinding
import com.zenleria.voiceclone.ui.adapter.SetMenuAdapter
import com.zenleria.voiceclone.ui.model.MemberCenterViewModel
import com.zenleria.voiceclone.utils.setOnceClickListener
import com.zenleria.voiceclone.widget.CenterLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MemberCenterActivity :
    BaseActivity<MemberCenterViewModel, ActivityMemberCenterBinding>(R.layout.activity_member_center){
    lateinit var adapter: SetMenuAdapter

    val ZFB=1
    val WECHAT=2
    /**
     * Holds ZFB or WECHAT and starts as WECHAT; the two row listeners below change it, and payBtn
     * reads it to pick the payment path.
     */
    var PAY_TYPE=WECHAT

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        if(UserManager.isLogin()){
            showLoading()
            mViewModel.getPayCid {
                hideLoading()
                adapter.setDataList(mViewModel.setMenuList)
                // A stored value of -1 is treated as no saved choice, so the first package's tid
                // is used; otherwise the saved tid is looked up, e.g. saved 7 selects the package
                // whose tid is 7.
                val tid=if(MMKVUtils.getInt("set_menu")==-1) mViewModel.setMenuList[0].tid else MMKVUtils.getInt("set_menu")
                val findBean=mViewModel.setMenuList.find { bean: PayInfoBean -> bean.tid==tid }
                // If no package has that tid, the amount text is left unchanged.
                if (findBean!=null) setMoneyInfo(findBean.tname,findBean.tamount)
            }
        }


        mBinding.payBtn.setOnceClickListener {
            showLoading()
            // The stored tid is sent to the server as text, e.g. 7 becomes "7".
            val setMenu=MMKVUtils.getInt("set_menu").toString()
            if(setMenu.isEmpty()){
                ToastUtil.showLong(resources.getString(R.string.please_select_set_menu))
                return@setOnceClickListener
            }
            if(PAY_TYPE==ZFB){
                payZFB(setMenu)
            } else if(PAY_TYPE==WECHAT){
                payWechat(setMenu)
            }

        }

        mBinding.rlPayZfb.setOnceClickListener {
            PAY_TYPE=ZFB
            // Only one tick is shown at a time, so it always matches PAY_TYPE.
            mBinding.ivTickZfb.visibility=View.VISIBLE
            mBinding.ivTickWx.visibility=View.GONE
        }

        mBinding.rlPayWx.setOnceClickListener {
            PAY_TYPE=WECHAT
            mBinding.ivTickZfb.visibility=View.GONE
            mBinding.ivTickWx.visibility=View.VISIBLE
        }
    }

    private fun initAdapter() {
        mBinding.setMenuRv.layoutManager= CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A selection saves the tid before refreshing, so the saved value is what payBtn and the
        // next screen load will use.
        adapter= SetMenuAdapter(this,null,object : SetMenuAdapter.OnItemClickListener{
            override fun onSelectSetMenuListener(index: Int,tid:Int) {
                MMKVUtils.saveInt("set_menu",tid)
                mBinding.setMenuRv.smoothScrollToPosition(index)
                mBinding.setMenuRv.adapter?.notifyDataSetChanged()
                // index is read against the view model's list, so it assumes the adapter shows
                // that same list in the same order.
                setMoneyInfo(mViewModel.setMenuList[index].tname,mViewModel.setMenuList[index].tamount)

            }
        })
        mBinding.setMenuRv.adapter=adapter
    }

    private fun setMoneyInfo(tname: String,tamount:String){
        mBinding.setMoneyTv.text=tamount
    }

    override fun onResume() {
        super.onResume()
        if(UserManager.isLogin()){
            mBinding.userNameTv.text= UserManager.lastUserName
            LogUtil.e("是否是VIP===================="+UserManager.isVip())
            mBinding.vipStateTv.text= "${resources.getString(R.string.bean_number)}${UserManager.getBeans()}"
            if(UserManager.isVip()){
                mBinding.payBtn.text=resources.getString(R.string.renew)
                mBinding.isVipIm.visibility= View.VISIBLE
            }else{
                mBinding.payBtn.text=resources.getString(R.string.confrim_pay)
                mBinding.isVipIm.visibility= View.GONE
            }
        }else{
            // finish removes this screen, so going back from login does not return to a logged-out
            // member page.
            startActivity(Intent(this@MemberCenterActivity,LoginActivity::class.java))
            finish()
        }


    }

    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // 1012 is the tag payZFB puts on its message; any other message is posted as failure
            // code 4000.
            if (msg.what == 1012) {
                LogUtil.e("支付成功===================="+msg.obj)
                // msg.obj is the map from payV2, and its toString text is parsed back into JSON;
                // getInt accepts a numeric string such as "9000".
                val jsonObject = paseJson(msg.obj.toString())
                EventBus.getDefault().post(PayResultEvent(jsonObject.getInt("resultStatus"),jsonObject.getString("memo")))
            } else {
                EventBus.getDefault().post(PayResultEvent(4000,resources.getString(R.string.pay_failed)))
            }
        }
    }

    private fun isWXPaySupported(iwxapi: IWXAPI): Boolean {
        return iwxapi.wxAppSupportAPI >= 0x22000001
    }

    /**
     * The server fills mViewModel.orderInfo with a JSON order whose appid, partnerid, prepayid,
     * noncestr, timestamp, package and sign fields are copied into the PayReq.
     */
    private fun payWechat(tid: String){
        mViewModel.getWechatPayInfo(tid) {
            hideLoading()
            // The UI work is switched to the main thread because toasts and the SDK request are
            // started from the view model callback.
            runOnUiThread {
                val wxapi= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                wxapi.registerApp("YOUR_WECHAT_APP_ID")
                if(!wxapi.isWXAppInstalled){
                   ToastUtil.showLong(resources.getString(R.string.not_install_wechat_app))
                    return@runOnUiThread
                }
                if(isWXPaySupported(wxapi)){
                    val req=PayReq()
                    val info = JSONObject(mViewModel.orderInfo)
                    req.appId=info.getString("appid")
                    req.partnerId=info.getString("partnerid")
                    req.prepayId=info.getString("prepayid")
                    req.nonceStr=info.getString("noncestr")
                    req.timeStamp=info.getString("timestamp")
                    req.packageValue=info.getString("package")
                    req.sign=info.getString("sign")
                    wxapi.sendReq(req)
                }else{
                    ToastUtil.showLong(resources.getString(R.string.version_not_supported))
                }

            }

        }
    }

    private fun payZFB(tid:String){
        mViewModel.getPayInfo(tid) {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread rather than the
            // main thread.
            val payRunnable = Runnable {
                val alipay = PayTask(this)
                val result = alipay.payV2(mViewModel.orderInfo, true)
                hideLoading()
                val msg = Message()
                msg.what = 1012
                msg.obj = result
                // The handler is created on the main thread, so handleMessage runs there.
                mHandler.sendMessage(msg)
            }
            Thread(payRunnable).start()
        }
    }

    /**
     * The callback runs on the main thread so the toast and refresh can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayResultEvent) {
        if(event.result==9000){
            mViewModel.getUserInfo {
                // onResume is called directly to repaint the user fields with the fresh VIP and
                // bean data.
                onResume()
            }
        }else{
            ToastUtil.showLong(event.msg)
        }
    }

    // Turns the map's "{key=value, key=value}" text form into a JSONObject
    private fun paseJson(body: String):JSONObject{
        // Drops the outer braces, e.g. "{resultStatus=9000, memo=ok}" becomes "resultStatus=9000,
        // memo=ok".
        val bodyString=body.substring(1,body.length-1)
        // Splits into pairs and then on "=", giving ["resultStatus","9000"] and ["memo","ok"]; a
        // value that itself holds ", " or "=" gets split as well.
        val neededLine = bodyString.split(", ").map { it.split("=") }
        val json = JSONObject()
        neededLine.forEach {
            // Only the first two pieces of each pair are used, and a piece with no "=" throws on
            // it[1].
            json.put(it[0].trim(),  it[1].trim())
        }
        return json

    }

    /**
     * Shows the request error text as a toast after the base handling; a null message shows as
     * "null".
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        ToastUtil.showLong(msg.toString())
    }
}
