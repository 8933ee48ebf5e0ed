/*
 * Runs logout as a no-argument function object: it shows loading on the fragment, and once the
 * view model's quit call reports back, it clears the user.
 */
package com.zenleria.voiceclone.ui.fragment

import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.data.UserManager

class LogoutAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading()
        fragment.mViewModel.quit {
            hideLoading()
            UserManager.logout()
            // Nulling userEvent tells observers of the app-wide view model that no user is signed
            // in.
            App.appViewModel.userEvent.value = null
            ToastUtil.showLong(fragment.resources.getString(R.string.login_out_success))
            // Calling onResume directly re-runs the fragment's resume logic so its views reflect
            // the cleared user.
            fragment.onResume()
        }
    }
}
