/*
 * Hosts three pages (home task list, stats, user mine) in a ViewPager2 that cannot be swiped, so
 * the bottom bar's three tabs are the only way to change page. Each page change goes back through
 * the pager callback into tabSelected, which sets the bar's highlight. At startup the guide dialog
 * is shown once, and after it the update check and focus restore run. The device is bound again
 * when the user logs in or when the stored app version differs from the current one.
 */
package com.zenbevex.module.main

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.onClick
import com.tencent.mmkv.MMKV
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.config.remote.service.ConfigRepository
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.biz.provider.TaskServiceProvider
import com.zenbevex.biz.provider.UserServiceProvider
import com.zenbevex.biz.utils.AppUpdateUtil
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.main.databinding.MainActivityMain2Binding
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {
    companion object {
        const val KEY_INDEX = "index"
    }

    private lateinit var binding: MainActivityMain2Binding
    /**
     * createFragment indexes the given list, so the fixed count of 3 must match that list's size
     * or a position past its end would fail.
     */
    inner class MainPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return 3
        }
    }


    /**
     * The list order sets the page indices (0 home, 1 stat, 2 mine) that the tab handlers and
     * tabSelected rely on.
     */
    private val fragments: List<Fragment> by lazy {
        listOf(
            TaskServiceProvider.getHomeTaskListFragment(),
            TaskServiceProvider.getStatFragment(),
            UserServiceProvider.getUserMineFragment()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainActivityMain2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.mainViewPager2.adapter = MainPagerAdapter(this, fragments)
        // With swiping off, the stat page can only be reached through its tab handler, which
        // checks login first.
        binding.mainViewPager2.isUserInputEnabled = false
        binding.mainViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabSelected(position)
            }
        })

        // Highlights home before the pager reports any page, so the bar starts with a selection.
        tabSelected(0)
        // The tab the caller asked for, home when none; its page change highlights it.
        binding.mainViewPager2.setCurrentItem(intent.getIntExtra(KEY_INDEX, 0), false)
        binding.mainNavBottom.mainTabHome.onClick {
            binding.mainViewPager2.setCurrentItem(0, false)
        }
        binding.mainNavBottom.mainTabStat.onClick {
            // When logged out, the stat page opens only if the login callback reports success. A
            // failed or cancelled login leaves the current page.
            if (PassportServiceProvider.isLogin()) {
                binding.mainViewPager2.setCurrentItem(1, false)
            } else {
                PassportServiceProvider.login(this) { success, _ ->
                    if (success) {
                        binding.mainViewPager2.setCurrentItem(1, false)
                    }
                }
            }
        }
        binding.mainNavBottom.mainTabMine.onClick {
            binding.mainViewPager2.setCurrentItem(2, false)
        }

        // On true, bindAppVersion runs and checks login again. On false, the pager goes back to
        // home because the stat page needs login.
        PassportServiceProvider.getLoginLiveData().observe(this) {
            if (it) {
                //登录过
                bindAppVersion()
            } else {
                //退出登录
                binding.mainViewPager2.setCurrentItem(0)
            }
        }

        // The flag defaults to true, so a fresh install shows the guide. Clearing it in the
        // dismiss listener lets showOtherDialog run after the guide closes. Each branch calls it
        // once.
        val showGuide = MMKV.defaultMMKV().decodeBool("user_show_guide", true)
        if (showGuide) {
            val dialog = GuideDialog(this)
            dialog.setOnDismissListener {
                MMKV.defaultMMKV().encode("user_show_guide", false)
                showOtherDialog()
            }
            dialog.show()
        } else {
            showOtherDialog()
        }

        // On first run the stored value is null, which differs from any version, so binding is
        // tried.
        val lastAppVersion = MMKV.defaultMMKV().decodeString("last_app_version", null);
        if (!TextUtils.equals(lastAppVersion, AppProvider.version)) {
            bindAppVersion()
        }
    }

    /**
     * The version is stored only after bindDevice returns. While logged out the mismatch stays,
     * and a later login through the observer tries again.
     */
    private fun bindAppVersion() {
        if (!PassportServiceProvider.isLogin()) {
            return
        }

        lifecycleScope.launch {
            ConfigRepository().bindDevice()
            MMKV.defaultMMKV().encode("last_app_version", AppProvider.version)
        }
    }

    private fun showOtherDialog() {
        requestAppUpdate()
        runOnUiThread {
            TaskServiceProvider.restoreFocusing(this)
        }
    }
    /**
     * Clears all three tabs, then selects one. Any position other than 0 or 1 highlights mine.
     */
    private fun tabSelected(position: Int) {
        binding.mainNavBottom.mainTabHome.isSelected = false
        binding.mainNavBottom.mainTabStat.isSelected = false
        binding.mainNavBottom.mainTabMine.isSelected = false
        when (position) {
            0 -> {
                binding.mainNavBottom.mainTabHome.isSelected = true
            }
            1 -> {
                binding.mainNavBottom.mainTabStat.isSelected = true
            }
            else -> {
                binding.mainNavBottom.mainTabMine.isSelected = true
            }
        }
    }

    /**
     * Shows the dialog only on Success with a strictly higher server version number. Errors and
     * equal versions do nothing.
     */
    private fun requestAppUpdate() {
        lifecycleScope.launch {
            val result = ConfigRepository().checkUpdate()
            if (result is Resource.Success) {
                if (result.data.lastestVersionNumber > AppProvider.versionCode) {
                    //有新版本
                    AppUpdateUtil.showUpdateDlg(this@MainActivity, result.data)
                }
            }
        }
    }

    var lastBackTime = 0L
    // A second back press within 2 seconds exits the app
    override fun onBackPressed() {
        // The first press finds a large gap from 0 and shows the toast. A press 1500 ms after it
        // exits. A press 2500 ms after it shows the toast again and resets the time.
        if ((System.currentTimeMillis() - lastBackTime) > 2000) {
            ToastUtil.showShort(getString(R.string.main_again_click_exit) + getString(com.zenbevex.biz.R.string.app_name))
            lastBackTime = System.currentTimeMillis()
        } else {
            this.finish()
            exitProcess(0)
        }
    }
}
