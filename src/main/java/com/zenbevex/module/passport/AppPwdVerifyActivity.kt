/*
 * Checks a numeric app password typed into a code-entry view against the stored one from
 * UserManager, and reports the result through the static callback that start stores. A correct
 * code reports success and closes the screen. A wrong code shows a warning and clears the input so
 * the user can try again. The forget-password link opens the clean-password flow, and success
 * there also counts as verified. Pressing back reports failure.
 */
package com.zenbevex.module.passport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import com.gyf.immersionbar.ImmersionBar
import com.briroza.framework.ext.onClick
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.passport.databinding.LoginActivityAppPwdVerifyBinding
import com.zenbevex.module.passport.layout.PhoneCodeView

class AppPwdVerifyActivity : BaseActivity() {

    companion object {

        /**
         * Held statically because an Intent cannot carry a lambda; each start replaces the
         * previous callback, and onDestroy clears it once the screen finishes.
         */
        var onResult: ((Boolean, String) -> Unit)? = null

        fun start(context: Context, onResult: ((Boolean, String) -> Unit)? = null) {
            // The callback is stored before launching so that the listeners set up in onCreate can
            // find it.
            this.onResult = onResult
            context.startActivity(Intent(context, AppPwdVerifyActivity::class.java))
        }
    }

    private lateinit var binding: LoginActivityAppPwdVerifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityAppPwdVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.forgetPassword)
        binding.forgetPassword.onClick {
            BindPhoneOrCleanPwdActivity.startCleanAppPwd(this, getString(R.string.login_title_clean_app_pwd)) { success, msg ->
                if (success) {
                    // This path does not clear onResult itself; onDestroy clears it once the
                    // finish completes.
                    onResult?.invoke(true, getString(R.string.login_tips_verify_success))
                    finish()
                }
            }
        }
        binding.appPasswordView.setOnInputListener(object : PhoneCodeView.OnInputListener {
            override fun onSuccess(code: String) {
                // This is an exact string comparison, so if getUserAppPwd returns null, no typed
                // code matches.
                if (UserManager.getUserAppPwd() == code) {
                    onResult?.invoke(true, getString(R.string.login_tips_verify_success))
                    // Cleared right away so that no later path on this instance, such as a back
                    // press, invokes the callback a second time.
                    onResult = null
                    finish()
                } else {
                    ToastUtil.showWarningShort(R.string.login_tips_verify_failure)
                    // The input is reset for a retry, and this code sets no limit on the number of
                    // attempts.
                    binding.appPasswordView.clearCode()
                }
            }

            override fun onInput() {
            }

        })
        // Accepts digits only and masks them as a password.
        binding.appPasswordView.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        binding.appPasswordView.showSoftInput()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super has started finishing the screen; onDestroy then clears the callback.
        onResult?.invoke(false, getString(R.string.login_tips_verify_failure))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Kept when the screen is only recreated, so the new instance still reports the result.
        if (isFinishing) onResult = null
    }
}
