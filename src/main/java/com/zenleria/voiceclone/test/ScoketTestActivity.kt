/*
 * Load-tests a websocket server by opening many connections at once and timing how long until
 * replies arrive. A button press reads a connection count, resets the counters and time labels,
 * then a background thread submits one connection task per index to a fixed thread pool, 50 ms
 * apart. Each connection sends a registration message when connected, counts replies containing
 * "url" or "cid", and closes itself after a "url" reply. All counter increments happen inside
 * runOnUiThread, so the totals shown are only updated on the main thread.
 */
package com.zenleria.voiceclone.test

import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.garlator.lib_base.data.local.IpManager
import com.garlator.lib_base.utils.DateUtil
import com.garlator.lib_base.utils.LogUtil
import com.socketlib.websocket.SimpleListener
import com.socketlib.websocket.WebSocketHandler
import com.socketlib.websocket.WebSocketManager
import com.socketlib.websocket.WebSocketSetting
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.databinding.ActivityScoketTestBinding
import com.zenleria.voiceclone.utils.setOnceClickListener
import java.util.concurrent.Executors
import org.json.JSONObject

class ScoketTestActivity :
    BaseActivity<ScoketTestMode, ActivityScoketTestBinding>(R.layout.activity_scoket_test) {
    /**
     * Gets one manager appended for each connection created in initWebSocket.
     */
    var managerList: ArrayList<WebSocketManager> = ArrayList()

    //收到回答消息数量
    var resNumber = 0

    //连接数量
    var conMumber = 0

    // 收到cid消息数量
    var cidNumber = 0

    val messageList: ArrayList<String> = arrayListOf()
    lateinit var connectNumber: TextView
    lateinit var resultNumber: TextView
    /**
     * Start timestamp as text; both elapsed-time labels are computed from it by
     * DateUtil.convertMillisToTime.
     */
    var startTimeStr=""

    lateinit var cidNumberTv:TextView
    override fun initView(savedInstanceState: Bundle?) {
        // Keeps the screen on while a run may be in progress; onStop clears this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val inputEt = findViewById<EditText>(R.id.input_number_et)
        connectNumber = findViewById<TextView>(R.id.connect_number)
        resultNumber = findViewById<TextView>(R.id.result_number)
        cidNumberTv = findViewById<TextView>(R.id.cid_number_tv)

        val activity=this
        val button = findViewById<Button>(R.id.button)
        button.setOnceClickListener {
            // The field must hold a positive integer; anything else starts no run.
            val count = inputEt.text.toString().toIntOrNull()?.takeIf { it > 0 } ?: return@setOnceClickListener
            resNumber = 0
            conMumber = 0
            cidNumber = 0

            // Clearing both labels means a new run shows only its own first and last completion
            // times.
            mBinding.firstTime.text = ""
            mBinding.endTime.text = ""


            startTimeStr = DateUtil.getStringToday()
            mBinding.startTime.text = "开始时间："+startTimeStr

            Thread {
                // Pool size equals the typed count, so every connection gets its own thread.
                val executor = Executors.newFixedThreadPool(count)


                // The loop runs once per requested connection, with indices starting at 1.
                for (i in 1..count) {
                    executor.submit {
                        println("ZQX       线程池执行任务：$i")
                        activity.initWebSocket(i)
                    }
                    // The pause staggers connection attempts, so with a count of 20 the last task
                    // is submitted about one second after the first.
                    Thread.sleep(50)
                }
                // The pool's threads end once the submitted connections have started.
                executor.shutdown()
            }.start()

        }

        mBinding.button1.setOnClickListener {
        }

    }

    /**
     * Each connection is registered under the name "connect" plus its index, and that same name is
     * used later to look the socket up for sending and disconnecting.
     */
    private fun initWebSocket(index: Int) {
        val setting = WebSocketSetting()
        setting.setConnectUrl(IpManager.getSocketAddress(UserManager.token));
        setting.setConnectTimeout(60000);
        setting.setConnectionLostTimeout(30);
        setting.setReconnectFrequency(60);
        setting.setReconnectWithNetworkChanged(false)
        val manager = WebSocketHandler.initGeneralWebSocket(
            "connect" + index,
            setting
        )
        // The connection is started by this reconnect call with the setting built above.
        manager.reconnect(setting)
        manager.addListener(object : SimpleListener() {
            override fun onConnected() {

                LogUtil.e("onConnected============$index================")


                runOnUiThread {
                    conMumber++
                    connectNumber.text = "连接数量：" + conMumber
                }

                // 连接成功后发送 token 进行登记
                var sendSocketMsgUserInfoJson = JSONObject()
                sendSocketMsgUserInfoJson.put("token", UserManager.token)

                // The registration message carries the current token and a type of "1".
                sendSocketMsgUserInfoJson.put("type", "1")
                WebSocketHandler.getWebSocket("connect" + index)
                    .send(sendSocketMsgUserInfoJson.toString());


            }

            override fun onConnectFailed(e: Throwable) {


                LogUtil.e("onConnectFailed==========================")
            }


            override fun onDisconnect() {


                LogUtil.e("onDisconnect=============================${index}")
            }

            override fun <T : Any?> onMessage(message: String, data: T) {


                LogUtil.e("onMessage=======${index}============$message")


                // A message containing "url" counts as the answer for this connection. The
                // connection then disconnects, so for a count of 5 the end time is written when
                // the fifth such answer arrives.
                if (message.contains("url")) {
                    runOnUiThread {
                        resNumber++

                        if (resNumber==1){
                            mBinding.firstTime.text = "第一个完成用时："+ DateUtil.convertMillisToTime(startTimeStr)
                        }

                        // This compares against the input field's current text, not the count
                        // captured at click, and sets the end time only when the two are exactly
                        // equal.
                        if (resNumber == mBinding.inputNumberEt.text.toString().toIntOrNull()) {
                            mBinding.endTime.text = "全部完成用时："+ DateUtil.convertMillisToTime(startTimeStr)
                        }
                        resultNumber.text = "收到消息数量：" + resNumber
                    }




                    messageList.add(message)

                    // Any exception from the lookup or the disconnect is ignored, so the rest of
                    // message handling still runs.
                    try {
                        WebSocketHandler.getWebSocket("connect" + index)
                            .disConnect(this)
                    } catch (e: Exception) {

                    }

                }


                if (message.contains("cid")) {
                    // The JSON parse and getString throw if the text isn't valid JSON or has no
                    // "cid" key, even though the substring check matched.
                    val jsonObject = JSONObject(message)
                    val cid = jsonObject.getString("cid")
                    runOnUiThread {
                        cidNumberTv.text = "收到cid数量：" + ++cidNumber
                    }
                }
            }
        })

        // Index and token are stored on the manager only after the listener is attached.
        manager.index = index
        manager.token = UserManager.token
        managerList.add(manager)
    }


    /**
     * Only the keep-screen-on flag is cleared here; the open connections are left as they are.
     */
    override fun onStop() {
        super.onStop()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

}
