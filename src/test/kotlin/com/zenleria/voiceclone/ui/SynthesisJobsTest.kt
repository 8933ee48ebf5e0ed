/*
 * Runs text-to-speech end to end against the shared TestServer: choosing preset voices, reading
 * text with a preset or a cloned voice, cancelling a job, adjusting speed, volume and intonation,
 * and saving as WAV or MP4. setUp logs in and makes external storage usable, and helpers build the
 * home tab or the cloned-voice screen and wait until the save button appears, which marks a
 * finished reading. Results are checked through the cached WAV files, the URI the PlayerView's
 * player is playing and the files in the app-named folder on external storage. Adjustments run
 * ffmpeg off the main thread, so tests wait for a new player rather than checking right after a
 * tap.
 */
package com.zenleria.voiceclone.ui

import android.Manifest
import android.app.Activity
import android.media.MediaFormat
import android.os.Environment
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.garlator.lib_base.ext.mLoadingDialog
import com.garlator.lib_base.utils.MMKVUtils
import com.garlator.lib_base.widgets.CustomSeekBar
import com.google.android.exoplayer2.ui.PlayerView
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.TestServer
import com.zenleria.voiceclone.server.BackendServer
import com.zenleria.voiceclone.ui.activity.CreateReadingActivity
import com.zenleria.voiceclone.ui.activity.HotVoiceListActicity
import com.zenleria.voiceclone.ui.activity.MainActivity
import com.zenleria.voiceclone.ui.fragment.MainFragment
import com.zenleria.voiceclone.utils.AudioToVideoUtils
import com.zenleria.voiceclone.loggedIn
import com.zenleria.voiceclone.released
import com.zenleria.voiceclone.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File
import com.garlator.lib_base.R as LibR

/** Preset voices, reading text with a preset or cloned voice, adjusting and saving the result. */
@RunWith(RobolectricTestRunner::class)
class SynthesisJobsTest {

    /**
     * A getter, so each use reads TestServer.server again.
     */
    private val server get() = TestServer.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The same text is read in every test, so file sizes can be compared between runs.
     */
    private val text = "今天天气很好，我们一起去公园散步吧。"
    /**
     * Set in setUp and used by readWithClone to add a voice to this account.
     */
    private lateinit var phone: String

    @Before
    fun setUp() {
        // Evaluates TestServer.server before anything is sent to it.
        server
        mLoadingDialog = null // lib_base's one loading dialog is a static: none is left from an earlier test's activity
        // Environment.isExternalStorageManager() reads the first external dir and the all-files permission
        ShadowEnvironment.addExternalDir("emulated")
        // Without both the external dir and this permission the storage check fails and the
        // screens stop before synthesis.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Each test starts logged in with a new account.
        phone = loggedIn()
    }

    private fun mainFragment(): MainFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home tab is looked up by its tag, so the tag must match the one MainActivity uses.
        return activity.supportFragmentManager.findFragmentByTag("HomeFragment") as MainFragment
    }

    private fun cache(name: String) = File(app.externalCacheDir, name)

    /**
     * Kotlin's toString on a null URI gives the text "null", so with no player this returns "null"
     * rather than throwing.
     */
    private fun playing(view: PlayerView) = view.player?.currentMediaItem?.localConfiguration?.uri.toString()

    /** The platform's media extractor reads the WAV's header; Robolectric's is told the sample rate the header holds. */
    private fun describeWav(file: File) {
        // A WAV header keeps the sample rate little-endian at byte 24; three bytes suffice for
        // common rates, e.g. 16000 is 0x80 0x3E 0x00.
        val rate = file.readBytes().let { (it[24].toInt() and 0xff) or ((it[25].toInt() and 0xff) shl 8) or ((it[26].toInt() and 0xff) shl 16) }
        // Registers one mono raw-audio track at that rate with no sample data, enough for code
        // that only reads the format.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.path), MediaFormat.createAudioFormat("audio/raw", rate, 1), ByteArray(0))
    }

    /** Moves the slider of the bottom dialog that [row] opens to [value] and confirms. */
    private fun adjust(row: View, value: Float) {
        row.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // setDefaultValue places the slider at value, as if a user had dragged it there.
        dialog.findViewById<CustomSeekBar>(LibR.id.seekbar).setDefaultValue(value)
        dialog.findViewById<View>(LibR.id.dialog_confirm_btn).performClick()
    }

    /** Picks WAV or MP4 in the save dialog and confirms. */
    private fun saveAs(saveBtn: View, mp4: Boolean) {
        saveBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // WAV is picked unless the MP4 button is ticked, so the default path needs no tap.
        if (mp4) dialog.findViewById<RadioButton>(LibR.id.mp4_rb).isChecked = true
        dialog.findViewById<View>(LibR.id.dialog_confirm_btn).performClick()
    }

    /**
     * Saved files go to a folder named after the app, and orEmpty covers listFiles returning null
     * when the folder does not exist yet.
     */
    private fun savedFiles(ext: String) = File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name))
        .listFiles { f -> f.name.endsWith(ext) }.orEmpty()

    /** Reads [text] with the preset voice 101 in the home tab until playback is ready. */
    private fun readWithPreset(): MainFragment {
        // The choice has to be in MMKV before the fragment is built, because that is when the home
        // tab reads it.
        MMKVUtils.saveString("wav_id", "101")
        MMKVUtils.saveString("wav_name", "沉稳男声")
        val fragment = mainFragment()
        fragment.mBinding.etContent.setText(text)
        fragment.mBinding.createAudioBtn.performClick()
        // The save button only becomes visible once a reading has finished and is ready to play.
        waitFor { fragment.mBinding.saveBtn.visibility == View.VISIBLE }
        return fragment
    }

    @Test
    fun browseSearchPreviewAndPickPresetVoice() {
        val main = mainFragment()
        main.mBinding.hotVoiceRl1.performClick()
        // The voice list is started for a result, and this intent is used both to build it and to
        // hand its answer back.
        val request = shadowOf(main.requireActivity()).nextStartedActivityForResult.intent
        val list = Robolectric.buildActivity(HotVoiceListActicity::class.java, request).setup().get()
        // Three rows means the preset list has come back from the server.
        waitFor { list.mBinding.twoRv.childCount == 3 }
        assertEquals("沉稳男声", list.mBinding.twoRv.getChildAt(0).findViewById<TextView>(R.id.name_tv).text)
        list.mBinding.twoRv.getChildAt(0).findViewById<View>(R.id.play_ll).performClick()
        // Kept so the test can check that starting a second preview releases it.
        val firstPreview = list.mBinding.playerView.player!!

        list.mBinding.searchEt.setText("粤语女")
        waitFor { list.mBinding.searchResultRv.childCount == 1 }
        val row = list.mBinding.searchResultRv.getChildAt(0)
        row.findViewById<View>(R.id.play_ll).performClick()
        // The search result previews its own audio from the server's files.
        assertTrue(playing(list.mBinding.playerView).endsWith("/files/hot_202.wav"))
        // Starting a new preview releases the earlier player instead of leaving it running.
        assertTrue(released(firstPreview))
        // The row that is playing switches its label to stop.
        assertEquals(list.getString(R.string.stop), row.findViewById<TextView>(R.id.play_tv).text)

        row.performClick()
        assertTrue(list.isFinishing)
        // The two activities are built separately, so the list's result has to be passed to the
        // caller by hand.
        shadowOf(main.requireActivity()).receiveResult(request, Activity.RESULT_OK, shadowOf(list).resultIntent)
        assertEquals("粤语女声", main.mBinding.hotVoiceTv1.text)
        // The pick is stored under wav_id, where the next reading looks for it.
        assertEquals("202", MMKVUtils.getString("wav_id"))
    }

    @Test
    fun readTextWithPresetVoice() {
        val fragment = readWithPreset()

        // A canonical WAV header is 44 bytes, so anything longer holds audio samples.
        assertTrue(cache("temp.wav").length() > 44)
        // The home tab plays its own reading, and the path it stores is the URI the player is
        // playing.
        assertEquals(fragment.mViewModel.audo_path, playing(fragment.mBinding.playerView))
        assertTrue(fragment.mBinding.playerView.player!!.playWhenReady)
    }

    @Test
    fun cancelRunningSynthesis() {
        MMKVUtils.saveString("wav_id", "102")
        MMKVUtils.saveString("wav_name", "温柔女声")
        val fragment = mainFragment()
        // Twenty copies of the text make the job run long enough to be cancelled while it is still
        // going.
        fragment.mBinding.etContent.setText(text.repeat(20))
        fragment.mBinding.createAudioBtn.performClick()
        // The reply carrying cid shows the job has been accepted and is running.
        waitFor { fragment.request_message.contains("cid") }

        // Cancelling takes two taps: one on the loading dialog and one to confirm.
        fragment.loadingDialog!!.findViewById<View>(R.id.loading_cancle).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_cancle_btn).performClick()
        // The shared loading dialog is cleared once the cancel has been handled.
        waitFor { mLoadingDialog == null }
        val end = System.currentTimeMillis() + 3000 // longer than the whole job takes and the button's double-tap guard
        waitFor { System.currentTimeMillis() > end }

        // Even after the job would have finished, nothing from it comes back: no dialog, no
        // temp.wav and no save button.
        assertFalse(fragment.loadingDialog!!.isShowing)
        assertFalse(cache("temp.wav").exists())
        assertEquals(View.GONE, fragment.mBinding.saveBtn.visibility)

        // A cancelled job does not block the next one.
        fragment.mBinding.createAudioBtn.performClick()
        waitFor { fragment.mBinding.saveBtn.visibility == View.VISIBLE }
    }

    @Test
    fun adjustSpeedAndVolumeInHomeTab() {
        val fragment = readWithPreset()
        // Adjusting reads the WAV's format through the platform extractor, so Robolectric's
        // extractor must know the file first.
        describeWav(cache("temp.wav"))
        val view = fragment.mBinding.playerView
        val read = view.player!!

        // ffmpeg runs off the main thread: the screen has not changed when the tap returns
        adjust(fragment.mBinding.speechRateRl, 2.0f)
        // Right after the tap the old player is still in place, because ffmpeg has not finished.
        assertSame(read, view.player)
        waitFor { playing(view).endsWith("temp1.wav") }
        // The previous player is released once the adjusted audio takes over.
        assertTrue(released(read))
        val fast = cache("temp1.wav").readBytes()
        // At speed 2.0 the samples roughly halve, e.g. a 100000-byte reading must come out under
        // 60000 bytes.
        assertTrue(fast.size < cache("temp.wav").length() * 0.6)

        val before = view.player
        adjust(fragment.mBinding.volumeRl, 0.5f)
        assertSame(before, view.player)
        waitFor { view.player !== before }
        val quieter = cache("temp1.wav").readBytes()
        // A volume change keeps the length but changes the samples.
        assertEquals(fast.size, quieter.size)
        assertFalse(fast.contentEquals(quieter))

        val louder = view.player
        adjust(fragment.mBinding.intonationRl, 1.5f)
        // Intonation, too, swaps the player only after processing ends.
        assertSame(louder, view.player)
        waitFor { view.player !== louder }
    }

    @Test
    fun saveHomeTabResultAsVideo() {
        // a video job that failed before (its audio is missing) leaves this save its own files
        var failed = false
        // The input WAV does not exist, so this job can only fail.
        AudioToVideoUtils.getInstance(app, cache("missing.wav").path, cache("failed.mp4").path, object : AudioToVideoUtils.AudioToVideoCallback {
            override fun onSuccess(successMessage: String) {}
            override fun onProgress(progress: Int) {}
            override fun onFail(errorMsg: String?) { failed = true }
        })!!.imageToVideo()
        // Failure is reported from the conversion, which can take a while, hence 60000 ms.
        waitFor(60000) { failed }
        val fragment = readWithPreset()

        saveAs(fragment.mBinding.saveBtn, mp4 = true)
        // The save flow reports completion through a dialog message, and encoding a video can take
        // up to a minute.
        waitFor(60000) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(LibR.id.dialog_msg)?.text?.contains("视频保存完成") == true }

        // Exactly one MP4 means the failed job left nothing in the save folder.
        val video = savedFiles(".mp4").single()
        // Saved files start with the voice's name followed by a dash.
        assertTrue(video.name.startsWith("沉稳男声-"))
        assertTrue(video.length() > 0)
        // Saving removes the temporary reading.
        assertFalse(cache("temp.wav").exists())
    }

    /** Reads [text] with a cloned voice of this account, opened from My voices. */
    private fun readWithClone(): CreateReadingActivity {
        // The account on the server is given a cloned voice v1, which the reading screen then
        // uses.
        server.account(phone)!!.voices["v1"] = BackendServer.Voice("v1", 60, "我的声音")
        // A bare activity serves only as the caller for launch, so its started intent can be
        // taken.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CreateReadingActivity.launch(from, "v1", "我的声音")
        val activity = Robolectric.buildActivity(CreateReadingActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        activity.mBinding.etContent.setText(text)
        activity.mBinding.createAudioBtn.performClick()
        waitFor { activity.mBinding.saveBtn.visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun readTextWithClonedVoice() {
        val activity = readWithClone()

        assertTrue(activity.crTempWav.length() > 44)
        // A cloned reading plays from the server's files URL, while the preset reading plays a
        // local file.
        assertTrue(activity.mViewModel.audo_path.startsWith("http://${server.hostPort}/files/"))
        assertEquals(activity.mViewModel.audo_path, playing(activity.mBinding.playerView))
    }

    @Test
    fun adjustIntonationOfClonedReading() {
        val activity = readWithClone()
        // Registered so the adjustment can read the cloned reading's format.
        describeWav(activity.crTempWav)

        val read = activity.mBinding.playerView.player!!
        adjust(activity.mBinding.intonationRl, 1.5f)
        // The cloned screen writes adjusted audio to crTemp1.wav and plays it.
        waitFor { playing(activity.mBinding.playerView).endsWith("crTemp1.wav") }
        assertTrue(released(read))
        // The chosen intonation is kept on the activity after the adjustment.
        assertEquals(1.5f, activity.tempIntonation)
        assertTrue(activity.crTempWav1.length() > 44)
    }

    @Test
    fun saveClonedReadingAsWav() {
        val activity = readWithClone()

        saveAs(activity.mBinding.saveBtn, mp4 = false)

        // A WAV save is named after the cloned voice, followed by a dash.
        assertTrue(savedFiles(".wav").single().name.startsWith("我的声音-"))
        assertFalse(activity.crTempWav.exists())
        // After saving, the temporary file is gone and the save button hides until the next
        // reading.
        assertEquals(View.GONE, activity.mBinding.saveBtn.visibility)
    }
}
