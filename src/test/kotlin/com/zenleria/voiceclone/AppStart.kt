/*
 * Walks the first launch from end to end. The launch intent's component is resolved by class name
 * and must be SplashActivity. Tapping confirm in the agreement dialog must store the agreement in
 * MMKV, start MainActivity and finish the splash. MainActivity is then built from that same intent
 * and polled with waitFor until MainFragment is resumed. After that its window is rendered into a
 * bitmap.
 */
package com.zenleria.voiceclone

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.garlator.lib_base.utils.MMKVUtils
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.ui.activity.MainActivity
import com.zenleria.voiceclone.ui.activity.SplashActivity
import com.zenleria.voiceclone.ui.fragment.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as a first launch: the launcher activity with the real App, the agreement dialog accepted,
 * through the splash requests to the main screen, which is drawn to target/start-screen.png.
 * Run with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Before
    fun startServer() {
        // Touching TestServer.server starts the shared backend and points the app at it before any
        // request is sent.
        TestServer.server
    }

    @Test
    fun firstLaunchAcceptsTheAgreementAndReachesTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // Reading the launcher from the manifest, rather than naming SplashActivity, also checks
        // which activity the app starts with.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        assertEquals(SplashActivity::class.java, launcher)
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()

        // The agreement dialog is the latest one the splash has shown, and confirming it is what
        // lets start-up go on.
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.garlator.lib_base.R.id.dialog_confirm_btn).performClick()
        // The splash starts MainActivity only after its requests answer on other threads, so
        // waitFor keeps idling the looper until an activity has been queued.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(MMKVUtils.getBooble("UserAgreement"))

        // Built from the splash's own intent, so MainActivity receives the same extras.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitFor { (main.supportFragmentManager.findFragmentById(R.id.fl_container) as? MainFragment)?.isResumed == true }
        // The home tab must be the item selected in the bottom navigation.
        assertEquals(R.id.menu_main, main.mBinding.bottomNavigationView.selectedItemId)

        val screen = main.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // More than 10 distinct colours shows the screen really drew content, not a blank or
        // single-colour window.
        assertTrue(pixels.distinct().size > 10)
        val png = File("target/start-screen.png")
        // Written at full PNG quality; the path is relative to the directory the test runs in.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start screen saved to ${png.absolutePath}")
    }
}
