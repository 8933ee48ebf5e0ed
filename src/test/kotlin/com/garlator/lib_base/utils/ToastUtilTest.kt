/*
 * Checks that ToastUtil.showLong uses Toast.LENGTH_LONG and puts its text in the custom layout's
 * toast_text view. The text is read from that view because the toast is built on the custom
 * layout, not as a plain text toast.
 */
package com.garlator.lib_base.utils

import android.widget.TextView
import android.widget.Toast
import com.garlator.lib_base.BaseApp
import com.garlator.lib_base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ToastUtilTest {

    @Test
    fun showLongShowsItsTextInTheCustomLayout() {
        ToastUtil.showLong("保存成功")

        val toast = ShadowToast.getLatestToast()
        assertEquals("保存成功", toast.view!!.findViewById<TextView>(R.id.toast_text).text.toString())
        assertEquals(Toast.LENGTH_LONG, toast.duration)
    }
}
