/*
 * Drives the showImageCodeDialog and showLoading extensions inside a real AppCompat activity. The
 * captcha dialog is answered through its edit field and confirm button. A correct sum reaches the
 * callback and closes the dialog, while a wrong or empty answer shows a toast and keeps it open.
 * The loading test checks that the shared mLoadingDialog is replaced and bound to the new activity
 * when its previous owner has been destroyed.
 */
package com.garlator.lib_base.ext

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garlator.lib_base.BaseApp
import com.garlator.lib_base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ViewExtTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme is set before super.onCreate, because AppCompat needs one of its
            // themes on the window it creates there.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Types the answer, taps confirm, and idles the main looper so the click handling, toast and
     * dismissal have all run before the caller asserts.
     */
    private fun answer(dialog: Dialog, text: String) {
        dialog.findViewById<EditText>(R.id.dialog_edit_msg).setText(text)
        dialog.findViewById<TextView>(R.id.dialog_confirm_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun imageCodeDialogPassesTheRightAnswerOnAndCloses() {
        Robolectric.buildActivity(HostActivity::class.java).setup().use { controller ->
            var passed: String? = null
            // The question "12 + 7 = " expects 19, which the next step types.
            controller.get().showImageCodeDialog("12 + 7 = ") { passed = it }
            val dialog = ShadowDialog.getLatestDialog()

            answer(dialog, "19")

            assertEquals("19", passed)
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun imageCodeDialogToastsAndStaysOnAWrongOrEmptyAnswer() {
        Robolectric.buildActivity(HostActivity::class.java).setup().use { controller ->
            var passed: String? = null
            controller.get().showImageCodeDialog("9 - 4 = ") { passed = it }
            val dialog = ShadowDialog.getLatestDialog()

            // A wrong sum (9 - 4 is 5, not 6) and an empty field must both be rejected the same
            // way.
            for (text in listOf("6", "")) {
                // Reset so that getLatestToast can only return this round's toast, not the one
                // from the previous pass.
                ShadowToast.reset()
                answer(dialog, text)

                // The toast carries a custom view, so its text is read from the toast_text
                // TextView.
                val toastText = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text)
                assertEquals("请输入正确的结果", toastText.text.toString())
                assertTrue(dialog.isShowing)
            }
            assertNull(passed)
        }
    }

    @Test
    fun aLoadingDialogLeftByAClosedActivityIsNotShownOnTheNextOne() {
        val closed = Robolectric.buildActivity(HostActivity::class.java).setup()
        closed.get().showLoading()
        // Kept to compare with the dialog that the next activity shows.
        val stale = mLoadingDialog
        // Destroyed without hideLoading, so the global mLoadingDialog still refers to a dialog of
        // a dead activity.
        closed.pause().stop().destroy()

        Robolectric.buildActivity(HostActivity::class.java).setup().use { controller ->
            controller.get().showLoading()

            assertNotSame(stale, mLoadingDialog)
            // The new dialog must belong to the live activity.
            assertSame(controller.get(), mLoadingDialog!!.ownerActivity)
            assertTrue(mLoadingDialog!!.isShowing)
            // Hidden so the shared dialog does not carry over into other tests.
            hideLoading()
        }
    }
}
