/*
 * Drives the member center, its two payment paths and the recharge prompt through real activities
 * and fragments against the shared TestServer. Each test logs an account in, opens screens through
 * the Screens rule and taps views directly. It then reads the outcome in two places: the screen's
 * bindings and toasts, and the orders and accounts the server holds. Payment answers come from
 * PayTask's test flag for Alipay and from an intent built with the OpenSDK's channel for WeChat.
 * Any switch a test flips on the shared server or on PayTask is switched back in a finally block.
 */
package com.zenleria.voiceclone.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.Screens
import com.zenleria.voiceclone.TestServer
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.ui.activity.MainActivity
import com.zenleria.voiceclone.ui.activity.MemberCenterActivity
import com.zenleria.voiceclone.ui.fragment.MainFragment
import com.zenleria.voiceclone.ui.fragment.MineFragment
import com.zenleria.voiceclone.lastToast
import com.zenleria.voiceclone.loggedIn
import com.zenleria.voiceclone.waitFor
import com.zenleria.voiceclone.wxapi.WXPayEntryActivity
import com.garlator.lib_base.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.garlator.lib_base.R as LibR

/** The member center, Alipay and WeChat Pay, and the recharge prompt, on the real screens against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MemberJobsTest {

    /**
     * A getter rather than a stored value, so every use reads TestServer.server again.
     */
    private val server get() = TestServer.server
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val screens = Screens()

    @Before
    fun startServer() {
        // Reading the property forces TestServer.server to be evaluated before any test step, so
        // its setup never happens halfway through a tap.
        server
    }

    /** setOnceClickListener keeps a view disabled for 500 ms after a tap. */
    private fun afterDebounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Uses reference equality, so only orders holding the very account object the server keeps for
     * this phone are counted.
     */
    private fun ordersOf(phone: String) = server.orders.values.filter { it.account === server.account(phone) }

    /**
     * An empty price text means the package list has not come back yet, so a test that taps too
     * early would read stale values.
     */
    private fun memberCenter(): MemberCenterActivity =
        screens.open(MemberCenterActivity::class.java).also { waitFor { it.mBinding.setMoneyTv.text.isNotEmpty() } }

    @Test
    fun memberCenterFromTheMineTabShowsPackagesBalanceAndVipState() {
        // The server account starts with 42 beans and VIP status, which decides the texts asserted
        // below.
        val phone = loggedIn { bean = 42; vip = true }
        val main = screens.open(MainActivity::class.java)
        main.mBinding.bottomNavigationView.selectedItemId = R.id.menu_mine
        // Waiting for "42" proves the Mine tab's balance refresh has reached UserManager before
        // the VIP row is tapped.
        waitFor { UserManager.getBeans() == "42" }
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.mBinding.vipLl.performClick()

        // Opens the member center with the exact intent that the VIP row started, so its extras
        // are the app's own.
        val center = screens.open(MemberCenterActivity::class.java, shadowOf(main).nextStartedActivity)
        waitFor { center.mBinding.setMoneyTv.text.isNotEmpty() }

        // Every adapter position must already be laid out, or findViewHolderForAdapterPosition
        // returns null and the !! throws.
        val rows = (0 until center.mBinding.setMenuRv.adapter!!.itemCount).map { center.mBinding.setMenuRv.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(server.packs.map { it.tname }, rows.map { it.findViewById<TextView>(R.id.set_menu_name_tv).text.toString() })
        // The price of the package chosen before any row is tapped.
        assertEquals("9.90", center.mBinding.setMoneyTv.text.toString())
        assertEquals(phone, center.mBinding.userNameTv.text.toString())
        assertEquals(center.getString(R.string.bean_number) + "42", center.mBinding.vipStateTv.text.toString())
        // For a VIP account the pay button reads renew.
        assertEquals(center.getString(R.string.renew), center.mBinding.payBtn.text.toString())
        assertEquals(View.VISIBLE, center.mBinding.isVipIm.visibility)

        // Tapping the row at position 1 stores 2 under set_menu (asserted below), so the saved
        // choice counts rows from one.
        center.mBinding.setMenuRv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        center.mBinding.rlPayZfb.performClick()

        assertEquals("29.90", center.mBinding.setMoneyTv.text.toString())
        assertEquals(2, MMKVUtils.getInt("set_menu"))
        assertEquals(View.VISIBLE, center.mBinding.ivTickZfb.visibility)
        assertEquals(View.GONE, center.mBinding.ivTickWx.visibility)
    }

    @Test
    fun alipayAnswersUnpaidThenAPaidAnswerReadsTheBalanceAgain() {
        val phone = loggedIn()
        val center = memberCenter()
        // Selects Alipay; without this tap the pay button goes the WeChat way, as the next test
        // shows.
        center.mBinding.rlPayZfb.performClick()

        center.mBinding.payBtn.performClick()
        waitFor { ShadowToast.getLatestToast() != null }

        // With PayTask's paid flag off, the answer is not a payment and the screen toasts the
        // answer's message.
        assertEquals("用户取消", lastToast())
        val order = ordersOf(phone).single()
        // The order is placed for package tid 1, the package chosen when no row is tapped.
        assertEquals(1, order.pack.tid)
        // The label ends with the bean_number text and no figure, so no balance is shown before
        // payment.
        assertTrue(center.mBinding.vipStateTv.text.endsWith(center.getString(R.string.bean_number)))

        // Marks the order paid on the server before the client is told so; the balance read after
        // it then has something to show.
        server.payOrder(order.tradeNo)
        // PayTask's flag is static, so the finally block turns it off again before other tests
        // run.
        PayTask.setPaidForTest(true)
        try {
            // Lets the pay button's once-click window lapse, or this second tap would be ignored.
            afterDebounce()
            center.mBinding.payBtn.performClick()
            // 100 is the balance the server holds once that order is paid, so the screen has read
            // the balance again.
            waitFor { center.mBinding.vipStateTv.text.endsWith("100") }
        } finally {
            PayTask.setPaidForTest(false)
        }
    }

    @Test
    fun wechatPaySaysWechatIsMissingAndItsResultActivityReportsToTheMemberCenter() {
        val phone = loggedIn()
        val center = memberCenter()

        // No payment row is tapped, so this tap takes the default WeChat path.
        center.mBinding.payBtn.performClick()
        waitFor { ShadowToast.getLatestToast() != null }

        assertEquals(center.getString(R.string.not_install_wechat_app), lastToast())
        // The order is placed even though WeChat is not installed, so there is one to pay below.
        val order = ordersOf(phone).single()

        // WeChat's answer after a payment, sent to <package>.wxapi.WXPayEntryActivity the way the OpenSDK's channel sends it.
        server.payOrder(order.tradeNo)
        // errCode 0 is the success answer; toBundle writes the response fields into the bundle
        // that is sent.
        val bundle = Bundle().also { PayResp().apply { errCode = 0 }.toBundle(it) }
        // Under Robolectric the channel's startActivity is only recorded, so the intent it builds
        // is picked up from the application's shadow below.
        val sent = MMessageActV2.send(app, MMessageActV2.Args().apply {
            launchMode = 0
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            this.bundle = bundle
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        })
        assertTrue(sent)
        // The recorded intent becomes WXPayEntryActivity's start intent, with the wx_token_key
        // extra put on it before the activity opens.
        val fromWechat = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        val result = screens.open(WXPayEntryActivity::class.java, fromWechat)

        // The result screen finishes as soon as it has handled the answer.
        assertTrue(result.isFinishing)
        // The already open member center reads the paid balance again, so the result reached it.
        waitFor { center.mBinding.vipStateTv.text.endsWith("100") }
    }

    @Test
    fun aJobRefusedForBalanceOpensTheVipDialogWhoseButtonOpensTheMemberCenter() {
        loggedIn()
        // The preset is stored in MMKV before the main screen is built, so the home tab starts
        // with that voice chosen.
        val preset = server.presets.first()
        MMKVUtils.saveString("wav_id", preset.id)
        MMKVUtils.saveString("wav_name", preset.name)
        // These two lines let the external-storage check pass, so the job is sent instead of
        // stopping at a permission prompt.
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val main = screens.open(MainActivity::class.java)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // Makes the server refuse the job for lack of balance; it is reset in finally because the
        // server is shared with every other test.
        server.refuseJobs = true
        try {
            fragment.mBinding.etContent.setText("今天天气很好")
            fragment.mBinding.createAudioBtn.performClick()
            // Waits for the dialog that carries buy_vip_btn, which is the recharge prompt rather
            // than some other dialog.
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(LibR.id.buy_vip_btn) != null }
        } finally {
            server.refuseJobs = false
        }

        ShadowDialog.getLatestDialog().findViewById<View>(LibR.id.buy_vip_btn).performClick()

        // The prompt's button starts the member center from the main activity.
        assertEquals(MemberCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
