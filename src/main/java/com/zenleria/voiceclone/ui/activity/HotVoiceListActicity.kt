/*
 * Shows a two-level list of hot voices: groups in one list and the chosen group's voices in the
 * other. The user can search voices by name, preview their audio, and pick one, which is returned
 * to the caller as the activity result. initView asks the view model for the data, sorts the
 * groups by id, fills the parallel menuList and bodyList, and preselects the group and item that
 * match the incoming "wavId". Preview state is shared by both voice lists: exoPlayer, tempAddr and
 * the tempTv/tempIv row views. Each new preview releases the old player and builds a new one.
 */
package com.zenleria.voiceclone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.ToastUtil
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.data.bean.HotAudioListBean
import com.zenleria.voiceclone.databinding.ActivityHotVoiceListActicityBinding
import com.zenleria.voiceclone.ui.adapter.MenuAdapter
import com.zenleria.voiceclone.ui.adapter.MenuBodyAdapter
import com.zenleria.voiceclone.ui.model.HotVoiceListModel

class HotVoiceListActicity :
    BaseActivity<HotVoiceListModel, ActivityHotVoiceListActicityBinding>(R.layout.activity_hot_voice_list_acticity) {
    lateinit var menuAdapter: MenuAdapter
    lateinit var menuBodyAdapter: MenuBodyAdapter
    /**
     * menuList and bodyList are parallel: bodyList[i] is the hot list of menuList[i], so a group
     * index from the menu list can be used directly on bodyList.
     */
    private var menuList = mutableListOf<HotAudioListBean>()
    private var bodyList = mutableListOf<List<HotAudioListBean.HotBean>>()
    private var menuTempIndex = 0//传入wavId所在的一级菜单下标
    private var bodyTempIndex = ""//传入wavId对应的二级菜单id
    private var exoPlayer: SimpleExoPlayer? = null
    private var currentPosition: Int = 0
    /**
     * Address of the last previewed item; a tap on the same address toggles playback instead of
     * restarting it.
     */
    private var tempAddr = ""
    /**
     * tempTv/tempIv stay unset until the first preview tap, so an earlier stopRotateAnimation call
     * throws on the access and its catch absorbs it.
     */
    lateinit var tempTv: TextView
    lateinit var tempIv: ImageView


    override fun initView(savedInstanceState: Bundle?) {
        val wavId = intent.getStringExtra("wavId")
        initAdapter()
        initListener()
        showLoading()
        // The callback runs once loading succeeds; audioBean and every group's hot list are
        // assumed non-null here.
        mViewModel.getHotAudioList {
            //排序
            if (mViewModel.audioBean!!.size > 1) {
                // Sorting happens before the lists are built, so list positions follow id order
                // rather than server order.
                mViewModel.audioBean!!.sortBy { it.id }
            }
            //找到id对应的index
            for (i in 0 until mViewModel.audioBean!!.size) {
                //一级菜单
                LogUtil.e("====================" +  mViewModel.audioBean!![i].id)
                menuList.add( mViewModel.audioBean!![i])
                bodyList.add( mViewModel.audioBean!![i].hot!!)
                //查找所在哪一组哪一条
                for (n in 0 until mViewModel.audioBean!![i].hot!!.size){
                    //二级菜单
                    if (wavId.equals( mViewModel.audioBean!![i].hot!![n].id)){
                        // If several items match, the last one wins; if none match, menuTempIndex
                        // stays 0 and bodyTempIndex stays empty, so the first group is shown.
                        // Example: wavId found in the group at index 2 gives menuTempIndex = 2,
                        // and bodyList[2] is shown.
                        menuTempIndex = i
                        bodyTempIndex= mViewModel.audioBean!![i].hot!![n].id
                    }
                }
            }
            menuAdapter.setMenuList(menuList)
            // The menu adapter's selection is keyed by group id, not by list position, matching
            // the click handler below.
            menuAdapter.setSelectedPosition( mViewModel.audioBean!![menuTempIndex].id)//选中菜单
            menuBodyAdapter.setMenuBodyList(bodyList[menuTempIndex])
            menuBodyAdapter.setSelectedPosition(bodyTempIndex)//选中body
            hideLoading()
        }
    }

    private fun startRotateAnimation() {
        // Only swaps the row's label and icon to the stop state; playback itself is started by the
        // caller.
        tempTv.text = resources.getString(R.string.stop)
        tempIv.setImageResource(R.mipmap.icon_stop)

    }

    private fun stopRotateAnimation() {
        LogUtil.e("stopRotateAnimation==============================")
        try {

            tempTv.text = resources.getString(R.string.play)
            tempIv.setImageResource(R.mipmap.icon_play)

            // The player is stopped but kept; it is released on the next initMediaPlayer with a
            // real address, or in onDestroy.
            exoPlayer?.stop()
            initMediaPlayer("")
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends any preview and resets its row when the screen leaves the foreground.
        stopRotateAnimation()
    }

    private fun initListener() {
        // Makes the keyboard show a search key, whose action is handled by the editor listener
        // below.
        mBinding.searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        mBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters live on every keystroke without a toast; the "nothing found" toast only
                // appears on an explicit search.
                toSearch(s.toString(), false)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mBinding.searchEt.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                toSearch(mBinding.searchEt.text.toString(), true)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun toSearch(input: String, isShowToast: Boolean) {
        // Matches names across all groups, ignoring case, and flattens them into one list.
        // Example: "ab" matches "Abby" and "Cab" from different groups. Empty input gives an empty
        // list, which hides the results.
        val resultList =
            if (input.length > 0) mViewModel.audioBean?.flatMap { it.hot?.filter { bean -> bean.name.contains(input, true) } ?: emptyList() } ?: emptyList() else emptyList()
        setSearchList(resultList, isShowToast)

    }

    private fun setSearchList(resultList: List<HotAudioListBean.HotBean>, isShowToast: Boolean) {
        LogUtil.e("resultList===================" + resultList.size.toString())
        if (resultList.isNotEmpty()) {
            mBinding.searchResultRv.visibility = View.VISIBLE
            // A new adapter is made for each search; its handlers repeat the main voice list's
            // behaviour.
            val searchAdapter = MenuBodyAdapter(this, resultList)
            mBinding.searchResultRv.adapter = searchAdapter
            searchAdapter.setOnItemClickListener(object : MenuBodyAdapter.OnItemClickListener {
                override fun onItemClickListener(v: View, id: String, name: String, addr: String) {
                    //声音克隆的音库-音色名称
                    val intent = Intent()
                    // The caller reads the chosen voice from these three extras.
                    intent.putExtra("wavId", id)
                    intent.putExtra("wavName", name)
                    intent.putExtra("wavAddr", addr)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onItemImageClickListener(
                    tv: TextView, iv: ImageView, addr: String
                ) {
                    //切换图片
                    //判断当前是否在播放
                    if ((exoPlayer != null && exoPlayer!!.isPlaying) && tempTv != tv) stopRotateAnimation()
                    // Same address: toggle between stop and play. Otherwise: reset the old row,
                    // remember this row and start playing the new address.
                    if (tempAddr == addr) {
                        tempTv = tv
                        tempIv = iv
                        if (exoPlayer != null && exoPlayer!!.isPlaying) {
                            stopRotateAnimation()
                        } else {
                            // A fresh player is built for replay, since stopping does not keep a
                            // prepared one.
                            initMediaPlayer(addr)
                            exoPlayer?.play()
                            startRotateAnimation()
                        }
                    } else {
                        stopRotateAnimation()
                        // Records the new address and row before playback so later taps and the
                        // end-of-playback reset target this row.
                        tempAddr = addr
                        tempTv = tv
                        tempIv = iv
                        if (exoPlayer != null && exoPlayer!!.isPlaying) {
                            stopRotateAnimation()
                            initMediaPlayer(addr)
                            exoPlayer?.play()
                            startRotateAnimation()
                        } else {
                            //                音频监听
                            initMediaPlayer(addr)
                            //                音频播放
                            exoPlayer?.play()
                            startRotateAnimation()
                        }
                    }
                }
            })
        } else {
            // An empty result hides the overlay list so the grouped lists show through again.
            mBinding.searchResultRv.visibility = View.GONE
            if (isShowToast) ToastUtil.showShort("没有找到相关音频")
        }
    }

    private fun initMediaPlayer(audoPath: String) {
        // An empty path leaves the current player untouched.
        if (audoPath.isEmpty()) return
        // The old instance is released before it is replaced, so only one player holds audio
        // resources.
        exoPlayer?.release()
        exoPlayer = SimpleExoPlayer.Builder(this).build()
        mBinding.playerView?.player = exoPlayer
        val mediaItem = MediaItem.fromUri(audoPath)
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        // When playback reaches the end, the row returns to its play state through
        // stopRotateAnimation.
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> LogUtil.e("STATE_IDLE=========================")
                    Player.STATE_BUFFERING -> LogUtil.e("STATE_BUFFERING=========================")
                    Player.STATE_READY -> LogUtil.e("STATE_READY======================")
                    Player.STATE_ENDED -> {
                        LogUtil.e("STATE_ENDED=====================")
                        stopRotateAnimation()
                    }
                }
            }
        })
    }


    private fun initAdapter() {
        mBinding.oneRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.twoRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.searchResultRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Both adapters start without data; the load callback in initView fills them.
        menuAdapter = MenuAdapter(this, null)
        menuBodyAdapter = MenuBodyAdapter(this, null)
        mBinding.oneRv.adapter = menuAdapter
        mBinding.twoRv.adapter = menuBodyAdapter

        menuAdapter.setOnItemClickListener(object : MenuAdapter.OnItemClickListener {
            override fun onItemClickListener(v: View, position: Int) {
                LogUtil.e("menuItem=======================$position")
                val layoutManager = mBinding.twoRv.layoutManager as LinearLayoutManager
                // Selects the group by its id and redraws the menu so the highlight moves.
                menuAdapter.selectedPosition = menuList[position].id
                menuAdapter.notifyDataSetChanged()
                // Stops any preview first, because the voice rows holding tempTv/tempIv are about
                // to be replaced.
                stopRotateAnimation()
                //二级菜单适配器
                menuBodyAdapter.setMenuBodyList(bodyList[position])
                // The new group's list starts at its top.
                layoutManager.scrollToPositionWithOffset(0, 0)

            }
        })
        menuBodyAdapter.setOnItemClickListener(object : MenuBodyAdapter.OnItemClickListener {
            override fun onItemClickListener(v: View, id: String, name: String, addr: String) {
                //声音克隆的音库-音色名称
                val intent = Intent()
                intent.putExtra("wavId", id)
                intent.putExtra("wavName", name)
                intent.putExtra("wavAddr", addr)
                setResult(RESULT_OK, intent)
                finish()
            }

            // Same preview toggle logic as the search results' handler, shared through the same
            // player and temp fields.
            override fun onItemImageClickListener(
                tv: TextView, iv: ImageView, addr: String
            ) {
                //切换图片
                //判断当前是否在播放
                if ((exoPlayer != null && exoPlayer!!.isPlaying) && tempTv != tv) stopRotateAnimation()
                if (tempAddr == addr) {
                    tempTv = tv
                    tempIv = iv
                    if (exoPlayer != null && exoPlayer!!.isPlaying) {
                        stopRotateAnimation()
                    } else {
                        initMediaPlayer(addr)
                        exoPlayer?.play()
                        startRotateAnimation()
                    }
                } else {
                    stopRotateAnimation()
                    tempAddr = addr
                    tempTv = tv
                    tempIv = iv
                    if (exoPlayer != null && exoPlayer!!.isPlaying) {
                        stopRotateAnimation()
                        initMediaPlayer(addr)
                        exoPlayer?.play()
                        startRotateAnimation()
                    } else {
                        //                音频监听
                        initMediaPlayer(addr)
                        //                音频播放
                        exoPlayer?.play()
                        startRotateAnimation()
                    }
                }
            }
        })
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // The request error is also shown to the user as a long toast.
        ToastUtil.showLong(msg.toString())
    }

    override fun onBackPressed() {
        // Back first closes an open search instead of leaving; clearing the text also triggers an
        // empty search through the text watcher.
        if (mBinding.searchResultRv.visibility == View.VISIBLE){
            mBinding.searchEt.setText("")
            mBinding.searchResultRv.visibility = View.GONE
        }else{
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the last player, which stopRotateAnimation only stops.
        exoPlayer?.release()
    }
}
