package com.zenleria.voiceclone

import com.zenleria.voiceclone.server.BackendServer

/**
 * The backend stand-in, started once per test class loader (Robolectric sandbox). Each access points the app's IpManager
 * setting at this loader's server, since another sandbox may have pointed it at its own (RetrofitManager keeps the
 * address it reads first).
 */
object TestServer {
    private val instance: BackendServer by lazy { BackendServer().also { it.start() } }

    val server: BackendServer
        get() = instance.also { System.setProperty("voiceclone.server", it.hostPort) }
}

/** Runs the main looper until [done] holds: requests finish on OkHttp's threads and resume on the main thread. */
fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
