package com.zenleria.voiceclone

import com.zenleria.voiceclone.server.BackendServer

/**
 * The backend stand-in, started once per test class loader; the app's IpManager setting points at it
 * before the app's first request (RetrofitManager keeps the address it reads first).
 */
object TestServer {
    val server: BackendServer by lazy {
        BackendServer().also {
            it.start()
            System.setProperty("voiceclone.server", it.hostPort)
        }
    }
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
