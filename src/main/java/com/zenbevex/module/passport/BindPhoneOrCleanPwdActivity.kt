/*
 * Runs a dialog-sized screen that takes a phone number and a verification code, then either binds
 * the phone or clears the app password, depending on the type extra that the companion start
 * functions put in the intent. A start call stores the caller's callback in the companion.
 * onCreate wires the buttons and the countdown observer. The code request and the final submit
 * both pass through checkPhoneNumber, and actionResponse handles the submit's LiveData result: on
 * success it reports through the stored callback and closes the screen. A back press reports a
 * cancel instead.
 */
package com.zenbevex.module.passport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.activity.viewModels
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.getScreenHeight
import com.briroza.framework.ext.getScreenWidth
import com.briroza.framework.ext.onClick
import com.briroza.framework.ext.openSoftKeyboard
import com.briroza.framework.ext.visible
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.passport.databinding.LoginActivityBindPhoneOrCleanPwdBinding
import kotlin.math.min

class BindPhoneOrCleanPwdActivity : BaseActivity() {

    private lateinit var binding:LoginActivityBindPhoneOrCleanPwdBinding
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Read lazily from the intent, so it is null when the extra is missing, and the title view
     * then shows no text.
     */
    private val titleText by lazy{ intent.getStringExtra(TITLE) }
    /**
     * Falls back to TYPE_BIND when the intent carries no type extra.
     */
    private val type by lazy{ intent.getIntExtra(KEY_TYPE,TYPE_BIND) }

    companion object{
        /**
         * Held in the companion, so it is shared by all instances: each start call replaces the
         * previous callback, and onDestroy clears it once the screen finishes.
         */
        private var onResult:((bindResult:Boolean,message:String)->Unit)? = null

        /**
         * 绑定手机号
         * @param context
         * @param title 标题
         * @param onResult 回调
         */
        fun startBind(context: Context,title:String,onResult: ((bindResult:Boolean,message:String)->Unit)?=null){
            // The callback is stored before the activity is started, so it is in place by the time
            // a result is reported.
            this.onResult = onResult
            context.startActivity(Intent(context,BindPhoneOrCleanPwdActivity::class.java).apply{
                putExtra(TITLE,title)
                putExtra(KEY_TYPE,TYPE_BIND)
            })
        }
        fun startCleanAppPwd(context: Context,title:String,onResult: ((bindResult:Boolean,message:String)->Unit)?=null){
            this.onResult = onResult
            context.startActivity(Intent(context,BindPhoneOrCleanPwdActivity::class.java).apply{
                putExtra(TITLE,title)
                putExtra(KEY_TYPE,TYPE_CLEAN_APP_PWD)
            })
        }
        private const val TITLE = "title"
        private const val KEY_TYPE = "type"
        private const val TYPE_BIND = 1
        private const val TYPE_CLEAN_APP_PWD = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBindPhoneOrCleanPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Width is the shorter screen side minus 40.getDp(), so it fits in either orientation. For
        // example, on a 1080 by 2340 screen it is 1080 minus that value.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = min(getScreenWidth(this@BindPhoneOrCleanPwdActivity),getScreenHeight(this@BindPhoneOrCleanPwdActivity))-40.getDp()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.title.text = titleText
        binding.closeBtn.onClick {
            finish()
        }
        binding.bindPhone.onClick{
            checkLoginParamsAndLogin()
        }
        //获取验证码
        binding.getVerificationCode.onClick {
            val phoneNumber = binding.inputPhoneNumber.text.toString()
            if (checkPhoneNumber(phoneNumber)) {
                // Disabled before the request, so repeated taps send only one request. Only the
                // countdown observer enables it again, once the remaining time reaches zero or
                // below.
                binding.getVerificationCode.isEnabled = false
                if(type == TYPE_BIND) {
                    viewModel.getVerifyCodeForBind(phoneNumber)
                }else{
                    viewModel.getVerifyCodeForCleanPwd(phoneNumber)
                }
            }
        }
        //自动打开键盘
        binding.inputPhoneNumber.requestFocus()
        binding.inputPhoneNumber.postDelayed({
            openSoftKeyboard(binding.inputPhoneNumber)
        },500)
        if(type == TYPE_CLEAN_APP_PWD){
            binding.verifyDesc.visible()
            binding.verifyDesc.text = getString(R.string.login_verify_clean_app_pwd_desc)
        }
        initObserver()
    }

    private fun initObserver() {
        // Each tick moves focus to the code field. A positive value such as 59 shows "59s "
        // followed by the residue-time text in the dimmed colour; zero or less restores the
        // get-code label.
        viewModel.verificationCodeTime.observe(this) {
            binding.inputVerificationCode.requestFocus()
            if (it > 0) {
                val builder = SpannableStringBuilder("${it}s ")
                val s = SpannableString(getString(R.string.login_vcode_residue_time))
                s.setSpan(
                    ForegroundColorSpan(
                        getColor(com.zenbevex.biz.R.color.color_45FFFFFF)
                    ), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(s)
                binding.getVerificationCode.text = builder
                binding.getVerificationCode.isEnabled = false
            } else {
                binding.getVerificationCode.setText(R.string.login_vcode_get_code)
                binding.getVerificationCode.isEnabled = true
            }
        }
    }

    private fun checkLoginParamsAndLogin() {
        val phoneNumber = binding.inputPhoneNumber.text.toString()
        if (!checkPhoneNumber(phoneNumber)) {
            return
        }
        val code = binding.inputVerificationCode.text.toString()
        if (code.isBlank()) {
            ToastUtil.showWarningShort(R.string.login_hint_input_verification_code)
            return
        }
        loadingDialog.show()
        if(type == TYPE_BIND) {
            // Each tap registers an observer on the LiveData that the view model returns. In both
            // branches, results go to actionResponse.
            viewModel.bindNewPhone(phoneNumber, code).observe(this) {
                actionResponse(it)
            }
        }else{
            viewModel.cleanAppPwd(phoneNumber, code).observe(this) {
                actionResponse(it)
            }
        }
    }

    private fun checkPhoneNumber(phoneNumber: String): Boolean {
        if (phoneNumber.isBlank()) {
            ToastUtil.showWarningShort(R.string.login_hint_input_phone_number)
            return false
        }
        // Rejects anything shorter than 11 characters or not starting with "1". For example,
        // "12345" fails on length, while longer strings starting with "1" pass.
        if (phoneNumber.length<11||!phoneNumber.startsWith("1")) {
            ToastUtil.showWarningShort(R.string.login_hint_check_phone_number)
            return false
        }
        return true
    }

    /**
     * Any state other than Failure or Success is ignored, so the loading dialog stays up until one
     * of those arrives.
     */
    private fun actionResponse(response: Resource<*>) {
        if (response is Resource.Failure) {
            loadingDialog.dismiss()
            ToastUtil.showWarningShort(response.message)
        } else if (response is Resource.Success) {
            loadingDialog.dismiss()
            if(type == TYPE_BIND) {
                ToastUtil.showCorrectShort(R.string.login_tips_bind_success)
            }else{
                ToastUtil.showCorrectShort(R.string.login_tips_clean_pwd_success)
            }
            // Success is reported with true before finishing. onDestroy then clears the callback,
            // because the screen is finishing.
            onResult?.invoke(true,"操作成功")
            finish()
        }
    }

    override fun initImmersionBar() {

    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed(), so the cancel is reported as the screen closes. The
        // close button finishes without calling the callback.
        onResult?.invoke(false,"操作取消")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Kept when the screen is only recreated, so the new instance still reports the result.
        if (isFinishing) onResult = null
    }



}
