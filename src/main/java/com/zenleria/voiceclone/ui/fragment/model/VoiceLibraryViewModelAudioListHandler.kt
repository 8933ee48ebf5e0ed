/*
 * Decrypts a response's string payload into the view model's library list and then runs the
 * success callback. A parse error is only logged and does not skip the callback.
 */
package com.zenleria.voiceclone.ui.fragment.model

import android.text.TextUtils
import com.garlator.lib_base.data.bean.ApiResponse
import com.garlator.lib_base.utils.LogUtil
import com.google.gson.Gson
import com.zenleria.voiceclone.utils.AesUtil
import kotlinx.coroutines.CoroutineScope

internal class VoiceLibraryViewModelAudioListHandler(
    private val viewModel: VoiceLibraryViewModel,
    private val successCall: () -> Any
) : suspend (CoroutineScope, ApiResponse<String>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, res: ApiResponse<String>) {
        val result = AesUtil.decrypt(res.data.toByteArray())
        LogUtil.e("解密=======================$result")
        // The literal text "null" counts as empty, so such payloads clear the list rather than
        // reaching Gson.
        if (TextUtils.isEmpty(result) || result == "null") {
            // 解密结果为空，清空列表
            viewModel.libBean = ArrayList()
        } else {
            // 解析解密结果
            try {
                viewModel.libBean = Gson().fromJson(result, VoiceLibraryViewModelAudioListType().type)
            } catch (e: Exception) {
                // If parsing fails, libBean keeps whatever value it held before this response.
                LogUtil.e("解析报错了===================$e")
            }
        }

        // 回调成功
        successCall()
    }
}
