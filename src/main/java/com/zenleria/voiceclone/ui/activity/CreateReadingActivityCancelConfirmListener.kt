/*
 * Confirms cancelling a composition. It closes the loading and cancel dialogs, deletes both
 * temporary WAV files and clears the target text. It then hides the save button, stops the
 * rotation animation and disconnects.
 */
package com.zenleria.voiceclone.ui.activity

import android.view.View
import com.zenleria.voiceclone.ui.dialog.VioceComposeDialog

class CreateReadingActivityCancelConfirmListener internal constructor(private val activity: CreateReadingActivity): VioceComposeDialog.DialogClickListener {
    override fun onClickListener(vioceComposeDialog: VioceComposeDialog) {
        activity.loadingDialog?.dismiss()
        activity.isShowCancleDialog = false
        vioceComposeDialog.dismiss()
        activity.crTempWav.delete()
        activity.crTempWav1.delete()
        activity.targetText = ""
        activity.mBinding.saveBtn.visibility = View.GONE
        activity.stopRotateAnimation()
        activity.disConnect()
    }
}
