/*
 * Covers the bottom tabs and their login gate, logging in, the Mine tab's user details, signing
 * out and the cases where the server no longer accepts a token. Activities are built straight with
 * Robolectric.buildActivity, and after each tab tap the main looper is idled so that fragment
 * changes and navigation listeners have run. Login state is read from UserManager,
 * App.appViewModel and the server's answers. The loading dialog is a static in lib_base, so one
 * test checks that destroying the login screen releases it.
 */
package com.zenleria.voiceclone.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garlator.lib_base.base.ApiException
import com.garlator.lib_base.ext.mLoadingDialog
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.TestServer
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.ui.activity.LoginActivity
import com.zenleria.voiceclone.ui.activity.MainActivity
import com.zenleria.voiceclone.ui.activity.MemberCenterActivity
import com.zenleria.voiceclone.ui.fragment.MineFragment
import com.zenleria.voiceclone.ui.fragment.RecordFragment
import com.zenleria.voiceclone.lastToast
import com.zenleria.voiceclone.loggedIn
import com.zenleria.voiceclone.newPhone
import com.zenleria.voiceclone.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.garlator.lib_base.R as LibR

/** The tabs and their login gate, logging in, the Mine tab, signing out and session expiry. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {

    /**
     * A getter, so each use reads TestServer.server again.
     */
    private val server get() = TestServer.server

    @Before
    fun startServer() {
        // Evaluates TestServer.server before each test so its setup is never left for the first
        // request.
        server
    }

    /**
     * The fragment currently held in the main container, which is the tab actually on screen.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fl_container)

    private fun tapTab(main: MainActivity, id: Int) {
        // Clicking the menu item's view, rather than setting selectedItemId, goes through the same
        // listener a user's tap does.
        main.mBinding.bottomNavigationView.findViewById<View>(id).performClick()
        // Runs pending main-thread work so the fragment swap or login start is finished before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openMineTab(): MineFragment {
        // Built without the Screens rule, so this activity is not managed by it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapTab(main, R.id.menu_mine)
        return shown(main) as MineFragment
    }

    @Test
    fun tabsNeedingLoginSendToTheLoginScreenUntilLoggedIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.mBinding.bottomNavigationView

        tapTab(main, R.id.menu_home)
        assertTrue(shown(main) is RecordFragment)

        // The image tab asks for login with request code 1033 and the Mine tab with 1034, and both
        // leave home selected and shown.
        for ((tab, requestCode) in listOf(R.id.menu_image to 1033, R.id.menu_mine to 1034)) {
            tapTab(main, tab)
            val started = shadowOf(main).nextStartedActivityForResult
            assertEquals(LoginActivity::class.java.name, started.intent.component!!.className)
            assertEquals(requestCode, started.requestCode)
            assertEquals(R.id.menu_home, nav.selectedItemId)
            assertTrue(shown(main) is RecordFragment)
        }

        // Logs in behind the screen's back; only the activity result below tells the main screen
        // about it.
        loggedIn()
        // Answering request 1034 with RESULT_OK makes the main screen go on to the tab that asked
        // for login, here Mine.
        shadowOf(main).callOnActivityResult(1034, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menu_mine, nav.selectedItemId)
        assertTrue(shown(main) is MineFragment)
    }

    @Test
    fun tabsStillSwitchAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Recreating builds a new activity instance, so controller.get() is read again rather than
        // kept.
        controller.recreate()

        tapTab(controller.get(), R.id.menu_home)
        assertTrue(shown(controller.get()) is RecordFragment)
    }

    @Test
    fun leavingTheLoginScreenWhileItWaitsLetsItsLoadingDialogGo() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        login.mBinding.phoneNumberEt.setText(newPhone())
        login.mBinding.passwordEt.setText("pass123")
        login.mBinding.rbLoginAgre.isChecked = true
        login.mBinding.logonBtn.performClick()
        // The login request is still waiting on the server, so the shared loading dialog is up.
        assertTrue(mLoadingDialog!!.isShowing)

        controller.pause().stop().destroy()
        // Destroying the activity clears the static dialog, so no dialog stays tied to a dead
        // screen.
        assertNull(mLoadingDialog)
    }

    @Test
    fun logInWithPhoneAndPasswordAfterAnEmptyPhoneIsRefused() {
        val phone = newPhone()
        server.addAccount(phone, "pass123")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mBinding.passwordEt.setText("pass123")
        login.mBinding.rbLoginAgre.isChecked = true

        login.mBinding.logonBtn.performClick()
        // An empty phone is refused on the device with a toast and no loading dialog, so nothing
        // reaches the server.
        assertEquals(login.getString(R.string.phone_empt), lastToast())
        assertNull(ShadowDialog.getLatestDialog())
        // Lets the login button's once-click window pass so the second tap is handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        login.mBinding.phoneNumberEt.setText(phone)
        login.mBinding.logonBtn.performClick()
        // The login screen finishes once the server accepts the account.
        waitFor { login.isFinishing }
        assertTrue(UserManager.isLogin())
        assertEquals(phone, UserManager.lastUserName)
        // The logged-in user is also published to the app-wide view model.
        assertEquals(phone, App.appViewModel.userEvent.value!!.mobile)
        // RESULT_OK is what lets a caller such as the main screen go on to the gated tab.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun mineTabShowsThePhoneAndRefreshesTheBalance() {
        val phone = loggedIn()
        // The server balance is changed after login, so the figure asserted below can only come
        // from a fresh read.
        server.account(phone)!!.bean = 350

        val mine = openMineTab()
        // The phone is masked to its first three and last four digits, e.g. 13812345678 shows as
        // 138****5678.
        assertEquals(phone.take(3) + "****" + phone.takeLast(4), mine.mBinding.userNameTv.text.toString())
        assertEquals(View.VISIBLE, mine.mBinding.secureUserLl.visibility)
        // The Mine tab reads the balance from the server, so 350 shows up in UserManager.
        waitFor { UserManager.getBeans() == "350" }

        mine.mBinding.vipLl.performClick()
        // MainActivity's update check may have opened its update screen first
        val next = generateSequence { shadowOf(mine.requireActivity()).nextStartedActivity }
            .first { it.component!!.className == MemberCenterActivity::class.java.name }
        // The intent that the VIP row started is the one used to build the member center.
        val center = Robolectric.buildActivity(MemberCenterActivity::class.java, next).setup().get()
        // The member center shows the balance the Mine tab just read.
        assertEquals(center.getString(R.string.bean_number) + "350", center.mBinding.vipStateTv.text.toString())
    }

    @Test
    fun signOutFromTheMineTabEndsTheSessionOnTheServerToo() {
        loggedIn()
        // Kept so the server can be asked later whether it still accepts this token.
        val token = UserManager.token
        val mine = openMineTab()
        assertEquals(mine.getString(R.string.login_out), mine.mBinding.loginBtn.text.toString())

        mine.mBinding.loginBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(mine.getString(R.string.logout_confirm), dialog.findViewById<TextView>(LibR.id.dialog_msg).text.toString())
        // Sign-out only goes ahead after the confirm button in the dialog.
        dialog.findViewById<View>(LibR.id.dialog_confirm_btn).performClick()

        waitFor { !UserManager.isLogin() }
        assertEquals(mine.getString(R.string.login_out_success), lastToast())
        // After sign-out the button offers login again and the account section is hidden.
        assertEquals(mine.getString(R.string.click_login), mine.mBinding.loginBtn.text.toString())
        assertEquals(View.GONE, mine.mBinding.secureUserLl.visibility)
        // Asking for user info with the old token fails, which shows the session ended on the
        // server as well and not only on the device.
        val refused = runBlocking { runCatching { DataRepository.userInfo("{\"token\":\"$token\"}", 1) } }.exceptionOrNull()
        assertTrue((refused as ApiException).msg.contains(mine.getString(R.string.please_login)))
    }

    @Test
    fun aTokenTheServerNoLongerKnowsLogsTheUserOut() {
        // A token the server does not know, stored as if a session existed.
        UserManager.saveToken("expired0token")
        // Start-up asks the server about the stored token; the refusal logs the user out.
        Robolectric.buildActivity(MainActivity::class.java).setup()

        waitFor { !UserManager.isLogin() }
        // The app-wide user is cleared along with the token.
        assertNull(App.appViewModel.userEvent.value)
    }

    @Test
    fun aTokenRefusedOnTheMineTabLogsTheUserOut() {
        // The main screen is built while logged out, and the token is stored afterwards.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        UserManager.saveToken("expired0token")

        // UserManager now reports a login, so the Mine tab opens rather than the login screen.
        tapTab(main, R.id.menu_mine)
        assertTrue(shown(main) is MineFragment)

        // The Mine tab's own server call is refused, and that refusal logs the user out.
        waitFor { !UserManager.isLogin() }
        assertNull(App.appViewModel.userEvent.value)
    }
}
