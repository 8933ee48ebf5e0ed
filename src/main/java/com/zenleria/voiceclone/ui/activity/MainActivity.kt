/*
 * Hosts the app's four bottom-navigation tabs (main, record, voice library, mine) and shows one
 * fragment at a time in fl_container, swapping them with replace transactions that switchFragment
 * skips when the target is already current. Tab taps, returns from the login screen, new intents
 * carrying a tab index and a ToMainFragmentEvent all lead into switchFragment. The voice library
 * and mine tabs are shown only while UserManager reports a login; otherwise LoginActivity opens
 * for a result, and onActivityResult selects the tab once login succeeds. initView also asks the
 * view model for version data and may open the update flow.
 */
package com.zenleria.voiceclone.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.MMKVUtils
import com.garlator.wanandroid.ext.clearLongClickToast
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.data.event.ToMainFragmentEvent
import com.zenleria.voiceclone.databinding.ActivityMainBinding
import com.zenleria.voiceclone.ui.fragment.MainFragment
import com.zenleria.voiceclone.ui.fragment.MineFragment
import com.zenleria.voiceclone.ui.fragment.RecordFragment
import com.zenleria.voiceclone.ui.fragment.VoiceLibraryFragment
import com.zenleria.voiceclone.ui.model.MainViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(R.layout.activity_main) {

    /**
     * Each tab fragment is created lazily on first use, so tabs the user never opens are never
     * built.
     */
    private val mMainFragment by lazy {
        MainFragment.newInstance()
    }

    private val mRecordFragment by lazy {
        RecordFragment.newInstance()
    }

    private val mImageFragment by lazy {
        VoiceLibraryFragment.newInstance()
    }

    private val mMineFragment by lazy {
        MineFragment.newInstance()
    }

    /**
     * Reading mMainFragment here creates the main tab as soon as the activity is constructed.
     */
    private var mCurrentFragment: Fragment = mMainFragment

    companion object {

        private const val CURRENT_NAV_POSITION = "currentNavPosition"

        /**
         * Tab indexes accepted by launch and onNewIntent: 0 is main, 1 is record and 2 is the
         * voice library; any other value means mine.
         */
        private const val CURRENT_NAV_POSITION_0 = 0
        private const val CURRENT_NAV_POSITION_1 = 1
        private const val CURRENT_NAV_POSITION_2 = 2

        // Request codes for the login screen, by the tab that asked for it
        private const val FLAG_FROM_IMAGE = 1033
        private const val FLAG_FROM_MINE = 1034

        /**
         * Kept in the companion object, so the last back-press time outlives a single activity
         * instance for the life of the process.
         */
        private var backPressedTime: Long = 0

        /**
         * Starts this activity with the tab index stored in the intent; onNewIntent reads it when
         * an instance already receives the intent.
         */
        fun launch(context: Context, currentIndex: Int) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(CURRENT_NAV_POSITION, currentIndex)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Example: stored ver_code 5 and a server vercode of 6 starts the update flow; a vercode
        // of 0 or 5 does not.
        mViewModel.checkUpdata {
            LogUtil.e("记录版本号==================${MMKVUtils.getInt("ver_code")}")
            if (mViewModel.uPdataBean.vercode != 0 && mViewModel.uPdataBean.vercode != MMKVUtils.getInt("ver_code")) {
                updata()
            }
        }

        // On recreation the saved page number is only logged, and the tab listener is attached
        // again.
        if (savedInstanceState != null) {
            val currentPage: Int =
                savedInstanceState.getInt("current_page")

            LogUtil.e("currentPage:===================================== $currentPage")
            // A recreated activity needs the tab listener too.
            mBinding.bottomNavigationView.setOnItemSelectedListener { onNavBarItemSelected(it.itemId) }
        } else {
            // mCurrentFragment already holds mMainFragment, so this call changes nothing; the add
            // below is what attaches the main tab on first launch.
            switchFragment(mMainFragment)
            var tabId = R.id.menu_main
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, mMainFragment, "HomeFragment")
                .commitAllowingStateLoss()
            mBinding.bottomNavigationView.apply {
                clearLongClickToast(mutableListOf(
                    R.id.menu_main,
                    R.id.menu_home,
                    R.id.menu_image,
                    R.id.menu_mine
                ))
                // 设置底部标签的点击监听器
                setOnItemSelectedListener {
                    onNavBarItemSelected(it.itemId)
                }
            }
        }
    }

    /**
     * Returns whether the navigation bar should mark the item as selected; false for a gated tab
     * leaves the previous tab highlighted while the login screen is open.
     */
    private fun onNavBarItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.menu_main -> {
                switchFragment(mMainFragment)
                return true
            }

            R.id.menu_home -> {
                switchFragment(mRecordFragment)
                return true
            }

            R.id.menu_image -> {
                return if (UserManager.isLogin()) {
                    switchFragment(mImageFragment)
                    true
                } else {
                    // The request code records which tab asked for the login, so onActivityResult
                    // can open that tab afterwards.
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        FLAG_FROM_IMAGE
                    )
                    false
                }
            }

            else -> {
                return if (UserManager.isLogin()) {
                    switchFragment(mMineFragment)
                    true
                } else {
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        FLAG_FROM_MINE
                    )
                    false
                }
            }
        }
    }

    /**
     * Replace removes the old fragment from the container; commitAllowingStateLoss lets the commit
     * go through even after state has been saved.
     */
    private fun switchFragment(fragment: Fragment) {
        if (fragment != mCurrentFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, fragment)
            transaction.commitAllowingStateLoss()
            mCurrentFragment = fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.e("返回=========================${requestCode}${resultCode}")
        // Results other than RESULT_OK, such as a cancelled login, leave the current tab as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == FLAG_FROM_MINE) {
                mBinding.bottomNavigationView.selectedItemId = R.id.menu_mine
                // By the time this runs the same fragment may already be current, in which case
                // switchFragment returns at once.
                switchFragment(mMineFragment)
            }
            if (requestCode == FLAG_FROM_IMAGE) {
                mBinding.bottomNavigationView.selectedItemId = R.id.menu_image
                switchFragment(mImageFragment)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        val tabId: Int
        // A null intent or an index outside 0 to 2 falls through to the else branch and picks the
        // mine tab.
        when (intent?.getIntExtra(CURRENT_NAV_POSITION, CURRENT_NAV_POSITION_0)) {
            CURRENT_NAV_POSITION_0 -> {
                tabId = R.id.menu_main
                switchFragment(mMainFragment)
            }

            CURRENT_NAV_POSITION_1 -> {
                tabId = R.id.menu_home
                switchFragment(mRecordFragment)
            }

            CURRENT_NAV_POSITION_2 -> {
                tabId = R.id.menu_image
                switchFragment(mImageFragment)
            }

            else -> {
                // No fragment is switched here; the onNavBarItemSelected call below applies the
                // login check for the mine tab.
                tabId = R.id.menu_mine
            }
        }
        mBinding.bottomNavigationView.selectedItemId = tabId
        // For indexes 0 to 2 the fragment is already current, so this call changes nothing and
        // returns true.
        onNavBarItemSelected(tabId)
    }

    private fun updata() {
        // The work is passed straight to runOnUiThread, so the update setup runs on the main
        // thread.
        GlobalScope.launch {
            runOnUiThread {
                val config = UpdateConfig()
                    .setDebug(false)
                    .setDataSourceType(10)
                    .setShowNotification(true)
                    .setNotificationIconRes(R.mipmap.ic_launch)
                    .setUiThemeType(399)
                    .setNeedFileMD5Check(false)
                    .setCustomActivityClass(UpdateActivity::class.java)
                    .setAutoDownloadBackground(false)
                AppUpdateUtils.init(application, config)


                // Copies the version data from uPdataBean; the changelog has each literal
                // backslash-n pair replaced by a real line break.
                val info = DownloadInfo()
                    .setApkUrl(mViewModel.uPdataBean.download_url)
                    .setProdVersionCode(mViewModel.uPdataBean.vercode)
                    .setProdVersionName(mViewModel.uPdataBean.vername)
                    .setForceUpdateFlag(mViewModel.uPdataBean.is_update)
                    .setUpdateLog(mViewModel.uPdataBean.content.replace("\\n", "\n"))

                AppUpdateUtils.getInstance().checkUpdate(info)
            }
        }
    }

    /**
     * Delivered on the main thread, so the navigation bar and fragment transaction can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ToMainFragmentEvent) {
        mBinding.bottomNavigationView.selectedItemId = R.id.menu_main
        switchFragment(mMainFragment)
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a press at 10000 ms shows the toast, a second press at 11500 ms (1500 ms later)
        // finishes the activity, and a press at 12500 ms instead shows the toast again and
        // restarts the window.
        if (currentTime - backPressedTime >= 2000) {
            Toast.makeText(this, resources.getString(R.string.exit_confrim), Toast.LENGTH_SHORT)
                .show()
            backPressedTime = currentTime
        } else {
            finish()
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards permission results to each fragment the fragment manager currently holds, so a
        // fragment that asked for a permission gets its result here.
        val fragments = supportFragmentManager.fragments ?: return
        fragments.forEach { fragment ->
            fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
