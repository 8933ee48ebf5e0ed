/*
 * Builds JSON requests for listing, renaming and deleting the user's audio clips and passes each
 * to handleRequest inside launch. Every method puts the user token in a JSONObject, turns it into
 * a string and gives it, with the constant 1, to a DataRepository call. The list reply goes to
 * VoiceLibraryViewModelAudioListHandler. Rename and delete log the AES-decrypted reply data and
 * then run the caller's successCall.
 */
package com.zenleria.voiceclone.ui.fragment.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.garlator.lib_base.utils.LogUtil
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.data.bean.VoiceLibraryBean
import com.zenleria.voiceclone.utils.AesUtil
import org.json.JSONObject

class VoiceLibraryViewModel : BaseViewModel() {

    /**
     * Null at first; none of the methods in this class assign it.
     */
    var libBean: ArrayList<VoiceLibraryBean>? = null

    /**
     * 查看音频列表
     */
    fun getAudioList(
        successCall: () -> Any = {},
    ) {
        launch {
            val json = JSONObject().apply {
                // If UserManager.token is null, JSONObject.put removes the key rather than storing
                // a null value.
                put("token", UserManager.token) // 用户token
            }
            val payload = json.toString()
            // The success handler is VoiceLibraryViewModelAudioListHandler; its list parsing uses
            // the TypeToken subclass VoiceLibraryViewModelAudioListType to keep the
            // List<VoiceLibraryBean> element type for Gson.
            handleRequest(
                DataRepository.audislist(payload, 1),
                VoiceLibraryViewModelAudioListHandler(this@VoiceLibraryViewModel, successCall)
            )
        }
    }

    /**
     * 修改音名
     */
    fun againName(
        name: String,
        wav_id: String,
        successCall: () -> Any = {},
    ) {
        launch {
            val json = JSONObject().apply {
                put("token", UserManager.token) // 用户token
                put("AuName", name)
                put("WavId", wav_id)
            }
            val payload = json.toString()
            handleRequest(DataRepository.upau(payload, 1), {
                //请求成功
                LogUtil.e("解密=====修改名称==================" + AesUtil.decrypt(it.data.toByteArray()))
                successCall()
            })
        }
    }

    /**
     * 删除音频
     */
    fun deleteAudio(
        wav_id: String,
        successCall: () -> Any = {},
    ) {
        launch {
            val json = JSONObject().apply {
                put("token", UserManager.token) // 用户token
                put("WavId", wav_id)
            }
            val payload = json.toString()
            // Sends only token and WavId, so the clip is chosen by its id alone.
            handleRequest(DataRepository.deau(payload, 1), {
                //请求成功
                LogUtil.e("解密======删除=================" + AesUtil.decrypt(it.data.toByteArray()))
                successCall()
            })
        }
    }

    /**
     * Empty, so this model does no work until a caller invokes one of its request methods.
     */
    override fun start() {
    }

}
