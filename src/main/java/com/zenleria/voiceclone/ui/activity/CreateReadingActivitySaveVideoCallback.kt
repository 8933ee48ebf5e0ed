/*
 * Receives the outcome of converting audio to video. On success, it hides loading and deletes the
 * intermediate file. It then resets the save button, stored audio path and target text, and
 * reports where the file was saved. On failure, it hides loading and shows a toast.
 */
package com.zenleria.voiceclone.ui.activity

import android.os.Environment
import android.view.View
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showDialog
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.utils.AudioToVideoUtils
import java.io.File

class CreateReadingActivitySaveVideoCallback internal constructor(
    private val file: File,
    private val activity: CreateReadingActivity,
    private val saveFile: File
) : AudioToVideoUtils.AudioToVideoCallback {
    override fun onSuccess(successMessage: String) {
        hideLoading()
        file.delete()

        // View and dialog changes go through runOnUiThread because views may only be touched on
        // the main thread.
        activity.runOnUiThread {
            activity.mBinding.saveBtn.visibility = View.GONE
            activity.mViewModel.audo_path = ""
            activity.targetText = ""
            // The path shown is the external storage root, then the app name, then saveFile's
            // name.
            activity.showDialog("视频保存完成，保存位置在" + Environment.getExternalStorageDirectory().path + "/" + activity.resources.getString(R.string.app_name) + "目录下,文件名称《${saveFile.name}》")
        }
    }

    override fun onFail(errorMsg: String?) {
        hideLoading()
        ToastUtil.showLong("视频保存失败")
    }

    /**
     * Progress updates are ignored.
     */
    override fun onProgress(progress: Int) {
    }

}
