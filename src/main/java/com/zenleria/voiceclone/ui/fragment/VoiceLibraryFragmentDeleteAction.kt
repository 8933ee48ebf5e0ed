/*
 * Deletes the voice whose id is saved under "select_wid", then reloads the library: loading shows
 * first, the delete callback toasts and requests the list, and the list callback hides loading and
 * refreshes the adapter.
 */
package com.zenleria.voiceclone.ui.fragment

import android.view.View
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.MMKVUtils
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.data.bean.VoiceLibraryBean

internal class VoiceLibraryFragmentDeleteAction(private val fragment: VoiceLibraryFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading()
        // A missing "select_wid" value throws here, before any request is sent.
        fragment.mViewModel.deleteAudio(MMKVUtils.getString("select_wid")!!) {
            ToastUtil.showLong(fragment.resources.getString(R.string.delete_success))
            // Reload the library after a successful delete
            fragment.mViewModel.getAudioList {
                hideLoading()
                // A null or empty list hides the manage button and delete row and shows no rows.
                if (fragment.mViewModel.libBean!=null && fragment.mViewModel.libBean!!.isNotEmpty()) {
                    fragment.adapter.setDataList(fragment.mViewModel.libBean!!)
                } else {
                    fragment.mBinding.managerBtn.visibility = View.GONE
                    fragment.mBinding.deleteLl.visibility = View.GONE
                    fragment.adapter.setDataList(ArrayList<VoiceLibraryBean>())
                }
            }
        }
    }
}
