/*
 * Shows a finished voice clone so the user can play the sample and save it under a name. launch
 * passes the sample id and audio path as extras. initView builds an ExoPlayer over that path and
 * wires up the buttons. Saving sends a JSON body with the token, the name and the id through the
 * view model's addau call, then opens MainActivity and closes this screen. When playback ends, the
 * listener resets the play icon and rebuilds the player, and exoPlayer always points at the newest
 * instance.
 */
package com.zenleria.voiceclone.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.ToastUtil
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.databinding.ActivityCloneCompleteBinding
import com.zenleria.voiceclone.ui.model.CloneCompleteModel
import com.zenleria.voiceclone.utils.setOnceClickListener
import org.json.JSONObject

class CloneCompleteActivity : BaseActivity<CloneCompleteModel, ActivityCloneCompleteBinding>(R.layout.activity_clone_complete) {
    private lateinit var exoPlayer: SimpleExoPlayer

    private var isPlaying = false

    companion object {
        /**
         * The extras "wav_id" and "audPath" are read back by the save handler and by
         * initMediaPlayer. audPath must not be null, because the !! unwrap there throws on null.
         */
        fun launch(context: Context, id: String,audPath: String) {
            val intent = Intent(context, CloneCompleteActivity::class.java)
            intent.putExtra("wav_id", id)
            intent.putExtra("audPath",audPath)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initMediaPlayer()
        mBinding.playChineseBtn.setOnceClickListener {
            // Playback starts only while isPlaying is false, and the icon switches to the stop
            // image before play is called.
            if (!isPlaying) {
                mBinding.chinesePlayImg.setImageResource(R.mipmap.ic_stop_play)
                exoPlayer.play()
            }
        }
        mBinding.playEnglishBtn.setOnceClickListener {

        }
        mBinding.saveVioceBtn.setOnceClickListener {
            // An empty name only shows a toast, so no request is sent.
            if (mBinding.editNameEt.text.isEmpty()) {
                ToastUtil.showLong(resources.getString(R.string.give_a_name))
            } else {
                val optionJson = JSONObject()
                optionJson.put("token", UserManager.token)
                optionJson.put("auName", mBinding.editNameEt.text.toString())
                optionJson.put("wavId", intent.getStringExtra("wav_id"))
                showLoading()
                // The callback hides the loading dialog shown just before the call, opens
                // MainActivity with 1, and finishes this activity so that going back does not
                // return here.
                mViewModel.addau(optionJson.toString(), 1) {
                    hideLoading()
                    MainActivity.launch(this,1)
                    finish()
                }
            }
        }
    }

    private fun initMediaPlayer() {
        // The isInitialized check lets the first call from initView skip the release, since no
        // player exists yet.
        if (::exoPlayer.isInitialized) exoPlayer.release()
        exoPlayer = SimpleExoPlayer.Builder(this).build()
        mBinding.playerView.player = exoPlayer
        val videoUri = intent.getStringExtra("audPath")
        val mediaItem = MediaItem.fromUri(videoUri!!)
        exoPlayer.setMediaItem(mediaItem)
        // prepare loads the media without starting it, so sound begins only when the play button
        // is tapped.
        exoPlayer.prepare()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Every state other than STATE_ENDED is only logged.
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        LogUtil.e("播放器处于空闲状态==============================");
                    }
                    Player.STATE_BUFFERING -> {
                        LogUtil.e("播放器正在缓冲=================================")
                    }
                    Player.STATE_READY -> {
                        LogUtil.e("播放器准备好了，可以播放===========================")
                    }
                    Player.STATE_ENDED -> {
                        LogUtil.e("媒体播放结束=============================")
                        mBinding.chinesePlayImg.setImageResource(R.mipmap.ic_play)
                        // Rebuilds the player from the same "audPath" extra so the clip can be
                        // played again; the rebuild releases the old instance, and onDestroy
                        // releases the newest one.
                        initMediaPlayer()
                        isPlaying = false
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases whichever instance the last rebuild created.
        exoPlayer.release()
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // Calling toString on a null msg gives the text "null", which the toast then shows.
        ToastUtil.showLong(msg.toString())
    }
}
