/*
 * Drives ScoketTestActivity through its count field and button. With 3 entered after logging in,
 * waitFor idles until both the connection counter and the cid counter read 3. With the field left
 * empty, a click must start nothing. That is checked through a default uncaught-exception handler
 * and the start-time view, which must stay empty.
 */
package com.zenleria.voiceclone.test

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.loggedIn
import com.zenleria.voiceclone.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The websocket load-test screen opens N connections and counts the cid answers. */
@RunWith(RobolectricTestRunner::class)
class ScoketTestActivityTest {

    @Test
    fun threeConnectionsEachGetACid() {
        loggedIn()
        val activity = Robolectric.buildActivity(ScoketTestActivity::class.java).setup().get()

        // The number of connections to open.
        activity.findViewById<EditText>(R.id.input_number_et).setText("3")
        activity.findViewById<View>(R.id.button).performClick()

        waitFor {
            activity.findViewById<TextView>(R.id.connect_number).text.toString() == "连接数量：3" &&
                activity.findViewById<TextView>(R.id.cid_number_tv).text.toString() == "收到cid数量：3"
        }
    }

    @Test
    fun anEmptyCountStartsNoRun() {
        var crashed: Throwable? = null
        // A failure on a background thread would not fail the test by itself, so this handler
        // records it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashed = e }
        val activity = Robolectric.buildActivity(ScoketTestActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.button).performClick()
        // Gives any background thread time to fail before the checks run.
        Thread.sleep(300)

        assertNull(crashed)
        // An empty start time shows that no run began.
        assertEquals("", activity.findViewById<TextView>(R.id.start_time).text.toString())
    }
}
