/*
 * Shows the user's cloned voices in a four-column grid, plays a demo sample when a voice is
 * tapped, and lets the user rename, delete or start a reading with the selected voice. The
 * selected voice's wavId is saved under the "select_wid" key in MMKV, and every button reads it
 * back and finds its position in mViewModel.libBean with containsWithId. onResume reloads the list
 * from the view model, and the manager button switches between the normal layout and the delete
 * layout. A single ExoPlayer instance is rebuilt for each sample and released when the fragment is
 * destroyed.
 */
package com.zenleria.voiceclone.ui.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showDialog
import com.garlator.lib_base.ext.showEditDialog
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.MMKVUtils
import com.garlator.lib_base.utils.ToastUtil
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseFragment
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.data.bean.VoiceLibraryBean
import com.zenleria.voiceclone.databinding.FragmentManagerVoiceBinding
import com.zenleria.voiceclone.ui.activity.CreateReadingActivity
import com.zenleria.voiceclone.ui.activity.MainActivity
import com.zenleria.voiceclone.ui.adapter.VoiceAdapter
import com.zenleria.voiceclone.ui.fragment.model.VoiceLibraryViewModel
import com.zenleria.voiceclone.utils.setOnceClickListener

class VoiceLibraryFragment :
    BaseFragment<VoiceLibraryViewModel, FragmentManagerVoiceBinding>(R.layout.fragment_manager_voice) {

    /**
     * Set in initView, so it must exist before onResume passes it the loaded list.
     */
    lateinit var adapter: VoiceAdapter
    private var exoPlayer: SimpleExoPlayer? = null

    private var isPlaying = false
    /**
     * True means normal mode, where createLl is shown; false means manage mode, where deleteLl is
     * shown and the adapter is told to manage.
     */
    var isManager =true
    companion object {
        fun newInstance(): VoiceLibraryFragment {
            return VoiceLibraryFragment()
        }
    }

    /**
     * initListener runs before the adapter is created, but its click handlers only use the adapter
     * later.
     */
    override fun initView() {
        initListener()
        mBinding.voiceRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter = VoiceAdapter(requireContext(), null)
        mBinding.voiceRecycler.adapter = adapter
        adapter.setOnItemClickListener(object : VoiceAdapter.OnItemClickListener {
            override fun onAddVoiceListener() {
                MainActivity.launch(requireActivity(), 1)
            }

            override fun onSelectVoiceListener(index: Int, wavId: String, isManage: Boolean) {
                // Persists the tapped item's wavId, which the create, rename and delete buttons
                // read back later.
                MMKVUtils.saveString("select_wid", mViewModel.libBean!![index].wavId)
                // Stop any sample that is still playing
                if (exoPlayer !=null && exoPlayer!!.isPlaying){
                    exoPlayer?.stop()
                    initMediaPlayer("")
                }
                // A sample plays only in normal mode, meaning the delete bar is hidden and the
                // adapter did not report manage mode. The loading dialog shown here is hidden by
                // the player listener on STATE_READY or on a playback error.
                if (mBinding.deleteLl.visibility == View.GONE && !isManage){
                    showLoading("音频加载中...")
                    initMediaPlayer(mViewModel.libBean!![index].demoAudioAddr)
                    exoPlayer?.play()
                }
                adapter.notifyDataSetChanged()
            }

        })
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin()) {
            showLoading(resources.getString(R.string.get_audio_list))
            // The callback runs after the request. The manager button is shown only when a list
            // came back; otherwise it is hidden and the adapter redraws with its current data.
            mViewModel.getAudioList{
                hideLoading()
                if (mViewModel.libBean != null){
                    mBinding.managerBtn.visibility = View.VISIBLE
                    adapter.setDataList(mViewModel.libBean!!)
                }else{
                    mBinding.managerBtn.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                }

            }
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        ToastUtil.showLong(msg.toString())
    }

    private fun initListener() {

        mBinding.createReadingBtn.setOnceClickListener {
            val wid = MMKVUtils.getString("select_wid")
            // A null list means no cloned voice exists yet, so the user is told to record one and
            // no reading screen opens.
            if (mViewModel.libBean == null) {
                showDialog(
                    "您还没有生成专属的克隆音色，请点击录制按钮或点击左上方加号进行音色克隆！！",
                    resources.getString(R.string.reminder),
                    resources.getString(R.string.confirm_str)
                )
                return@setOnceClickListener
            }
            // The index is null only if the list is null, and -1 if the saved wavId is empty or
            // not in the list; both cases show the select-a-voice dialog.
            val index = mViewModel.libBean?.containsWithId(wid!!)
            if (index != null && index != -1) {
                CreateReadingActivity.launch(
                    requireContext(),
                    mViewModel.libBean!![index].wavId,
                    mViewModel.libBean!![index].auName
                )
            } else {
                showDialog(
                    resources.getString(R.string.select_voice_str),
                    resources.getString(R.string.reminder),
                    resources.getString(R.string.confirm_str)
                )
            }
        }

        mBinding.againNameBtn.setOnceClickListener {
            val wid = MMKVUtils.getString("select_wid")
            val index = mViewModel.libBean!!.containsWithId(wid!!)
            if (index == -1) {
                ToastUtil.showLong(resources.getString(R.string.not_select_voice_str))
            } else {
                // The edit dialog is prefilled with the current name, and the rename action
                // receives this fragment and the matched index.
                showEditDialog(
                    resources.getString(R.string.again_name),
                    mViewModel.libBean!![index].auName,
                    resources.getString(R.string.confirm_str),VoiceLibraryFragmentRenameAction(this,index)
                )
            }
        }

        mBinding.deleteAudioBtn.setOnceClickListener {
            val wid = MMKVUtils.getString("select_wid")
            val index = mViewModel.libBean!!.containsWithId(wid!!)
            if (index == -1) {
                ToastUtil.showLong(resources.getString(R.string.not_select_del_voice_str))
            } else {
                // The confirmation names the voice, and the delete action receives only this
                // fragment.
                showDialog(
                    "您确认要删除\"${mViewModel.libBean!![index].auName}\"这个音色吗",
                    resources.getString(R.string.reminder),
                    "确认删除", VoiceLibraryFragmentDeleteAction(this), "再想想"
                )
            }
        }


        // Each tap flips isManager and the button label, swaps the bottom layouts, and gives the
        // adapter the inverse flag, so the adapter receives true in manage mode.
        mBinding.managerBtn.setOnceClickListener {
            if (isManager){
                mBinding.managerBtn.text = "完成"
                isManager = false
            }else{
                mBinding.managerBtn.text = "管理"
                isManager = true
            }
            changeLayoutView(isManager)
            adapter.setManagerState(!isManager)
        }

    }



    /**
     * Besides swapping the bars, deleteLl's visibility set here decides whether tapping a voice
     * plays its sample.
     */
    fun changeLayoutView(isNormalMode: Boolean) {
        if (isNormalMode) {
            mBinding.deleteLl.visibility =  View.GONE
            mBinding.createLl.visibility = View.VISIBLE
        } else {
            mBinding.deleteLl.visibility = View.VISIBLE
            mBinding.createLl.visibility = View.GONE
        }
    }


    /**
     * Linear scan that returns the first matching index. For example, with wavIds ["a","b","b"]
     * and wid "b" it returns 1. An empty wid returns -1 without scanning.
     */
    private fun List<VoiceLibraryBean>.containsWithId(wid: String): Int {
        if (wid.isEmpty()) return -1
        this.forEachIndexed { index, value ->
            if (value.wavId == wid)
                return index
        }
        return -1
    }

    

    private fun initMediaPlayer(audoPath: String?) {
        // A null or empty path returns before the player is touched, so calling this with ""
        // leaves the current player as it is.
        if (audoPath.isNullOrEmpty()) return
        LogUtil.e("audoPath======================"+audoPath)
        // Each non-empty path releases the previous player, which also stops one still buffering,
        // then builds a new player, stores it in exoPlayer and binds it to playerView.
        exoPlayer?.release()
        exoPlayer = SimpleExoPlayer.Builder(requireActivity()).build()
        mBinding.playerView.player = exoPlayer
        val mediaItem = MediaItem.fromUri(audoPath)
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        // The listener is attached to the newly built player, so each sample has its own listener.
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // Reaching READY ends the loading dialog shown when the sample was requested.
                    Player.STATE_READY     -> {
                        hideLoading()
                        LogUtil.e("媒体准备就绪=============================")
                    }

                    // The end state clears isPlaying; the empty-path call that comes before it
                    // returns at once.
                    Player.STATE_ENDED     -> {
                        LogUtil.e("媒体播放结束=============================")
                        initMediaPlayer("")
                        isPlaying = false
                    }
                }
            }

            // The path is always non-empty at this point, so every playback error hides the
            // loading dialog and shows a short failure toast.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                if (!audoPath.isNullOrEmpty()) {
                    hideLoading()
                    ToastUtil.showShort("播放失败")
                }
            }
        })
    }

    /**
     * Resets isManager to normal mode and stops playback; any exception thrown while doing so is
     * caught and ignored.
     */
    override fun onPause() {
        super.onPause()
        try {
            isManager = true
            exoPlayer?.stop()
            initMediaPlayer("")
        }catch (e:Exception){}

    }

    /**
     * Releases the last player built; the exoPlayer field still holds the released instance
     * afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.release()
    }

}
