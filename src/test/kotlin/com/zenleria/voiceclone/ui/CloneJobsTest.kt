/*
 * Each test logs in a fresh user, then either records through MainActivity or puts voices straight
 * into the server account with plant. Recording goes through Robolectric's ShadowAudioRecord, fed
 * by voice(), so the uploaded wav has a real pitch for the server to measure. Playback checks read
 * the ExoPlayer behind a PlayerView and use released() to see that a player was let go when
 * another clip started.
 */
package com.zenleria.voiceclone.ui

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.TestServer
import com.zenleria.voiceclone.server.BackendServer
import com.zenleria.voiceclone.ui.activity.CloneCompleteActivity
import com.zenleria.voiceclone.ui.activity.MainActivity
import com.zenleria.voiceclone.lastToast
import com.zenleria.voiceclone.loggedIn
import com.zenleria.voiceclone.released
import com.zenleria.voiceclone.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin
import kotlin.random.Random

/** Record and clone a voice, name it, and list, preview, rename and delete it in My voices. */
@RunWith(RobolectricTestRunner::class)
class CloneJobsTest {

    private lateinit var phone: String
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every access re-points the app at this sandbox's server.
     */
    private val server get() = TestServer.server

    @Before
    fun signIn() {
        // Every test starts logged in under a new phone number.
        phone = loggedIn()
    }

    @Test
    fun recordingASampleClonesItAndOpensTheResult() {
        // Recording needs both permissions granted and an external dir to write to.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        // Every recording reads from the generated 150 Hz source.
        ShadowAudioRecord.setSource(voice())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home tab holds the record button, and waitFor gives the fragment time to appear.
        activity.findViewById<View>(R.id.menu_home).performClick()
        waitFor { activity.findViewById<View?>(R.id.start_rec_btn) != null }

        activity.findViewById<View>(R.id.start_rec_btn).performClick()
        // Real time for the audio thread to take samples, since voice() sleeps to keep a real-time
        // pace.
        Thread.sleep(1500)
        // Moves looper time on by 7 seconds while audio keeps arriving on its own thread, then
        // stop is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        activity.findViewById<View>(R.id.stop_rec_btn).performClick()

        var result: Intent? = null
        // Upload and cloning may take long, so the wait allows 60 seconds. Other started intents
        // are taken off the queue and skipped until CloneCompleteActivity's arrives.
        waitFor(60000) {
            result = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == CloneCompleteActivity::class.java.name }
            result != null
        }
        val wavId = result!!.getStringExtra("wav_id")!!
        // the server measured the uploaded sample's 150 Hz buzz (a silent or broken file gives its default 50)
        assertTrue(server.account(phone)!!.voices.getValue(wavId).pitch > 50)
        // The result's audio path must point to the file for the new wav id.
        assertTrue(result!!.getStringExtra("audPath")!!.endsWith("/files/$wavId.wav"))
    }

    @Test
    fun namingTheClonedVoiceSavesItAndReturnsToTheRecordTab() {
        // Planted with an empty name, like a fresh clone before it is named.
        val voice = plant("")
        val activity = Robolectric.buildActivity(CloneCompleteActivity::class.java, cloneResult(voice)).setup().get()

        activity.findViewById<EditText>(R.id.edit_name_et).setText("我的声音")
        activity.findViewById<View>(R.id.save_vioce_btn).performClick()

        waitFor { activity.isFinishing }
        // The name must land on the server's own Voice object.
        assertEquals("我的声音", voice.auName)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The screen returns to MainActivity at nav position 1.
        assertEquals(1, next.getIntExtra("currentNavPosition", -1))
    }

    @Test
    fun theResultClipCanBePlayedAgainAfterItEnds() {
        // A fixed clip from the server, hot_101.wav, serves as the result audio.
        val sample = Intent(app, CloneCompleteActivity::class.java).putExtra("audPath", "http://${server.hostPort}/files/hot_101.wav")
        val activity = Robolectric.buildActivity(CloneCompleteActivity::class.java, sample).setup().get()
        val view = activity.findViewById<PlayerView>(R.id.player_view)
        // Kept to check that playing again swaps in a new player and releases this one.
        val first = view.player!!

        activity.findViewById<View>(R.id.play_chinese_btn).performClick()
        // Waits up to 30 seconds for the view to hold a different player.
        waitFor(30000) { view.player !== first }

        assertTrue(released(first))
        assertTrue(view.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/files/hot_101.wav"))
    }

    @Test
    fun savingWithoutANameAsksForOne() {
        val voice = plant("")
        val activity = Robolectric.buildActivity(CloneCompleteActivity::class.java, cloneResult(voice)).setup().get()

        activity.findViewById<View>(R.id.save_vioce_btn).performClick()

        // Saving with no name only shows the give_a_name toast, and the screen stays open.
        assertEquals(app.getString(R.string.give_a_name), lastToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun myVoicesListsTheClonedVoicesAndPreviewsOne() {
        plant("早安")
        val evening = plant("晚安")
        // Two planted voices give three tiles: the voices follow position 0 in the order they were
        // planted, so 晚安 sits at position 2.
        val (activity, recycler) = openMyVoices(3)
        val tile = tile(recycler, 2)
        assertEquals("晚安", tile.findViewById<TextView>(R.id.voice_index_tv).text.toString())

        tile.performClick()

        val player = activity.findViewById<PlayerView>(R.id.player_view).player!!
        // Tapping a tile previews that voice's file from the server and starts playing at once.
        assertEquals(demoUrl(evening), player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        // Lets 600 ms of looper time pass before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        tile(recycler, 1).performClick()
        // Tapping another voice releases the player used for the first preview.
        assertTrue(released(player))
    }

    @Test
    fun renamingAVoiceChangesItOnTheServerAndInTheList() {
        val voice = plant("旧名字")
        val (activity, recycler) = openMyVoices(2)
        // Switches to manager mode first, then selects the tile before tapping rename.
        activity.findViewById<View>(R.id.manager_btn).performClick()
        tile(recycler, 1).performClick()
        activity.findViewById<View>(R.id.again_name_btn).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(com.garlator.lib_base.R.id.dialog_edit_msg).setText("新名字")
        dialog.findViewById<View>(com.garlator.lib_base.R.id.dialog_confirm_btn).performClick()

        // Both the server's voice and the tile text must change, and the list refreshes
        // asynchronously, so wait for both.
        waitFor { voice.auName == "新名字" && tileText(recycler, 1) == "新名字" }
        assertEquals(app.getString(R.string.again_succes), lastToast())
    }

    @Test
    fun deletingAVoiceRemovesItFromTheServerAndTheList() {
        val gone = plant("要删的")
        plant("留下的")
        val (activity, recycler) = openMyVoices(3)
        activity.findViewById<View>(R.id.manager_btn).performClick()
        tile(recycler, 1).performClick()
        activity.findViewById<View>(R.id.delete_audio_btn).performClick()

        ShadowDialog.getLatestDialog().findViewById<View>(com.garlator.lib_base.R.id.dialog_confirm_btn).performClick()

        // Deleting drops the count from 3 tiles to 2.
        waitFor { recycler.adapter!!.itemCount == 2 }
        assertFalse(server.account(phone)!!.voices.containsKey(gone.wavId))
        // The remaining voice moves up to position 1.
        assertEquals("留下的", tileText(recycler, 1))
        assertEquals(app.getString(R.string.delete_success), lastToast())
    }

    /** A cloned voice on the server, as audios/create leaves it, named [name] (unnamed ones are not listed yet). */
    private fun plant(name: String) = BackendServer.Voice("w" + Random.nextInt(100000000), 50, name)
        .also { server.account(phone)!!.voices[it.wavId] = it }

    /**
     * The file URL the server serves for a voice, built from its wav id.
     */
    private fun demoUrl(voice: BackendServer.Voice) = "http://${server.hostPort}/files/${voice.wavId}.wav"

    /** The intent RecordFragment's result opens CloneCompleteActivity with. */
    private fun cloneResult(voice: BackendServer.Voice) = Intent(app, CloneCompleteActivity::class.java)
        .putExtra("wav_id", voice.wavId).putExtra("audPath", demoUrl(voice))

    /**
     * Opens the tab holding voice_recycler and waits until the adapter reports the given number of
     * tiles.
     */
    private fun openMyVoices(tiles: Int): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.menu_image).performClick()
        waitFor { activity.findViewById<RecyclerView?>(R.id.voice_recycler)?.adapter?.itemCount == tiles }
        val recycler = activity.findViewById<RecyclerView>(R.id.voice_recycler)
        // Waits until the last tile is laid out, so the caller's lookups find view holders.
        tile(recycler, tiles - 1)
        return activity to recycler
    }

    /** The tile at [position] once the grid has laid it out. */
    private fun tile(recycler: RecyclerView, position: Int): View {
        // A view holder exists only once the grid has laid it out.
        waitFor { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Null while the tile is not laid out, which lets waitFor keep polling.
     */
    private fun tileText(recycler: RecyclerView, position: Int) =
        recycler.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.voice_index_tv)?.text?.toString()

    /** A 150 Hz voiced buzz (a sine with two overtones) at the recorder's 16 kHz, 16-bit mono, delivered in real time. */
    private fun voice() = object : ShadowAudioRecord.AudioRecordSource {
        // A running sample index across reads, so the wave continues without a jump between
        // buffers.
        var n = 0L

        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            // 16-bit mono uses two bytes per sample.
            val samples = sizeInBytes / 2
            for (i in 0 until samples) {
                // Phase of the 150 Hz tone at sample n. For example, n = 16000 is one second and
                // gives 2π·150, exactly 150 cycles.
                val t = 2 * PI * 150 * n++ / 16000
                // The fundamental plus overtones at half and quarter strength, scaled by 6000. The
                // peak stays under 6000 · 1.75 = 10500, well inside the 16-bit range of ±32767.
                val s = (6000 * (sin(t) + 0.5 * sin(2 * t) + 0.25 * sin(3 * t))).toInt()
                // Little-endian PCM: the low byte first, then the high byte.
                audioData[offsetInBytes + 2 * i] = s.toByte()
                audioData[offsetInBytes + 2 * i + 1] = (s shr 8).toByte()
            }
            // At 16 kHz there are 16 samples per ms, so a 3200-byte read of 1600 samples sleeps
            // 100 ms and keeps a real-time pace.
            Thread.sleep(samples / 16L)
            // Reports the bytes written, which is sizeInBytes rounded down to whole samples.
            return samples * 2
        }
    }
}
