package com.zenleria.voiceclone.test

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.TestServer
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.ui.model.LoginModel
import com.zenleria.voiceclone.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random

/** J37: the websocket load-test screen opens N connections and counts the cid answers. */
@RunWith(RobolectricTestRunner::class)
class ScoketTestActivityTest {

    @Test
    fun threeConnectionsEachGetACid() {
        val phone = "137" + Random.nextInt(10000000, 100000000)
        TestServer.server.addAccount(phone, "secret1")
        LoginModel().login(phone, "secret1")
        waitFor { UserManager.isLogin() }
        val activity = Robolectric.buildActivity(ScoketTestActivity::class.java).setup().get()

        activity.findViewById<EditText>(R.id.input_number_et).setText("3")
        activity.findViewById<View>(R.id.button).performClick()

        waitFor {
            activity.findViewById<TextView>(R.id.connect_number).text.toString() == "连接数量：3" &&
                activity.findViewById<TextView>(R.id.cid_number_tv).text.toString() == "收到cid数量：3"
        }
    }
}
