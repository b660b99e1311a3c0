/*
 * Screen where the signed-in user sets or changes the app password. onCreate disables the three
 * password inputs until the user's phone is bound (isBinded == 1) and re-enables them when the
 * bind-phone flow reports success. When no password is stored, it hides the old-password field and
 * the clear-password action. saveAppPwd checks the input against the stored password, sends the
 * new one through LoginViewModel and closes the screen on success.
 */
package com.zenbevex.module.passport

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.closeSoftKeyboard
import com.briroza.framework.ext.gone
import com.briroza.framework.ext.onClick
import com.briroza.framework.ext.visible
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.passport.databinding.LoginActivityAppPwdSetBinding

/**
 * @explain  修改APP密码
 */
class AppPwdSetActivity : BaseActivity() {

    lateinit var binding: LoginActivityAppPwdSetBinding

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityAppPwdSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar)
        ImmersionBar.setTitleBar(this, binding.cleanAppPwd)

        val userInfo = PassportServiceProvider.getUserInfo()
        // A null user info also fails this check, so the inputs start disabled and the bind-phone
        // prompt shows.
        if (userInfo?.isBinded != 1) {
            //没有绑定手机号
            binding.notBindPhoneContainer.visible()
            binding.inputOldPwd.isEnabled = false
            binding.inputNewPwd.isEnabled = false
            binding.againInputNewPwd.isEnabled = false
        }
        binding.notBindPhoneContainer.onClick {
            PassportServiceProvider.startBindPhonePage(
                this,
                getString(R.string.login_title_bind_phone)
            ) { result, _ ->
                if (result) {
                    binding.notBindPhoneContainer.gone()
                    binding.inputOldPwd.isEnabled = true
                    binding.inputNewPwd.isEnabled = true
                    binding.againInputNewPwd.isEnabled = true
                }
            }
        }


        // A null or blank stored password is treated as never set, which drives both the hidden
        // fields here and the skipped old-password checks in saveAppPwd.
        val pwd = UserManager.getUserAppPwd()
        if (pwd.isNullOrBlank()) {
            //如果从来没设置过APP密码，就把原密码输入框隐藏
            binding.cleanAppPwd.gone()
            binding.inputOldPwdContainer.gone()
        }

        binding.actionSure.onClick {
            saveAppPwd()
        }


        // The clear flow is launched with this activity as context; this screen closes only when
        // it reports success.
        binding.cleanAppPwd.onClick {
            BindPhoneOrCleanPwdActivity.startCleanAppPwd(
                this,
                getString(R.string.login_title_clean_app_pwd)
            ) { r: Boolean, _: String ->
                if (r) {
                    //清除成功
                    finish()
                }
            }
        }
    }

    private fun saveAppPwd() {
        closeSoftKeyboard(this)
        val userInfo = PassportServiceProvider.getUserInfo()
        // Binding is checked again at submit time, so a tap without a bound phone shows a hint
        // instead of sending a request.
        if (userInfo?.isBinded != 1) {
            ToastUtil.showShort(R.string.login_tips_please_bind_phone)
            return
        }
        val oldPwd = UserManager.getUserAppPwd()
        val newPwd = binding.inputNewPwd.text.toString()
        val againNewPwd = binding.againInputNewPwd.text.toString()

        if (newPwd.isBlank()) {
            //新密码不能为空
            ToastUtil.showShort(R.string.login_tips_pwd_is_not_empty)
            return
        }
        // Example: with stored "1234", typing old "1234" and new "1234" passes the match check but
        // is rejected as the same password. With nothing stored, only new and confirmation must
        // match.
        if (!oldPwd.isNullOrBlank()) {
            //设置过APP登录密码
            if (binding.inputOldPwd.text.toString() != oldPwd) {
                //原密码不匹配
                ToastUtil.showShort(R.string.login_tips_old_pwd_is_error)
                return
            }
            if (newPwd == oldPwd) {
                //新密码与原密码一致
                ToastUtil.showShort(R.string.login_tips_is_same_to_old_pwd)
                return
            }
        }
        if (newPwd != againNewPwd) {
            //确认密码要和新密码一致
            ToastUtil.showShort(R.string.login_tips_new_pwd_is_not_same)
            return
        }

        // The dialog is dismissed on the first value the returned LiveData delivers.
        loadingDialog.show()
        viewModel.setAppPwd(
            newPwd
        ).observe(
            this,
            Observer {
                loadingDialog.dismiss()
                // Any result other than Resource.Failure counts as success and finishes the
                // activity.
                if (it is Resource.Failure) {
                    ToastUtil.showWarningShort(it.message)
                } else {
                    ToastUtil.showCorrectShort(R.string.login_tips_set_pwd_success)
                    finish()
                }

            }
        )
    }

}
