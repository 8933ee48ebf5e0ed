/*
 * Dismisses the cancel dialog and clears its flag, so the composition keeps going.
 */
package com.zenleria.voiceclone.ui.activity

import com.zenleria.voiceclone.ui.dialog.VioceComposeDialog

class CreateReadingActivityKeepWaitingListener internal constructor(private val activity: CreateReadingActivity):VioceComposeDialog.DialogCancleClickListener{
    override fun onCancleClickListener(vioceComposeDialog: VioceComposeDialog) {
        vioceComposeDialog.dismiss()
        activity.isShowCancleDialog = false
        // A null or empty message means no result yet, so the loading dialog stays open.
        if (!activity.request_message.isNullOrEmpty()) {
            activity.loadingDialog?.dismiss()
            activity.handlerResult()
        }
    }
}
