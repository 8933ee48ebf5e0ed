/*
 * Checks BaseViewModel's two request helpers under Robolectric. handleRequest runs its block only
 * for code 200 and otherwise hands the whole response to errorResponse. launch hands whatever its
 * block throws to exception. Each test idles the main looper after the call, so any work the
 * helpers queued on the main thread has run before the assertions read the LiveData values.
 */
package com.garlator.lib_base.ext

import android.os.Looper
import com.garlator.lib_base.BaseApp
import com.garlator.lib_base.base.ApiException
import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.data.bean.ApiResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class BaseViewModelExtTest {

    private class TestViewModel : BaseViewModel() {
        /**
         * Empty start: the tests only exercise the request helpers.
         */
        override fun start() {}
    }

    /**
     * JUnit builds a new instance of the class for each test method, so every test gets a fresh
     * view model with no leftover errors.
     */
    private val viewModel = TestViewModel()

    @Test
    fun handleRequestRunsTheBlockOnCode200() {
        var data: String? = null
        // runBlocking makes the test wait until handleRequest has returned before it idles the
        // looper.
        runBlocking { viewModel.handleRequest(ApiResponse(200, "ok", "payload")) { data = it.data } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("payload", data)
        assertNull(viewModel.errorResponse.value)
    }

    @Test
    fun handleRequestPostsAnyOtherCodeToErrorResponse() {
        // Any code other than 200 counts as a refusal; here it is 400.
        val response = ApiResponse(400, "请先登录", "")
        var ran = false
        runBlocking { viewModel.handleRequest(response) { ran = true } }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(ran)
        // assertSame: the very response object must be forwarded, not a rebuilt one.
        assertSame(response, viewModel.errorResponse.value)
    }

    @Test
    fun launchPostsWhatItsBlockThrowsToException() {
        val error = ApiException(1033, "offline")
        // Called without runBlocking; the thrown ApiException must end up in exception and leave
        // errorResponse untouched.
        viewModel.launch { throw error }
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(error, viewModel.exception.value)
        assertNull(viewModel.errorResponse.value)
    }
}
