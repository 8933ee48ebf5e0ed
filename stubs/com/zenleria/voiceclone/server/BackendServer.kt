// A stand-in for the app's server, for tests and the README's start command: the app's AES form protocol on OkHttp's
// MockWebServer (127.0.0.1), accounts in memory, an arithmetic captcha and SMS codes written to the log, config, preset
// voices, voice cloning and text reading rendered by Debian's espeak-ng, packages and orders (left unpaid), and the
// WebSocket at /ws that hands out a cid and pushes each job's result.
package com.zenleria.voiceclone.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenleria.voiceclone.utils.AesUtil
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class BackendServer(val filesDir: File = Files.createTempDirectory("voiceclone-server").toFile()) {

    class Account(var mobile: String, var password: String) {
        var bean = 0
        var vip = false
        val voices = LinkedHashMap<String, Voice>()
    }

    /** A cloned voice: espeak-ng's Mandarin voice at the pitch measured in the sample; listed once it has a name (addau). */
    class Voice(val wavId: String, val pitch: Int, var auName: String = "")

    class Preset(val id: String, val pid: Int, val name: String, val vip: String, val voice: String, val sample: String)

    class Group(val id: Int, val name: String)

    class Pack(val tid: Int, val tname: String, val tamount: String, val bean: Int)

    class Order(val tradeNo: String, val account: Account, val pack: Pack, var paid: Boolean = false)

    class Release(val vercode: Int, val vername: String, val content: String = "", val is_update: Int = 0)

    private class Refusal(val code: Int, text: String) : Exception(text)

    val groups = listOf(Group(1, "普通话"), Group(2, "粤语"), Group(3, "英语"))
    val presets = listOf(
        Preset("101", 1, "沉稳男声", "0", "cmn+m3", ZH_SAMPLE),
        Preset("102", 1, "温柔女声", "0", "cmn+f2", ZH_SAMPLE),
        Preset("103", 1, "活泼女声", "1", "cmn+f4", ZH_SAMPLE),
        Preset("201", 2, "粤语男声", "0", "yue", ZH_SAMPLE),
        Preset("202", 2, "粤语女声", "1", "yue+f3", ZH_SAMPLE),
        Preset("301", 3, "美式男声", "0", "en-us+m1", EN_SAMPLE),
        Preset("302", 3, "英式女声", "1", "en-gb+f3", EN_SAMPLE),
    )
    val packs = listOf(Pack(1, "基础套餐", "9.90", 100), Pack(2, "进阶套餐", "29.90", 350), Pack(3, "专业套餐", "99.00", 1300))
    var inputLimit = 800
    val exampleTexts = mutableListOf(
        "清晨的阳光洒在湖面上，微风吹过，水波轻轻荡漾，远处传来几声鸟鸣，新的一天就这样安静地开始了。",
        "读一本好书，就像和一位智者促膝长谈，字里行间的思考与感悟，总能在不经意间照亮前行的路。",
        "城市的夜晚灯火通明，街角的小店飘出饭菜的香味，忙碌了一天的人们，在这里找到片刻的温暖。",
    )
    @Volatile var refuseJobs = false
    @Volatile var latest: Release? = null
    val orders = ConcurrentHashMap<String, Order>()

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val server = MockWebServer()
    private val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, Account>()
    private val captchas = ConcurrentHashMap<String, String>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val smsTypes = ConcurrentHashMap<String, String>()
    private val sockets = ConcurrentHashMap<String, WebSocket>()
    private val running = ConcurrentHashMap<Account, MutableSet<Process>>()

    val hostPort: String get() = "127.0.0.1:${server.port}"
    private val files: String get() = "http://$hostPort/files/"

    fun start(port: Int = 0) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = serve(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
    }

    fun shutdown() {
        running.values.forEach { set -> set.forEach { it.destroy() } }
        server.shutdown()
    }

    /** The last SMS code sent to [phone] and not yet used. */
    fun smsCode(phone: String): String? = smsCodes[phone]

    fun captchaAnswer(captchaId: String): String? = captchas[captchaId]

    fun account(phone: String): Account? = accounts[phone]

    fun addAccount(phone: String, password: String): Account = Account(phone, password).also { accounts[phone] = it }

    /** What the pay provider's notice would do: marks the order paid and credits its beans. */
    @Synchronized
    fun payOrder(tradeNo: String) {
        val order = orders.getValue(tradeNo)
        if (!order.paid) {
            order.paid = true
            order.account.bean += order.pack.bean
            order.account.vip = true
        }
    }

    private fun serve(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix("/")
        if (path == "ws") return MockResponse().withWebSocketUpgrade(Socket(url.queryParameter("token")))
        if (path.startsWith("files/")) return file(path.removePrefix("files/"))
        return try {
            val form = request.body.readUtf8().split("&").associate {
                URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
            val content = JsonParser.parseString(AesUtil.decrypt(form["data"]?.toByteArray())).asJsonObject
            val payload = call(path, content.getAsJsonObject("head") ?: JsonObject(), content.getAsJsonObject("body"))
            MockResponse().setBody(gson.toJson(mapOf("code" to 200, "message" to "ok", "data" to AesUtil.encrypt(payload))))
        } catch (e: Exception) {
            val refusal = e as? Refusal ?: Refusal(400, "请求数据错误")
            val message = AesUtil.encrypt(gson.toJson(mapOf("errors" to listOf(refusal.message))))
            MockResponse().setResponseCode(400).setBody(gson.toJson(mapOf("code" to refusal.code, "message" to message)))
        }
    }

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

    @Synchronized
    private fun call(path: String, head: JsonObject, b: JsonObject): String {
        val user by lazy { tokens[b.str("token")] ?: throw Refusal(401, "请先登录") }
        return when (path) {
            "getImageCode" -> {
                var x = Random.nextInt(1, 21)
                var y = Random.nextInt(1, 21)
                val plus = Random.nextBoolean()
                if (!plus && x < y) x = y.also { y = x }
                val id = newId()
                captchas[id] = (if (plus) x + y else x - y).toString()
                gson.toJson(mapOf("question" to "$x ${if (plus) "+" else "-"} $y = ", "captcha_id" to id))
            }
            "getCode" -> {
                val answer = captchas.remove(b.str("captcha_id")) ?: throw Refusal(400, "图形验证码已失效，请重新获取")
                if (answer != b.str("answer")) throw Refusal(400, "图形验证码错误")
                val code = Random.nextInt(100000, 1000000).toString()
                smsCodes[b.str("mobile")] = code
                smsTypes[b.str("mobile")] = b.str("type")
                // The code is only printed to standard output and never delivered to the phone, as
                // a real SMS endpoint would do; tests read it back through smsCode.
                println("SMS to ${b.str("mobile")}: $code")
                "{}"
            }
            "register" -> {
                val mobile = b.str("mobile")
                newPassword(b)
                if (accounts.containsKey(mobile)) throw Refusal(400, "该手机号已注册")
                useCode(mobile, b.str("yzm"))
                userJson(addAccount(mobile, b.str("password")), newToken(accounts.getValue(mobile)))
            }
            "login" -> {
                val account = accounts[b.str("mobile")]?.takeIf { it.password == b.str("password") }
                    ?: throw Refusal(400, "手机号或密码错误")
                userJson(account, newToken(account))
            }
            "lookpass", "changePsw" -> {
                val account = accounts[b.str("mobile")] ?: throw Refusal(400, "该手机号未注册")
                newPassword(b)
                useCode(account.mobile, b.str("yzm"), if (path == "lookpass") "2" else "1")
                account.password = b.str("password")
                "{}"
            }
            "password" -> {
                if (user.password != b.str("rpassword")) throw Refusal(400, "原密码错误")
                newPassword(b)
                user.password = b.str("password")
                "{}"
            }
            "savePhone" -> {
                val mobile = b.str("mobile")
                if (user.password != b.str("password")) throw Refusal(400, "密码错误")
                if (accounts.containsKey(mobile)) throw Refusal(400, "该手机号已注册")
                useCode(mobile, b.str("yzm"))
                accounts.remove(user.mobile)
                user.mobile = mobile
                accounts[mobile] = user
                "{}"
            }
            "logout" -> {
                accounts.remove(user.mobile)
                tokens.values.removeIf { it === user }
                "{}"
            }
            "quit" -> {
                tokens.remove(b.str("token"), user)
                "{}"
            }
            "userInfo" -> userJson(user, b.str("token"))
            "checkUpdata" -> latest?.takeIf { it.vercode > (b.str("code").toIntOrNull() ?: 0) }?.let {
                gson.toJson(mapOf("channel" to head.str("cn"), "vercode" to it.vercode, "vername" to it.vername, "size" to "",
                    "is_update" to it.is_update, "download_url" to "${files}voiceclone-${it.vername}.apk", "file_md" to "", "content" to it.content))
            } ?: "{}"
            "getSplashInfo" -> "{}"
            "getConfigInfo" -> gson.toJson(mapOf("fontInfo" to mapOf("config_cent" to inputLimit),
                "activeInfo" to exampleTexts.map { mapOf("config_cent" to it) }))
            "getHotAudioList" -> {
                user
                gson.toJson(groups.map { g ->
                    mapOf("id" to g.id, "name" to g.name, "hot" to presets.filter { it.pid == g.id }.map {
                        mapOf("audio_addr" to "${files}hot_${it.id}.wav", "id" to it.id, "name" to it.name, "pid" to it.pid.toString(), "vip" to it.vip)
                    })
                })
            }
            "specialHotAudio" -> gson.toJson(presets.map {
                mapOf("addr" to "${files}hot_${it.id}.wav", "name" to it.name, "pid" to it.pid, "vip" to it.vip, "id" to it.id)
            })
            "createHotAudio" -> {
                val preset = presets.find { it.id == b.str("default_id") } ?: throw Refusal(400, "音色不存在")
                val text = b.str("TargetTexts")
                job(user, b.str("cid")) { speak(user, preset.voice, null, speed(b), text, "tts_${newId()}.wav")?.let { mapOf("url" to it) } }
            }
            "readText" -> {
                val voice = user.voices[b.str("audioOldId")] ?: throw Refusal(400, "音色不存在")
                val text = b.str("TargetTexts")
                job(user, b.str("cid")) { speak(user, CLONE_VOICE, voice.pitch, speed(b), text, "tts_${newId()}.wav")?.let { mapOf("url" to it) } }
            }
            "audios/create", "updataAudio" -> {
                val wav = try { Base64.getMimeDecoder().decode(b.str("austr")) } catch (e: IllegalArgumentException) { ByteArray(0) }
                if (wav.size < 44 || String(wav, 0, 4) != "RIFF" || String(wav, 8, 4) != "WAVE") throw Refusal(400, "音频格式错误")
                val voice = Voice(newId(), pitchOf(wav))
                val text = b.str("AuTexts").ifEmpty { exampleTexts.first() }
                val reply = job(user, b.str("cid")) {
                    speak(user, CLONE_VOICE, voice.pitch, 1.0, text, "${voice.wavId}.wav")?.let { mapOf("wavid" to voice.wavId, "url" to it) }
                }
                user.voices[voice.wavId] = voice
                reply
            }
            "addau", "upau" -> {
                val voice = user.voices[b.str("wavId").ifEmpty { b.str("WavId") }] ?: throw Refusal(400, "音色不存在")
                voice.auName = b.str("auName").ifEmpty { b.str("AuName") }
                "{}"
            }
            "deau" -> {
                val voice = user.voices.remove(b.str("WavId")) ?: throw Refusal(400, "音色不存在")
                File(filesDir, "${voice.wavId}.wav").delete()
                "{}"
            }
            "audislist" -> gson.toJson(user.voices.values.filter { it.auName.isNotEmpty() }.map {
                mapOf("auName" to it.auName, "wavId" to it.wavId, "demoAudioAddr" to "${files}${it.wavId}.wav")
            })
            "audiostatus" -> {
                val id = b.str("default_id")
                val ready = if (b.str("types") == "1") presets.any { it.id == id } else user.voices.containsKey(id)
                gson.toJson(mapOf("default_id" to id, "status" to if (ready) "1" else "0"))
            }
            "stopSynthesis" -> {
                running[user]?.let { set -> set.toList().forEach { if (set.remove(it)) it.destroy() } }
                "{}"
            }
            "getPayCidInfo" -> {
                user
                gson.toJson(packs.map { mapOf("tamount" to it.tamount, "tid" to it.tid, "tname" to it.tname, "bean" to it.bean.toString()) })
            }
            "getPayInfo" -> {
                // An Alipay app-pay order string is signed and carries app_id, method,
                // biz_content, sign_type and sign. This one holds only three unsigned fields, so
                // it cannot open a real Alipay payment.
                val order = order(user, b)
                val info = listOf("out_trade_no" to order.tradeNo, "subject" to order.pack.tname, "total_amount" to order.pack.tamount)
                gson.toJson(mapOf("data" to info.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }))
            }
            "getWechatPayInfo" -> {
                val order = order(user, b)
                // A real prepayid is issued by WeChat Pay's unified order call. Here it is made up
                // from the trade number, so WeChat would not recognise it.
                val req = sortedMapOf("appid" to WECHAT_APP_ID, "partnerid" to WECHAT_PARTNER_ID, "prepayid" to "wx${order.tradeNo}",
                    "noncestr" to newId(), "timestamp" to (System.currentTimeMillis() / 1000).toString(), "package" to "Sign=WXPay")
                val signed = req.entries.joinToString("&") { "${it.key}=${it.value}" }
                // WeChat Pay's MD5 signature is taken over the sorted pairs followed by "&key="
                // and the merchant's API key. This one hashes the pairs alone, so it would fail
                // WeChat's check.
                req["sign"] = MessageDigest.getInstance("MD5").digest(signed.toByteArray()).joinToString("") { "%02X".format(it) }
                gson.toJson(mapOf("data" to gson.toJson(req)))
            }
            else -> throw Refusal(404, "接口不存在")
        }
    }

    private fun newId(): String = UUID.randomUUID().toString().replace("-", "").take(16)

    private fun newToken(account: Account): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = account }

    private fun userJson(a: Account, token: String): String = gson.toJson(mapOf("mobile" to a.mobile, "avatar" to "", "username" to a.mobile,
        "token" to token, "bean" to a.bean.toString(), "vip_status" to if (a.vip) 1 else 0, "vip_time" to ""))

    private fun newPassword(b: JsonObject) {
        if (b.str("password").isEmpty()) throw Refusal(400, "请输入密码")
        if (b.str("password") != b.str("passwordConfirm")) throw Refusal(400, "两次输入的密码不一致")
    }

    /** A code sent for reset (type "2") serves only lookpass; one sent with type "1" serves the other calls. */
    private fun useCode(mobile: String, yzm: String, type: String = "1") {
        if (yzm.isEmpty() || smsCodes[mobile] != yzm || smsTypes[mobile] != type) throw Refusal(400, "短信验证码错误")
        smsCodes.remove(mobile)
    }

    private fun order(user: Account, b: JsonObject): Order {
        val pack = packs.find { it.tid.toString() == b.str("tid") } ?: throw Refusal(400, "套餐不存在")
        return Order(newId(), user, pack).also { orders[it.tradeNo] = it }
    }

    private fun speed(b: JsonObject): Double = b.str("speed").toDoubleOrNull() ?: 1.0

    /** Runs [work] in the background and pushes its result, or {"error"}, on the cid's socket; null (cancelled) pushes nothing. */
    private fun job(user: Account, cid: String, work: () -> Map<String, String>?): String {
        if (refuseJobs) throw Refusal(402, "余额不足，请充值后再试")
        val socket = sockets[cid] ?: throw Refusal(400, "连接已断开，请重试")
        Thread {
            val result = try { work() } catch (e: IOException) { mapOf("error" to "合成失败：${e.message}") }
            if (result != null) socket.send(gson.toJson(result))
        }.start()
        return "{}"
    }

    /** Renders [text] with espeak-ng into filesDir/[name] and answers its URL; null when the user's stopSynthesis ended it. */
    private fun speak(user: Account?, voice: String, pitch: Int?, speed: Double, text: String, name: String): String? {
        val cmd = mutableListOf("espeak-ng", "-v", voice, "-s", (175 * speed).toInt().coerceIn(80, 450).toString(), "-w", File(filesDir, name).path, "--stdin")
        if (pitch != null) cmd += listOf("-p", pitch.toString())
        val process = ProcessBuilder(cmd).redirectErrorStream(true).start()
        val mine = user?.let { running.getOrPut(it) { ConcurrentHashMap.newKeySet() }.apply { add(process) } }
        val output = runCatching {
            process.outputStream.use { it.write(text.toByteArray()) }
            String(process.inputStream.readBytes())
        }
        val exit = process.waitFor()
        if (mine != null && !mine.remove(process)) return null
        if (exit != 0 || output.isFailure) throw IOException("espeak-ng: ${output.getOrNull() ?: output.exceptionOrNull()}")
        return files + name
    }

    private fun file(name: String): MockResponse {
        presets.find { "hot_${it.id}.wav" == name }?.let { p ->
            synchronized(p) { if (!File(filesDir, name).exists()) speak(null, p.voice, null, 1.0, p.sample, name) }
        }
        val file = File(filesDir, name)
        if (name.contains("/") || !file.isFile) return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", if (name.endsWith(".wav")) "audio/wav" else "application/octet-stream")
            .setBody(Buffer().write(file.readBytes()))
    }

    /**
     * The sample's pitch on espeak-ng's 0..99 scale: the median over voiced 40 ms frames of a 16-bit PCM WAV of the
     * first autocorrelation peak between 60 and 400 Hz; 50, espeak-ng's default, when there is none.
     */
    private fun pitchOf(wav: ByteArray): Int {
        val buf = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        val channels = buf.getShort(22).toInt().coerceAtLeast(1)
        val rate = buf.getInt(24)
        if (buf.getShort(34).toInt() != 16 || rate <= 0) return 50
        var pos = 12
        while (pos + 8 <= wav.size && String(wav, pos, 4) != "data") pos += 8 + buf.getInt(pos + 4)
        val start = pos + 8
        if (start >= wav.size) return 50
        val x = DoubleArray((wav.size - start) / (2 * channels)) { buf.getShort(start + it * 2 * channels).toDouble() }
        val frame = rate / 25
        val lags = rate / 400..rate / 60
        val pitches = mutableListOf<Double>()
        for (f in 0 until x.size - frame - lags.last step frame) {
            val energy = (f until f + frame).sumOf { x[it] * x[it] }
            if (energy / frame < 250_000) continue
            val c = lags.map { l -> (f until f + frame).sumOf { x[it] * x[it + l] } }
            val max = c.max()
            if (max < 0.3 * energy) continue
            val i = c.indices.firstOrNull { it > 0 && it < c.size - 1 && c[it] >= 0.85 * max && c[it] >= c[it - 1] && c[it] >= c[it + 1] } ?: continue
            pitches += rate.toDouble() / (lags.first + i)
        }
        if (pitches.isEmpty()) return 50
        val hz = pitches.sorted()[pitches.size / 2]
        return ((hz - PITCH_0_HZ) * 99 / (PITCH_99_HZ - PITCH_0_HZ)).toInt().coerceIn(0, 99)
    }

    private inner class Socket(private val token: String?) : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            if (tokens[token ?: ""] == null) {
                webSocket.send(gson.toJson(mapOf("error" to "请先登录")))
                return
            }
            if (JsonParser.parseString(text).asJsonObject.str("type") == "1") {
                val cid = newId()
                sockets[cid] = webSocket
                webSocket.send(gson.toJson(mapOf("cid" to cid)))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets.values.removeIf { it === webSocket }
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets.values.removeIf { it === webSocket }
        }
    }

    companion object {
        private const val CLONE_VOICE = "cmn"
        private const val ZH_SAMPLE = "你好，欢迎使用声音克隆，我可以为你朗读任何文字。"
        private const val EN_SAMPLE = "Hello, welcome to voice cloning. I can read any text for you."
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        private const val WECHAT_PARTNER_ID = "YOUR_WECHAT_PARTNER_ID"
        // espeak-ng's cmn voice as pitchOf measures it: about 96 Hz at -p 50 and 164 Hz at -p 99, on a line through 27 Hz at -p 0
        private const val PITCH_0_HZ = 27.0
        private const val PITCH_99_HZ = 164.0

        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer()
            server.start(args.firstOrNull()?.toInt() ?: 8090)
            println("Backend stand-in at http://${server.hostPort}/ (files in ${server.filesDir})")
            Thread.currentThread().join()
        }
    }
}
