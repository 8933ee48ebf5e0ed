/*
 * Exercises the Mine tab's side jobs, which are the update check, the agreement pages, the contact
 * link and bug-info sharing, through real screens against the shared TestServer. mineTab logs in,
 * opens MainActivity and waits for the balance refresh before handing back the fragment. Started
 * activities are read from the application's shadow and then opened through the Screens rule where
 * their content is checked. Server settings changed for a test are put back in finally, and the
 * share test relies on an ffmpeg binary on the host to make its input audio.
 */
package com.zenleria.voiceclone.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.Screens
import com.zenleria.voiceclone.TestServer
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.server.BackendServer
import com.zenleria.voiceclone.ui.activity.ContactUsActivity
import com.zenleria.voiceclone.ui.activity.LogoffUserActivity
import com.zenleria.voiceclone.ui.activity.MainActivity
import com.zenleria.voiceclone.ui.activity.UpdateActivity
import com.zenleria.voiceclone.ui.activity.WebActivity
import com.zenleria.voiceclone.ui.fragment.MineFragment
import com.zenleria.voiceclone.lastToast
import com.zenleria.voiceclone.loggedIn
import com.zenleria.voiceclone.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import com.garlator.lib_base.R as LibR

/** Update check, agreements, contact and "share bug info", from the real Mine tab. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    /**
     * A getter, so each use reads TestServer.server again.
     */
    private val server get() = TestServer.server
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val screens = Screens()

    @Before
    fun startServer() {
        // Evaluates TestServer.server before each test so its setup never happens partway through
        // a tap.
        server
    }

    /**
     * Each call removes the intent it returns from the queue, so two calls give two different
     * starts and a call on an empty queue gives null.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /** Logs in, opens the main screen and switches to the Mine tab once its balance refresh is back. */
    private fun mineTab(): MineFragment {
        loggedIn()
        val main = screens.open(MainActivity::class.java)
        main.mBinding.bottomNavigationView.selectedItemId = R.id.menu_mine
        // Any non-empty balance shows that the Mine tab's refresh came back, after which the
        // fragment is settled.
        waitFor { UserManager.getBeans().isNotEmpty() }
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    private fun title(activity: Activity) = activity.findViewById<TextView>(R.id.tv_title).text.toString()

    @Test
    fun aNewerVersionOpensTheUpdateScreenAtStartAndFromTheMineTab() {
        // A release with a higher version code than the app makes the start-up check find an
        // update; it is cleared in finally because the server is shared.
        server.latest = BackendServer.Release(2, "1.1", "修复已知问题")
        try {
            val mine = mineTab()
            // The start-up check answers asynchronously, so the update screen may not have been
            // started yet when the tab is ready.
            waitFor { shadowOf(app).peekNextStartedActivity() != null }
            val atStart = next()
            assertEquals(UpdateActivity::class.java.name, atStart.component!!.className)
            val update = screens.open(UpdateActivity::class.java, atStart)
            // The screen puts a V before the release's version name, so "1.1" is shown as "V1.1".
            assertEquals("V1.1", update.findViewById<TextView>(R.id.tv_version).text.toString())
            assertEquals("修复已知问题", update.findViewById<TextView>(R.id.tv_content).text.toString())

            // The same check run from the Mine tab starts the update screen a second time.
            mine.mBinding.upviewsionLl.performClick()
            waitFor { shadowOf(app).peekNextStartedActivity() != null }

            assertEquals(UpdateActivity::class.java.name, next().component!!.className)
        } finally {
            server.latest = null
        }
    }

    @Test
    fun withNoNewerVersionTheStartOpensNothingAndTheMineTabSaysSo() {
        val mine = mineTab()
        // Reading uPdataBean throws until the start-up check has answered, so success here means
        // the check is done.
        waitFor { runCatching { (mine.requireActivity() as MainActivity).mViewModel.uPdataBean }.isSuccess }
        // No update was found, so start-up opened nothing.
        assertNull(shadowOf(app).peekNextStartedActivity())

        mine.mBinding.upviewsionLl.performClick()

        // When there is no update, the Mine tab answers with a dialog holding the not_updata text
        // instead of a new screen.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(LibR.id.dialog_msg)?.text == app.getString(R.string.not_updata) }
    }

    @Test
    fun agreementPagesOpenFromTheMineTabAndTheLogoffLink() {
        val mine = mineTab()

        mine.mBinding.userAgrLl.performClick()
        val service = screens.open(WebActivity::class.java, next())
        mine.mBinding.privAgrLl.performClick()
        val privacy = screens.open(WebActivity::class.java, next())
        // The logoff screen is opened directly; its agreement link is the one clickable span
        // inside the checkbox text.
        val logoff = screens.open(LogoffUserActivity::class.java)
        (logoff.mBinding.rbLoginAgre.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
            .onClick(logoff.mBinding.rbLoginAgre)
        // The span click starts a WebActivity of its own, with the logoff terms.
        val logoffTerms = screens.open(WebActivity::class.java, next())

        assertEquals(app.getString(R.string.rjfwxy), title(service))
        assertEquals(app.getString(R.string.rjyszc), title(privacy))
        assertEquals(app.getString(R.string.logoff_xieyi), title(logoffTerms))
        // The privacy page loads a bundled asset rather than a remote address.
        assertEquals("file:///android_asset/agreement_1.html", shadowOf(privacy.findViewById<WebView>(R.id.wv_tl)).lastLoadedUrl)
    }

    @Test
    fun contactOpensItsLinkOrSaysWechatIsMissing() {
        val mine = mineTab()
        mine.mBinding.contactLl.performClick()
        val contact = screens.open(ContactUsActivity::class.java, next())

        // Until something can resolve the link, the screen toasts that WeChat is missing.
        contact.mBinding.contactLl.performClick()
        assertEquals("未安装微信客户端", lastToast())

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER"))
        // Registering a resolver for this exact intent makes it resolvable, which changes what the
        // next tap does.
        shadowOf(app.packageManager).addResolveInfoForIntent(link, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "org.example.browser.Main" }
        })
        contact.mBinding.contactLl.performClick()

        // Once resolvable, the tap starts an ACTION_VIEW with the same address.
        assertEquals(link.data, next().data)
    }

    @Test
    fun shareBugInfoMakesTheVideoWithFfmpegAndSharesIt() {
        val sdcard = Environment.getExternalStorageDirectory()
        // The share job writes output.mp4 into DCIM, so the folder has to exist first.
        File(sdcard, "DCIM").mkdirs()
        // Needs ffmpeg on the host PATH; it makes one second of a 440 Hz tone as temp.wav on the
        // shadow external storage, which the share job reads.
        val tone = ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=1", "$sdcard/temp.wav")
        // Draining the merged output keeps the process from blocking on a full pipe; exit code 0
        // means the file was written.
        assertEquals(0, tone.redirectErrorStream(true).start().apply { inputStream.readBytes() }.waitFor())
        val mine = mineTab()

        mine.mBinding.sharedBugInfoLl.performClick()
        // Video encoding takes real time, so the wait is raised to 60000 ms.
        waitFor(60000) { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }

        // The chooser wraps the actual send intent in EXTRA_INTENT.
        val send = next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!.endsWith("/DCIM/output.mp4"))
        assertTrue(File(sdcard, "DCIM/output.mp4").length() > 0)
    }
}
