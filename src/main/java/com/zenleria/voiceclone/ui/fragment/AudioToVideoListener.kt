/*
 * Receives audio-to-video conversion results through AudioToVideoUtils.AudioToVideoCallback and
 * only writes each one to the error-level log, keeping no state.
 */
package com.zenleria.voiceclone.ui.fragment

import com.garlator.lib_base.utils.LogUtil
import com.zenleria.voiceclone.utils.AudioToVideoUtils

class AudioToVideoListener : AudioToVideoUtils.AudioToVideoCallback {
    override fun onSuccess(successMessage: String) {
        LogUtil.e("onSuccess========================$successMessage")
    }

    /**
     * A null errorMsg is interpolated as the text "null".
     */
    override fun onFail(errorMsg: String?) {
        LogUtil.e("onFail========================$errorMsg")
    }

    override fun onProgress(progress: Int) {
        LogUtil.e("onProgress========================$progress")
    }
}
