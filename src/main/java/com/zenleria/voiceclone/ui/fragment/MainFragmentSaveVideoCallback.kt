/*
 * Receives the outcome of turning an audio file into a video. On success it hides loading, deletes
 * the source file and resets the fragment's save state before reporting the output folder and file
 * name. On failure it hides loading and shows a toast.
 */
package com.zenleria.voiceclone.ui.fragment

import android.view.View
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showDialog
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.utils.AudioToVideoUtils
import java.io.File

class MainFragmentSaveVideoCallback(
    val file: File,
    val fragment: MainFragment,
    val saveDir: File,
    val outputFile: File
) : AudioToVideoUtils.AudioToVideoCallback {
    override fun onProgress(progress: Int) {

    }

    override fun onSuccess(successMessage: String) {
        hideLoading()
        file.delete()
        // The view and state updates run via runOnUiThread, since this callback is not guaranteed
        // to arrive on the main thread.
        fragment.requireActivity().runOnUiThread{
            fragment.mBinding.saveBtn.visibility= View.GONE
            fragment.mViewModel.audo_path = ""
            fragment.targetText = ""
            fragment.showDialog("视频保存完成，保存位置在${saveDir.path}目录下,文件名称《${outputFile.name}》")
        }


    }

    override fun onFail(errorMsg: String?) {
        hideLoading()
        ToastUtil.showLong("视频保存失败")
    }
}
