/*
 * Builds the user "mine" screen: it inflates the binding, wires each entry to pages reached
 * through the passport, task and web service providers, and keeps the header in step with the
 * login state. The header is redrawn by updateUserUI, which runs from onResume and from the user
 * LiveData observer and re-reads login state and profile from PassportServiceProvider each time.
 * initData refreshes user info and runs a silent update check in the view lifecycle scope, so that
 * work is cancelled when the view is destroyed. onCreateView assigns binding before any init step
 * runs, since all of them read it.
 */
package com.zenbevex.module.user.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.gone
import com.briroza.framework.ext.onClick
import com.briroza.framework.ext.visible
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.config.ConfigManager
import com.zenbevex.biz.config.remote.service.ConfigRepository
import com.zenbevex.biz.dialog.FavorableAppDialog
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.biz.provider.TaskServiceProvider
import com.zenbevex.biz.provider.WebServiceProvider
import com.zenbevex.biz.utils.AppUpdateUtil
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.user.AboutActivity
import com.zenbevex.module.user.R
import com.zenbevex.module.user.TestActivity
import com.zenbevex.module.user.UserInfoActivity
import com.zenbevex.module.user.UserLevelActivity
import com.zenbevex.module.user.databinding.UserFragmentMineBinding

import kotlinx.coroutines.launch

class MineFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UserFragmentMineBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel = ViewModelProvider(this).get(MineViewModel::class.java)
        binding = UserFragmentMineBinding.inflate(inflater, container, false)

        // Pushes topBar down by the status bar height so it is not drawn under the status bar in
        // immersive mode.
        ImmersionBar.setTitleBarMarginTop(this, binding.topBar)

        initView()
        initObserver()
        initData()
        initTest()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-reads login state on every resume as well as on LiveData changes, so the header
        // matches any state changed while another screen was in front.
        updateUserUI()
    }

    fun initData() {
        // The refresh's return value is not read here; the screen picks up new data only through
        // updateUserUI.
        viewLifecycleOwner.lifecycleScope.launch {
            PassportServiceProvider.refreshUserInfo()
        }
        requestAppUpdate()  //检查app是否有新版本
    }

    private fun initObserver() {
        // The emitted value is ignored; updateUserUI reads the current state from the provider
        // itself.
        PassportServiceProvider.getUserLiveData().observe(viewLifecycleOwner) {
            updateUserUI()
        }
    }

    private fun initTest() {
        binding.funcTest.onClick {
            startActivity(Intent(requireContext(), TestActivity::class.java))
        }
    }

    private fun initView() {
        binding.setting.onClick {
            checkAndJumpLogin {
                val i=Intent(requireContext(), UserInfoActivity::class.java)
                startActivity(i)
            }
        }

        binding.notloginContainer.root.onClick{
            // A successful login reruns initData, so user info is refreshed and the silent update
            // check runs again; on failure nothing happens and the message is unused.
            PassportServiceProvider.login(requireContext()){ ret, message->
                if(ret){
                    initData()
                }
            }
        }

        binding.funcRemind.onClick {
            // Unlike the neighbouring entries, this one opens without checking login.
            TaskServiceProvider.startFocusingClock(requireContext())
        }

        binding.funcHistory.onClick {
            checkAndJumpLogin {
                TaskServiceProvider.startHistoryTaskPage(requireContext())
            }
        }

        binding.funcStopTask.onClick {
            checkAndJumpLogin {
                TaskServiceProvider.startStopTaskPage(requireContext())
            }
        }

        binding.funcAppPwd.onClick {
            checkAndJumpLogin {
                PassportServiceProvider.startSetAppPwdPage(requireContext())
            }
        }

        binding.funcFeedback.onClick {
            checkAndJumpLogin {
                PassportServiceProvider.startFeedbackPage(requireContext())
            }
        }

        binding.func2Share.onClick{
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                ConfigManager.getConfig().shareAppText+"，下载地址(请用浏览器打开下载):"+ ConfigManager.getConfig().downloadURL
            )
            // The chooser asks for the target app on every share instead of reusing a default.
            val chooserIntent = Intent.createChooser(shareIntent, getString(R.string.user_title_select_share_app))
            requireContext().startActivity(chooserIntent)
        }

        binding.func2Favorable.onClick{
            FavorableAppDialog(requireContext()).show()
        }

        binding.func2Privacy.onClick{
            WebServiceProvider.startWebPage(requireContext(), ConfigManager.getConfig().privacyAgreementURL, getString(R.string.user_func2_privacy))
        }

        binding.func2Agreement.onClick{
            WebServiceProvider.startWebPage(requireContext(), ConfigManager.getConfig().userAgreementURL, getString(R.string.user_func2_agreement))
        }

        binding.func2Helper.onClick{
            // When helpActicleListURL is null the tap does nothing, whereas the privacy and
            // agreement links are passed on as they are.
            ConfigManager.getConfig().helpActicleListURL?.let { url->
                WebServiceProvider.startWebPage(requireContext(), url, getString(R.string.user_func2_help))
            }
        }

        binding.func2Update.setOnClickListener {
            // Manual check: ends in the update dialog, an up-to-date toast or a warning toast.
            requestAppUpdate(true)
        }

        binding.func2About.onClick{
            val i = Intent(requireContext(), AboutActivity::class.java)
            startActivity(i)
        }

        binding.func2Grade.onClick{
            val i = Intent(requireContext(), UserLevelActivity::class.java)
            startActivity(i)
        }
    }

    /**
     * Runs jumpFunc at once when logged in; otherwise starts login and runs it only if the
     * callback reports success, so a failed or cancelled login drops the action. Example: tapping
     * history while logged out opens login, then the history page after it succeeds.
     */
    private fun checkAndJumpLogin(jumpFunc:()->Unit){
        if(!PassportServiceProvider.isLogin()) {
            PassportServiceProvider.login(requireContext()){ret, _->
                if(ret) jumpFunc()
            }
        }
        else{
            jumpFunc()
        }
    }

    private fun updateUserUI(){
        // Exactly one of the two containers is visible after this branch.
        val loggedState = PassportServiceProvider.isLogin()
        if(loggedState){
            binding.notloginContainer.root.gone()
            binding.loggedContainer.root.visible()
        }
        else{
            binding.notloginContainer.root.visible()
            binding.loggedContainer.root.gone()
        }

        // 显示用户头像和昵称
        val profile = PassportServiceProvider.getUserInfo()
        // With a null profile the logged container keeps whatever it showed before; only the
        // visibility switch above changes.
        profile?.apply {
            Glide.with(this@MineFragment)
                .asBitmap()
                .load(profile.avatar)
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .placeholder(R.mipmap.user_ic_not_login_avatar)
                        .error(R.mipmap.user_ic_not_login_avatar)
                )
                .into(binding.loggedContainer.userAvatar)

            binding.loggedContainer.userNickname.text = profile.nickname
            // For example, uid 1024 is shown as "UID:1024".
            binding.loggedContainer.userUid.text = "UID:${profile.uid}"

            binding.loggedContainer.levelDesc.apply {
                // Levels 0 to 5 get their own badge; any other value, such as 7 or -1, falls back
                // to the level 1 badge.
                setBackgroundResource(when (profile.level) {
                    0 -> R.mipmap.user_level_0
                    1 -> R.mipmap.user_level_1
                    2 -> R.mipmap.user_level_2
                    3 -> R.mipmap.user_level_3
                    4 -> R.mipmap.user_level_4
                    5 -> R.mipmap.user_level_5
                    else -> R.mipmap.user_level_1
                })
            }
            binding.loggedContainer.levelDesc.text = profile.levelName
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * isManualCheck is true only for the manual update button. That call shows the update dialog or
     * a result toast; otherwise only the red dot changes.
     */
    private fun requestAppUpdate(isManualCheck:Boolean=false) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A new repository is created on each call, and checkUpdate suspends until the result
            // arrives.
            val updateResult = ConfigRepository().checkUpdate()
            when (updateResult) {
                is Resource.Success -> {
                    // Compares the server version number with the installed versionCode: 12
                    // against 11 shows the red dot, while 11 against 11 clears it.
                    if (updateResult.data.lastestVersionNumber > AppProvider.versionCode) {    //有新版
                        binding.func2Update.showRedDot(true)
                        if(isManualCheck){
                            AppUpdateUtil.showUpdateDlg(requireActivity(), updateResult.data)
                        }
                    } else {
                        binding.func2Update.showRedDot(false)
                        if(isManualCheck){
                            ToastUtil.showShort(R.string.user_is_new_version)
                        }
                    }
                }

                else -> {
                    // Any non-success result is silent for automatic checks, and the red dot keeps
                    // its last state.
                    if(isManualCheck) {
                        ToastUtil.showWarningShort((updateResult as Resource.Failure).message)
                    }
                }
            }
        }
    }
}
