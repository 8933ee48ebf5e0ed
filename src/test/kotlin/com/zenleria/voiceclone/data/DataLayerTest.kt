/*
 * Exercises requests through the app's own models: a login against the shared server, a refused
 * registration, a refusal with an AES-encrypted message from a MockWebServer, and the config
 * request. Every test first touches TestServer.server so that requests go to this sandbox's
 * server. waitFor then idles the looper until the model's state changes.
 */
package com.zenleria.voiceclone.data

import com.garlator.lib_base.base.ApiException
import com.zenleria.voiceclone.TestServer
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.base.Common
import com.zenleria.voiceclone.http.RetrofitManager
import com.zenleria.voiceclone.ui.model.FindPasswordModel
import com.zenleria.voiceclone.ui.model.SplashModel
import com.zenleria.voiceclone.utils.AesUtil
import com.zenleria.voiceclone.loggedIn
import com.zenleria.voiceclone.newPhone
import com.zenleria.voiceclone.waitFor
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The request protocol the jobs rest on, through the app's own view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @Before
    fun startServer() {
        TestServer.server
    }

    @Test
    fun loginComesBackDecryptedAsAUserWithAToken() {
        val phone = loggedIn()

        // The logged-in user reaches the app-wide view model, and its token must equal the one
        // UserManager holds.
        val user = App.appViewModel.userEvent.value!!
        assertEquals(phone, user.mobile)
        assertTrue(user.token.isNotEmpty())
        assertEquals(user.token, UserManager.token)
    }

    @Test
    fun aRefusedRequestReachesTheModelAsApiExceptionWithTheServersText() {
        val model = FindPasswordModel()
        // "000000" is not the SMS code the server issued, so the registration is refused with code
        // 400.
        model.register(newPhone(), "000000", "secret1", "secret1")
        waitFor { model.exception.value != null }

        val error = model.exception.value as ApiException
        assertEquals(400, error.code)
        // The server's text is passed as the assertion message, so a failure shows what actually
        // arrived.
        assertTrue(error.msg, error.msg.contains("短信验证码错误"))
    }

    @Test
    fun aRefusalWhoseMessageIsPlainTextReachesTheCallerAsApiException() {
        MockWebServer().use { backend ->
            val message = AesUtil.encrypt("服务器维护中")
            backend.enqueue(MockResponse().setResponseCode(503).setBody("""{"code":503,"message":"$message"}"""))
            // The service is built for this mock server's address rather than the shared one.
            val service = RetrofitManager.getService(ApiService::class.java, backend.url("/").toString())

            // runCatching captures the exception that the call throws for the 503 response.
            val error = runCatching { runBlocking { service.post("login", RetrofitManager.encReqBody("{}"), "1") } }.exceptionOrNull()

            assertEquals("服务器维护中", (error as ApiException).msg)
        }
    }

    @Test
    fun configInfoIsStoredAndReadByCommon() {
        val server = TestServer.server
        // Raised before fetching the config and restored in finally, so later tests on the shared
        // server see 800 again.
        server.inputLimit = 1200
        try {
            var done = false
            SplashModel().getConfigInfo { done = true }
            waitFor { done }
        } finally {
            server.inputLimit = 800
        }

        // Common must read back what the config request stored.
        assertEquals(1200, Common.inputLen)
        assertEquals(server.exampleTexts, Common.exampleArr.toList())
    }
}
