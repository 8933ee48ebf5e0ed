/*
 * Covers jobs the App class runs outside any single screen: push registration, the push notice
 * that the account is logged in elsewhere, the crash log, and the no-network dialog. Screens is a
 * rule, so every activity opened through it is destroyed after each test and leaves EventBus. Two
 * tests call app.onCreate again, to rerun start-up with the state set just before it.
 */
package com.zenleria.voiceclone.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.service.JCommonService
import com.garlator.lib_base.utils.MMKVUtils
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.Screens
import com.zenleria.voiceclone.TestServer
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.ui.activity.LoginActivity
import com.zenleria.voiceclone.ui.activity.MainActivity
import com.zenleria.voiceclone.loggedIn
import com.zenleria.voiceclone.newPhone
import com.zenleria.voiceclone.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import com.garlator.lib_base.R as LibR

/** Push registration and the "logged in elsewhere" push, the crash log, the no-network dialog. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {

    private val server get() = TestServer.server
    /**
     * Cast to App because the tests call its onCreate and depend on its start-up work.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val screens = Screens()

    @Before
    fun startServer() {
        server
    }

    /**
     * Null when there is no dialog or it has no dialog_msg view, so waitFor can poll it safely.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(LibR.id.dialog_msg)?.text?.toString()

    @Test
    fun pushRegistrationIdIsStoredAndSentAtLogIn() {
        // Agreed on the splash screen (which allows collection), then the next start: App starts the push service.
        MMKVUtils.saveBooble("UserAgreement", true)
        JCollectionAuth.setAuth(app, true)
        app.onCreate()
        // The client id comes from the push service asynchronously, so wait until UserManager has
        // it.
        waitFor { UserManager.clientID.isNotEmpty() }

        val phone = newPhone().also { server.addAccount(it, "pw1234") }
        val login = screens.open(LoginActivity::class.java)
        login.mBinding.phoneNumberEt.setText(phone)
        login.mBinding.passwordEt.setText("pw1234")
        // The agreement box must be ticked for the login to go ahead.
        login.mBinding.rbLoginAgre.isChecked = true
        login.mBinding.logonBtn.performClick()
        waitFor { login.isFinishing }

        assertTrue(UserManager.isLogin())
        // The id in UserManager must match the registration id that the push SDK saved in its
        // jpush preferences.
        assertEquals(app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("registration_id", null), UserManager.clientID)
    }

    @Test
    fun aLoggedInElsewhereNoticeShowsTheDialogAndLeadsToLogIn() {
        val phone = loggedIn()
        val main = screens.open(MainActivity::class.java)
        // A type "2" notice is not the logged-in-elsewhere notice, so the user must stay logged
        // in.
        JCommonService.notificationArrived(app, "2", "活动", "新音色上线", "{}")
        // Runs the looper once, so anything the first notice triggered has had its chance to
        // happen.
        waitFor { true }
        assertTrue(UserManager.isLogin())

        // A type "1" notice carrying the logged-in phone under usrname must bring up the
        // account_error dialog.
        JCommonService.notificationArrived(app, "1", "账号提醒", "账号已在其他设备登录", """{"usrname":"$phone"}""")
        waitFor { dialogMessage() == app.getString(R.string.account_error) }
        ShadowDialog.getLatestDialog().findViewById<View>(LibR.id.dialog_confirm_btn).performClick()

        assertFalse(UserManager.isLogin())
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The login screen is opened with isLogin set to true.
        assertTrue(next.getBooleanExtra("isLogin", false))
    }

    @Test
    fun anUncaughtExceptionIsWrittenToTheCrashLogThenHandedOn() {
        var handedOn: Throwable? = null
        // Installed as the existing default, so it catches the exception that App's handler passes
        // on.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
        app.onCreate() // App puts its handler in front of the platform's, as at a start
        // Thrown on a separate thread and joined, so the handler has finished writing the log
        // before the checks.
        Thread { throw IllegalStateException("crash log test") }.apply { start(); join() }

        // The log is in the external cache dir, named after the app_name string.
        val log = File(app.externalCacheDir, app.getString(R.string.app_name) + "_bug_info.log")
        assertTrue(log.readText().contains("IllegalStateException: crash log test"))
        assertEquals("crash log test", handedOn?.message)
    }

    @Test
    fun withNoNetworkTheNoInternetDialogShows() {
        // With no active network, MainActivity must show the no_internet_message dialog.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        screens.open(MainActivity::class.java)

        waitFor { dialogMessage() == app.getString(R.string.no_internet_message) }
    }
}
