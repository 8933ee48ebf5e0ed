/*
 * Runs each account job on its real screen against the shared BackendServer, which hands out
 * captcha answers and SMS codes when asked. Screens that send an SMS first show the image captcha
 * dialog. answerCaptcha fills it with the server's answer for the view model's captcha_id, and the
 * test then types the code the server issued. Jobs that change the password or log off must end
 * logged out with LoginActivity started next, which assertLoggedOutTo checks.
 */
package com.zenleria.voiceclone.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.TestServer
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.ui.activity.FindPasswordActivity
import com.zenleria.voiceclone.ui.activity.LoginActivity
import com.zenleria.voiceclone.ui.activity.LogoffUserActivity
import com.zenleria.voiceclone.ui.activity.change.ChangePhoneActivity
import com.zenleria.voiceclone.ui.activity.change.VerifyPasswrodChangeActivity
import com.zenleria.voiceclone.ui.activity.change.VerifyPhoneStep1Activity
import com.zenleria.voiceclone.ui.activity.change.VerifyPhoneStep2Activity
import com.zenleria.voiceclone.lastToast
import com.zenleria.voiceclone.loggedIn
import com.zenleria.voiceclone.newPhone
import com.zenleria.voiceclone.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.garlator.lib_base.R as LibR

/** Register, reset, change password (two ways), change phone and log off, on the real screens against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * A getter, so each use reads TestServer.server again and re-points the app's server address.
     */
    private val server get() = TestServer.server

    @Before
    fun startServer() {
        // Touched before each test so the server is running and selected before any screen sends a
        // request.
        server
    }

    /**
     * Resolves app strings so toasts are compared against the app's resources rather than copies
     * of the text.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Answers the image captcha dialog with the server's answer for [captchaId], then waits for the screen's "sent" toast. */
    private fun answerCaptcha(captchaId: () -> String) {
        // The dialog appears only after the screen has requested a captcha, so wait until it
        // exists and has its edit field.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(LibR.id.dialog_edit_msg) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // captchaId is a lambda so the id is read only after the captcha request has filled it in.
        dialog.findViewById<EditText>(LibR.id.dialog_edit_msg).setText(server.captchaAnswer(captchaId()))
        dialog.findViewById<View>(LibR.id.dialog_confirm_btn).performClick()
        // The send_ok toast means the SMS went out, so the server holds a code for the phone by
        // the time this returns.
        waitFor { ShadowToast.getLatestToast() != null && lastToast() == string(R.string.send_ok) }
    }

    /** Fills FindPasswordActivity in [type] mode up to the SMS code and submits it. */
    private fun findPassword(type: Int, phone: String, password: String): FindPasswordActivity {
        // type selects the screen's mode: these tests use 1004 to register and 1003 to reset.
        val intent = FindPasswordActivity.launch(RuntimeEnvironment.getApplication(), type)
        val activity = Robolectric.buildActivity(FindPasswordActivity::class.java, intent).setup().get()
        activity.mBinding.phoneNumberEt.setText(phone)
        activity.mBinding.getcodeBtn.performClick()
        answerCaptcha { activity.mViewModel.captcha_id }
        activity.mBinding.codeEt.setText(server.smsCode(phone))
        activity.mBinding.passwordEt.middleEt.setText(password)
        activity.mBinding.confirmPswEt.middleEt.setText(password)
        // Submits in either mode; the screen finishes once the server accepts.
        activity.mBinding.registerBtn.performClick()
        waitFor { activity.isFinishing }
        return activity
    }

    private fun assertLoggedOutTo(activity: Activity) {
        assertFalse(UserManager.isLogin())
        // nextStartedActivity removes the intent it returns, so this check works once per
        // activity.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun registerWithCaptchaAndSmsCode() {
        val phone = newPhone()

        // Mode 1004 registers a new phone, and the user ends up logged in with that phone
        // remembered as lastUserName.
        findPassword(1004, phone, "pw1234")

        assertEquals(string(R.string.register_success), lastToast())
        assertEquals("pw1234", server.account(phone)!!.password)
        assertTrue(UserManager.isLogin())
        assertEquals(phone, UserManager.lastUserName)
    }

    @Test
    fun resetForgottenPassword() {
        val phone = newPhone()
        // A reset needs an existing account, whose old password then gets replaced.
        server.addAccount(phone, "forgotten")

        val activity = findPassword(1003, phone, "new123")

        assertEquals(string(R.string.forget_success), lastToast())
        assertEquals("new123", server.account(phone)!!.password)
        // The screen hands the phone back to its caller under phone_number, with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(phone, shadowOf(activity).resultIntent.getStringExtra("phone_number"))
    }

    @Test
    fun changePasswordWithTheOldOne() {
        // Logged in with old123, which the screen must verify before it accepts new123.
        val phone = loggedIn("old123")
        val activity = Robolectric.buildActivity(VerifyPasswrodChangeActivity::class.java).setup().get()
        activity.mBinding.rPswEt.middleEt.setText("old123")
        activity.mBinding.passwordEt.middleEt.setText("new123")
        activity.mBinding.confirmPswEt.middleEt.setText("new123")

        activity.mBinding.completeBtn.performClick()
        waitFor { activity.isFinishing }

        assertEquals("new123", server.account(phone)!!.password)
        // After the password changes, the user is logged out and sent to the login screen.
        assertLoggedOutTo(activity)
    }

    @Test
    fun changePasswordThroughSms() {
        val phone = loggedIn()
        val step1 = Robolectric.buildActivity(VerifyPhoneStep1Activity::class.java).setup().get()
        step1.mBinding.getcodeBtn.performClick()
        answerCaptcha { step1.mViewModel.captcha_id }
        step1.mBinding.codeEt.setText(server.smsCode(phone))
        step1.mBinding.nextBtn.performClick()
        // Step 1 hands over to step 2 with an intent, and step 2 is built from it.
        val next = shadowOf(step1).nextStartedActivity
        assertEquals(VerifyPhoneStep2Activity::class.java.name, next.component!!.className)

        val step2 = Robolectric.buildActivity(VerifyPhoneStep2Activity::class.java, next).setup().get()
        step2.mBinding.passwordEt.middleEt.setText("sms123")
        // The two entries differ on purpose, and the click must be refused with the
        // psw_out_of_line toast.
        step2.mBinding.confirmPswEt.middleEt.setText("sms124")
        step2.mBinding.completeBtn.performClick()
        assertEquals(string(R.string.psw_out_of_line), lastToast())
        // Moves the main looper on by 500 ms before the corrected entry is submitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        step2.mBinding.confirmPswEt.middleEt.setText("sms123")
        step2.mBinding.completeBtn.performClick()
        waitFor { step2.isFinishing }

        assertEquals("sms123", server.account(phone)!!.password)
        // Once step 2 completes, step 1 must be finishing too.
        assertTrue(step1.isFinishing)
        assertLoggedOutTo(step2)
    }

    @Test
    fun changeBoundPhone() {
        val phone = loggedIn("pw0000")
        val newPhone = newPhone()
        val activity = Robolectric.buildActivity(ChangePhoneActivity::class.java).setup().get()
        activity.mBinding.phoneNumberEt.setText(newPhone)
        activity.mBinding.getcodeBtn.performClick()
        answerCaptcha { activity.mViewModel.captcha_id }
        activity.mBinding.codeEt.setText(server.smsCode(newPhone))
        // The current password, pw0000, confirms the change.
        activity.mBinding.passwordEt.middleEt.setText("pw0000")

        activity.mBinding.confirmBtn.performClick()
        waitFor { activity.isFinishing }

        assertEquals(string(R.string.again_succes), lastToast())
        // The account moves: the old phone no longer exists on the server, and the new one holds
        // the account.
        assertNull(server.account(phone))
        assertEquals(newPhone, server.account(newPhone)!!.mobile)
        assertEquals(newPhone, UserManager.lastUserName)
    }

    @Test
    fun logOffAccount() {
        val phone = loggedIn()
        val activity = Robolectric.buildActivity(LogoffUserActivity::class.java).setup().get()
        // The agreement box is ticked before tapping log off.
        activity.mBinding.rbLoginAgre.isChecked = true
        activity.mBinding.logonBtn.performClick()
        // Confirms the log-off dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(LibR.id.dialog_confirm_btn).performClick()
        waitFor { activity.isFinishing }

        assertEquals(string(R.string.logoff_user_success), lastToast())
        // Logging off deletes the account on the server.
        assertNull(server.account(phone))
        assertLoggedOutTo(activity)
    }
}
