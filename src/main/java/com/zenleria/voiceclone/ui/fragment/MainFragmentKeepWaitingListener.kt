/*
 * Handles the dialog's cancel button: it closes the dialog and clears the flag, and only if a
 * request message has already arrived does it dismiss loading and process the result.
 */
package com.zenleria.voiceclone.ui.fragment

import com.zenleria.voiceclone.ui.dialog.VioceComposeDialog

class MainFragmentKeepWaitingListener(
    private val fragment:MainFragment
) : VioceComposeDialog.DialogCancleClickListener {
    override fun onCancleClickListener(vioceComposeDialog: VioceComposeDialog) {
        vioceComposeDialog.dismiss()
        fragment.isShowCancleDialog = false
        if(fragment.request_message.isNullOrEmpty()){
            return
        }
        fragment.loadingDialog?.dismiss()
        fragment.handlerResult()

    }
}
