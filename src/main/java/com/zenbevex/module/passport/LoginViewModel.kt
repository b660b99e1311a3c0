/*
 * Backs the login screen's requests: WeChat login, phone login, sending SMS codes, binding a new
 * phone, and clearing or setting the app password. Each request runs in viewModelScope and calls
 * LoginRepository. Most requests return a new LiveData that holds only that call's Resource. The
 * code-sending calls share one verificationCodeTime LiveData, which a per-second countdown drives.
 */
package com.zenbevex.module.passport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briroza.demo.data.Resource
import com.zenbevex.biz.user.User
import com.zenbevex.biz.wx.WeChatHelper
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.passport.data.LoginRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    companion object {
        const val VCODE_TIME_OUT = 60 //验证码下发时长
    }

    /**
     * Created on first use and then shared by every request from this ViewModel.
     */
    private val loginRepository by lazy { LoginRepository() }

    private val _verificationCodeTime = MutableLiveData<Int>() //短信验证码Timer
    /**
     * Observers get the seconds left; 0 means either the countdown finished or the code could not
     * be sent.
     */
    val verificationCodeTime: LiveData<Int> = _verificationCodeTime

    fun wechatLogin(): LiveData<Resource<User>> {
        val result = MutableLiveData<Resource<User>>()
        // Only error code 0 counts as granted. The auth code, or an empty string if it is null, is
        // then exchanged for a User, and each Resource the flow emits is passed on. Any other code
        // gives Failure(-1) with the error text.
        WeChatHelper.sendAuth { errCode, errorStr, authCode ->
            when (errCode) {
                0 -> {
                    viewModelScope.launch {
                        loginRepository.loginWx(authCode.orEmpty()).collect { result.value = it }
                    }
                }
                else -> result.value = Resource.Failure(-1, errorStr.orEmpty())
            }
        }
        return result
    }

    /**
     * Every Resource the login flow emits, including any intermediate state, reaches the returned
     * LiveData in order.
     */
    fun phoneLogin(phoneNumber: String, verifyCode: String): LiveData<Resource<User>> {
        val result = MutableLiveData<Resource<User>>()
        viewModelScope.launch {
            loginRepository.login(phoneNumber, verifyCode).collect { result.value = it }
        }
        return result
    }

    fun getVerifyCodeForLogin(phoneNumber: String) {
        getVerifyCode(1, phoneNumber)
    }

    fun getVerifyCodeForBind(phoneNumber: String) {
        getVerifyCode(2, phoneNumber)
    }

    fun getVerifyCodeForCleanPwd(phoneNumber: String) {
        getVerifyCode(3, phoneNumber)
    }

    /**
     * Type 1 asks for a login code and 2 for a bind code; any other value asks for a
     * clear-password code.
     */
    private fun getVerifyCode(type: Int, phoneNumber: String) {
        viewModelScope.launch {
            val result = when (type) {
                1 -> loginRepository.getVerifyCodeForLogin(phoneNumber)
                2 -> loginRepository.getVerifyCodeForBind(phoneNumber)
                else -> loginRepository.getVerifyCodeForCleanPwd(phoneNumber)
            }
            // On failure the message is toasted and the timer is set to 0, which ends any
            // countdown the screen shows.
            when (result) {
                is Resource.Failure -> {
                    result.apply { ToastUtil.showWarningShort(message) }
                    _verificationCodeTime.value = 0
                }
                else -> {
                    flow {
                        // Counts from 60 down to 0, so 61 values arrive one second apart. The
                        // delays run on IO, and each value is assigned in the collecting
                        // coroutine.
                        var vCodeTime = VCODE_TIME_OUT
                        while (vCodeTime >= 0) {
                            emit(vCodeTime)
                            delay(1000)
                            vCodeTime--
                        }
                    }.flowOn(Dispatchers.IO).collect { _verificationCodeTime.value = it }
                }
            }
        }
    }

    fun bindNewPhone(phoneNumber: String, verifyCode: String): LiveData<Resource<*>> {
        val result = MutableLiveData<Resource<*>>()
        viewModelScope.launch {
            // Returns one result with no intermediate states.
            result.value = loginRepository.bindNewPhone(phoneNumber, verifyCode)

        }
        return result
    }

    fun cleanAppPwd(phoneNumber: String, verifyCode: String): LiveData<Resource<*>> {
        val result = MutableLiveData<Resource<*>>()
        viewModelScope.launch {
            when (val res = loginRepository.cleanAppPwd(phoneNumber, verifyCode)) {
                is Resource.Success -> {
                    // The stored password is removed before observers see Success.
                    UserManager.removeUserAppPwd()
                    result.value = res
                }
                else -> result.value = res
            }
        }
        return result
    }

    fun setAppPwd(appPwd: String): LiveData<Resource<*>> {
        val result = MutableLiveData<Resource<*>>()
        viewModelScope.launch {
            when (val res = loginRepository.setAppPwd(appPwd)) {
                is Resource.Success -> {
                    // The local copy is saved only after the server accepts it.
                    UserManager.saveUserAppPwd(appPwd)
                    result.value = res
                }
                else -> result.value = res
            }
        }
        return result
    }
}
