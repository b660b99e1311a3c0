/*
 * ARouter provider contract for account handling: token and user lookup, observable user and login
 * state, login, logout, account removal, profile edits and related pages. Methods that start a
 * flow take an optional callback that receives a success flag and an error message. Network-bound
 * calls are suspend functions that return a Resource. init has an empty default body, so
 * implementers need not override it.
 */
package com.zenbevex.biz.service

import android.content.Context
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.briroza.demo.data.Resource
import com.zenbevex.biz.user.User

interface IPassportService : IProvider {
    override fun init(context: Context?) {}

    fun getToken(): String?
    fun getUserInfo(): User?
    fun getUserLiveData(): LiveData<User?>
    fun getLoginLiveData(): LiveData<Boolean>
    fun checkShowAppPwdVerifyPage(
        context: Context,
        onResult: ((success: Boolean, errorMsg: String) -> Unit)? = null
    )

    fun isLogin(): Boolean
    fun login(
        context: Context,
        onResult: ((success: Boolean, errorMsg: String) -> Unit)? = null
    )

    /**
     * logout accepts a null Context, unlike the page-starting methods.
     */
    suspend fun logout(context: Context?): Resource<Any>
    fun logoutLocal()
    suspend fun accountDestroy(): Resource<Any>
    fun startBindPhonePage(
        context: Context,
        title: String,
        onResult: ((success: Boolean, errorMsg: String) -> Unit)? = null
    )

    // 编辑用户信息
    suspend fun updateUserInfo(nickname: String, gender: String): Resource<Any>
    suspend fun refreshUserInfo(): Resource<User>
    suspend fun updateAvatar(byteArray: ByteArray): Resource<Any>

    fun startSetAppPwdPage(context: Context)
    fun startFeedbackPage(context: Context)
}
