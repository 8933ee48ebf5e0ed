/*
 * Confirms cancelling the current job: it dismisses the fragment's loading dialog, clears its flag
 * and target text, hides the save button, stops the rotation animation, closes this dialog and
 * disconnects.
 */
package com.zenleria.voiceclone.ui.fragment

import android.view.View
import com.zenleria.voiceclone.ui.dialog.VioceComposeDialog
import java.io.File

class MainFragmentCancelConfirmListener(
    private val fragment: MainFragment
) : VioceComposeDialog.DialogClickListener {
    override fun onClickListener(vioceComposeDialog: VioceComposeDialog) {
        fragment.loadingDialog?.dismiss()
        fragment.isShowCancleDialog = false
        // Both cached WAV files are deleted so no later step picks up audio from the cancelled
        // run; delete() just returns false when a file is absent.
        File(
            fragment.requireContext().externalCacheDir.toString() + File.separator + "temp.wav"
        ).delete()
        File(
            fragment.requireContext().externalCacheDir.toString() + File.separator + "temp1.wav"
        ).delete()
        fragment.targetText = ""
        fragment.mBinding.saveBtn.visibility = View.GONE
        fragment.stopRotateAnimation()
        vioceComposeDialog.dismiss()
        fragment.disConnect()
    }
}
