/*
 * Runs the login screen, which offers WeChat login or phone-number login with an SMS verification
 * code, and requires the agreement checkbox to be ticked before either one. A caller opens it
 * through start, which stores a result callback in the companion object. initView wires every
 * button, and initObserver drives the code-request countdown label from the view model. Each login
 * call returns an observable result that is routed to loginResult. On success, loginResult reports
 * true and closes the screen; the back button reports false with a cancel message.
 */
package com.zenbevex.module.passport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.briroza.framework.ext.closeSoftKeyboard
import com.briroza.framework.ext.gone
import com.briroza.framework.ext.onClick
import com.briroza.framework.ext.visible
import com.gyf.immersionbar.ImmersionBar
import com.briroza.demo.data.Resource
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.config.ConfigManager
import com.zenbevex.biz.provider.WebServiceProvider
import com.zenbevex.biz.user.User
import com.zenbevex.biz.utils.VibratorHelper
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.passport.databinding.LoginActivityLoginBinding

class LoginActivity : BaseActivity() {
    private lateinit var binding: LoginActivityLoginBinding

    private val viewModel: LoginViewModel by viewModels()

    companion object {
        // Holds the caller's callback statically, so only one login can be pending: a second start
        // replaces the first callback, and onDestroy clears it once the screen finishes.
        private var onResult: ((Boolean, String) -> Unit)? = null
        // The callback is stored before startActivity so it is already set when the new screen is
        // created.
        fun start(context: Context, onResult: ((Boolean, String) -> Unit)?) {
            this.onResult = onResult
            Intent(context, LoginActivity::class.java).apply {
                // A non-Activity context, such as the application, has no task to join, so Android
                // needs FLAG_ACTIVITY_NEW_TASK to start the screen. The assignment replaces any
                // other flags.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initView and initObserver run, because both read views
        // from it straight away.
        binding = LoginActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        initObserver()
    }

    /**
     * Only the back button reports a cancel. Closing the screen in any other way, apart from a
     * successful login, reports nothing to the caller.
     */
    override fun onBackPressed() {
        onResult?.invoke(false, getString(R.string.login_tips_cancel))
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the callback here stops the companion object from keeping the caller's lambda
        // after this screen is gone; a recreated screen keeps it and still reports the result.
        if (isFinishing) onResult = null
    }

    /**
     * While the keyboard is shown, the top container is moved up by the keyboard height and also
     * hidden. When the keyboard closes, the container is shown again and moved back using the
     * reported height.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .setOnKeyboardListener { isPopup, keyboardHeight ->
                binding.topContainer.translationY = -keyboardHeight.toFloat()
                if (isPopup) {
                    binding.topContainer.gone()
                } else {
                    binding.topContainer.visible()
                }
            }.init()
    }

    /**
     * The default button group and the phone button group swap visibility, so only one of them
     * shows at a time.
     */
    private fun initView() {
        binding.loginDefaultBtns.loginWechatLogin.onClick {
            if (checkAgreement()) {
                loadingDialog.showNow()
                // Each tap starts a new request and a new observer, and loginResult handles
                // whatever that request emits.
                viewModel.wechatLogin().observe(this) {
                    loginResult(it)
                }
            }
        }
        binding.loginDefaultBtns.loginSwitch2PhoneLogin.setOnClickListener {
            binding.loginDefaultBtns.root.visibility = View.GONE
            binding.loginPhoneBtns.root.visibility = View.VISIBLE
        }

        binding.loginPhoneBtns.loginWechatLogin2.onClick {
            binding.loginDefaultBtns.root.visibility = View.VISIBLE
            binding.loginPhoneBtns.root.visibility = View.GONE
        }

        binding.loginPhoneBtns.loginPhoneLogin.onClick {
            checkLoginParamsAndLogin()
        }

        // Builds the agreement line: the read prompt, a clickable user-agreement link, a joining
        // word, then a clickable privacy link.
        val builder = SpannableStringBuilder(getString(R.string.login_agreement_read_tips))
        builder.append(
            createUserAgreement(
                getString(R.string.login_agreement_user),
                ConfigManager.getConfig().userAgreementURL,

            )
        )
        builder.append(getString(R.string.login_agreement_add_tag))
        builder.append(
            createUserAgreement(
                getString(R.string.login_agreement_privacy),
                ConfigManager.getConfig().privacyAgreementURL,
            )
        )

        binding.loginAgreement.text = builder
        // ClickableSpan only gets taps when the text view uses LinkMovementMethod. A tap elsewhere
        // on the text flips the checkbox.
        binding.loginAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.loginAgreement.setOnClickListener {
            binding.loginAgreementCheckBox.isChecked = !binding.loginAgreementCheckBox.isChecked
        }

        // Only the Done action starts a login. The listener returns true for every action, so the
        // editor event is always consumed.
        binding.loginPhoneBtns.inputVerificationCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkLoginParamsAndLogin()
            }
            true
        }

        binding.loginPhoneBtns.getVerificationCode.onClick {
            if (!checkAgreement()) {
                return@onClick
            }
            val phone = binding.loginPhoneBtns.inputPhoneNumber.text.toString()
            if (checkPhoneNumber(phone)) {
                // The button is disabled at once so the request can't be sent twice. The countdown
                // observer enables it again when the time reaches zero or less.
                binding.loginPhoneBtns.getVerificationCode.isEnabled = false
                viewModel.getVerifyCodeForLogin(phone)
            }
        }
    }

    /**
     * Only Failure and Success are handled; any other Resource state leaves the loading dialog
     * open. On failure the screen stays open and shows the message.
     */
    fun loginResult(result: Resource<User>) {
        if (result is Resource.Failure) {
            loadingDialog.dismiss()
            ToastUtil.showWarningShort(result.message)
        } else if (result is Resource.Success) {
            loadingDialog.dismiss()
            onResult?.invoke(true, getString(R.string.login_tips_success))
            finish()
        }
    }

    private fun initObserver() {
        viewModel.verificationCodeTime.observe(this) {
            binding.loginPhoneBtns.getVerificationCode.apply {
                // Focus moves to the code field only when the emitted time equals VCODE_TIME_OUT.
                if (it == LoginViewModel.VCODE_TIME_OUT) {
                    binding.loginPhoneBtns.inputVerificationCode.requestFocus()
                }
                // For a positive value such as 42, the label reads "42s " followed by the dimmed
                // remaining-time text, and the button stays disabled. At zero or below, the button
                // shows the get-code label and is enabled again.
                if (it > 0) {
                    val spannableStringBuilder = SpannableStringBuilder("${it}s ")
                    val residueSpannableString = SpannableString(getString(R.string.login_vcode_residue_time))
                    residueSpannableString.setSpan(
                        ForegroundColorSpan(getColor(com.zenbevex.biz.R.color.color_45FFFFFF)),
                        0,
                        residueSpannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.append(residueSpannableString)
                    binding.loginPhoneBtns.getVerificationCode.text = spannableStringBuilder
                    isEnabled = false
                } else {
                    binding.loginPhoneBtns.getVerificationCode.setText(R.string.login_vcode_get_code)
                    isEnabled = true
                }
            }
        }
    }

    /**
     * Checks run in order: agreement first, then phone number, then a code that is not blank. The
     * first check that fails shows its own warning and stops; the loading dialog appears only
     * after all three pass.
     */
    private fun checkLoginParamsAndLogin() {
        if (!checkAgreement()) {
            closeSoftKeyboard(this)
            return
        }
        val phone = binding.loginPhoneBtns.inputPhoneNumber.text.toString()
        if (!checkPhoneNumber(phone)) {
            return
        }
        val verificationCode = binding.loginPhoneBtns.inputVerificationCode.text.toString()
        if (verificationCode.isBlank()) {
            ToastUtil.showWarningShort(R.string.login_hint_input_verification_code)
            return
        }

        loadingDialog.show()
        viewModel.phoneLogin(phone, verificationCode).observe(this) {
            loginResult(it)
        }
    }

    /**
     * Only length and the first character are checked. "13800000000" passes, while "138" (too
     * short) and "23800000000" (wrong first digit) both fail. Longer input is accepted.
     */
    private fun checkPhoneNumber(phone: String): Boolean {
        if (phone.isBlank()) {
            ToastUtil.showWarningShort(R.string.login_hint_input_phone_number)
            return false
        }
        if (phone.length < 11 || !phone.startsWith("1")) {
            ToastUtil.showWarningShort(R.string.login_hint_check_phone_number)
            return false
        }
        return true
    }

    /**
     * When the box is unticked, shows a toast, shakes the agreement container and vibrates for 20.
     * The return value is the checkbox state either way.
     */
    private fun checkAgreement(): Boolean {
        if (!binding.loginAgreementCheckBox.isChecked) {
            ToastUtil.showWarningShort(R.string.login_tips_check_agreement)
            binding.loginAgreementContainer.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.login_shake
                )
            )
            VibratorHelper.vibrate(20)
        }
        return binding.loginAgreementCheckBox.isChecked
    }

    /**
     * Gives the whole name a colour span and a click span. A tap opens the agreement URL in a web
     * page, passing the agreement name along with it.
     */
    private fun createUserAgreement(agreementName: String, agreementUrl: String): SpannableString {
        val spannableString = SpannableString(agreementName)
        // 设置文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(getColor(com.zenbevex.biz.R.color.color_primary)),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置点击事件
        val cs: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // 处理点击事件，例如打开链接
                WebServiceProvider.startWebPage(this@LoginActivity, agreementUrl, agreementName)
            }

            // Because super is not called, the default link colour is never applied, so the colour
            // span set above stays visible.
            override fun updateDrawState(ds: TextPaint) {
                // 不显示下划线
            }
        }

        // 应用点击事件
        spannableString.setSpan(cs, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }


}
