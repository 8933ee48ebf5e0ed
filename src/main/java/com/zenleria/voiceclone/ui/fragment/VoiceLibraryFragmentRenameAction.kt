/*
 * Renames the library entry at the given index, then reloads the list: loading shows first, the
 * rename callback toasts and fetches the list, and the list callback hides loading and refreshes
 * the adapter.
 */
package com.zenleria.voiceclone.ui.fragment

import android.view.View
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.data.bean.VoiceLibraryBean

internal class VoiceLibraryFragmentRenameAction(
    private val fragment: VoiceLibraryFragment,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(newName: String) {
        LogUtil.e("修改名字===============$newName")
        fragment.showLoading()
        // The wav id is read by position before the reload, so libBean must be non-null and index
        // must be within it.
        fragment.mViewModel.againName(newName, fragment.mViewModel.libBean!![index].wavId) {
            ToastUtil.showLong(fragment.resources.getString(R.string.again_succes))
            // Reload the library after a successful rename
            fragment.mViewModel.getAudioList {
                hideLoading()
                // Only null hides the controls; an empty list is passed to the adapter as it is.
                if (fragment.mViewModel.libBean!=null) {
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
