package com.zenleria.voiceclone

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.server.BackendServer
import com.zenleria.voiceclone.ui.model.LoginModel
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random
import com.garlator.lib_base.R as LibR

/**
 * The backend stand-in, started once per test class loader (Robolectric sandbox). Each access points the app's IpManager
 * setting at this loader's server, since another sandbox may have pointed it at its own (RetrofitManager keeps the
 * address it reads first).
 */
object TestServer {
    /**
     * lazy gives one server per class loader. Each Robolectric sandbox loads its own copy of this
     * object.
     */
    private val instance: BackendServer by lazy { BackendServer().also { it.start() } }

    /**
     * The property is set on every access, not only the first, because system properties are
     * shared by every sandbox in the JVM.
     */
    val server: BackendServer
        get() = instance.also { System.setProperty("voiceclone.server", it.hostPort) }
}

/**
 * Runs the main looper until [done] holds: requests finish on OkHttp's threads and resume on the main thread.
 * The looper clock moves on with real time, as ExoPlayer's playback thread waits on it between its steps.
 */
fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idleFor moves the looper clock on, so delayed posts become due and run, not only the
        // ones already due.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (done()) return
        // The deadline is checked after done(), so a condition that holds exactly at the deadline
        // still passes.
        check(System.currentTimeMillis() < end) { "timed out" }
        // The real sleep gives OkHttp and player threads time to post their results between looper
        // turns.
        Thread.sleep(20)
    }
}

/** A phone number no other test uses: the server is shared by all tests in a JVM. */
fun newPhone() = "138" + Random.nextInt(10000000, 100000000)

/** An account on the server (set up by [account] before logging in), logged in as LoginModel logs in; returns its phone. */
fun loggedIn(password: String = "pw1234", account: BackendServer.Account.() -> Unit = {}): String {
    val phone = newPhone()
    // The account block runs on the new account before login, so the login sees whatever it set
    // up.
    TestServer.server.addAccount(phone, password).account()
    LoginModel().login(phone, password)
    // The login answers asynchronously, so this waits until UserManager reports the user.
    waitFor { UserManager.isLogin() }
    return phone
}

/** Whether [player] was released, which ExoPlayer 2.19 keeps only in its inner player's private flag. */
fun released(player: com.google.android.exoplayer2.Player): Boolean {
    // This reads private fields named "player" and "playerReleased". If those fields are named
    // differently, getDeclaredField throws NoSuchFieldException.
    val inner = player.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(player)
    return inner.javaClass.getDeclaredField("playerReleased").apply { isAccessible = true }.getBoolean(inner)
}

/** The text of the latest toast, shown in ToastUtil's custom view. */
fun lastToast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(LibR.id.toast_text).text.toString()

/** Opens activities and destroys them after the test, so that they leave EventBus and don't answer the next test's events. */
class Screens : ExternalResource() {
    private val started = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()

    override fun after() {
        // Each teardown is wrapped in runCatching, so one activity that fails to stop does not
        // keep the rest from being destroyed. The calls follow lifecycle order.
        started.forEach { runCatching { it.pause().stop().destroy() } }
    }
}
