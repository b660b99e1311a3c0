/*
 * Implements the passport service contract by delegation. Login state, token, user data and app
 * password come from UserManager. Server calls go through a new LoginRepository created on each
 * call. Page requests start passport activities. Every server-backed suspend method checks isLogin
 * first: accountDestroy, refreshUserInfo, updateAvatar and updateUserInfo return Failure with code
 * -1 when logged out, while logout returns Success, so logging out twice is not an error.
 */
package com.zenbevex.module.passport.service

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import com.briroza.demo.data.Resource
import com.briroza.demo.data.remote.toResource
import com.zenbevex.biz.service.IPassportService
import com.zenbevex.biz.user.User
import com.zenbevex.module.passport.AppPwdSetActivity
import com.zenbevex.module.passport.AppPwdVerifyActivity
import com.zenbevex.module.passport.BindPhoneOrCleanPwdActivity
import com.zenbevex.module.passport.FeedbackActivity
import com.zenbevex.module.passport.LoginActivity
import com.zenbevex.module.passport.R
import com.zenbevex.module.passport.UserManager
import com.zenbevex.module.passport.data.LoginRepository

class PassportService : IPassportService {

    override fun getLoginLiveData(): LiveData<Boolean> {
        return UserManager.getLoginLiveData()
    }

    override fun isLogin(): Boolean {
        return UserManager.isLogin()
    }

    override fun login(context: Context, onResult: ((isSuccess: Boolean, msg: String) -> Unit)?) {
        LoginActivity.start(context, onResult)
    }

    override fun getToken(): String? {
        return UserManager.getUserToken()
    }

    /**
     * Logs out on the server, then clears local state. The repository's result is not inspected,
     * so a failure it returns does not stop the local logout, and the caller gets whatever
     * UserManager.logout reports.
     */
    override suspend fun logout(context: Context?): Resource<Any> {
        if (!isLogin()) {
            return Resource.Success(Unit)
        }
        val loginRepository = LoginRepository()
        loginRepository.logout()
        return UserManager.logout()
    }

    /**
     * Clears only the local session, with no server call, and drops the result of
     * UserManager.logout.
     */
    override fun logoutLocal() {
        UserManager.logout()
    }

    override suspend fun accountDestroy(): Resource<Any> {
        if (!isLogin()) {
            return Resource.Failure(-1, "当前用户未登录")
        }
        val loginRepository = LoginRepository()
        return loginRepository.accountDestroy()
    }

    override fun getUserInfo(): User? {
        return UserManager.getUserInfo()
    }

    override suspend fun refreshUserInfo(): Resource<User> {
        if (!isLogin()) {
            return Resource.Failure(-1, "当前用户未登录")
        }
        val loginRepository = LoginRepository()
        // The non-null assertion relies on a logged-in state always having a stored token; a null
        // token here throws instead of returning a Failure.
        val userCenterInfo = loginRepository.loadUserInfo(getToken()!!)
        return userCenterInfo.toResource()
    }

    override fun getUserLiveData(): LiveData<User?> {
        return UserManager.getUserLiveData()
    }


    override suspend fun updateAvatar(byteArray: ByteArray): Resource<Any> {
        if (!isLogin()) {
            return Resource.Failure(-1, "当前用户未登录")
        }
        val loginRepository = LoginRepository()
        return loginRepository.updateAvatar(byteArray)
    }

    override suspend fun updateUserInfo(nickname: String, gender: String): Resource<Any> {
        if (!isLogin()) {
            return Resource.Failure(-1, "当前用户未登录")
        }
        val loginRepository = LoginRepository()
        return loginRepository.updateUserInfo(nickname, gender)
    }

    override fun startBindPhonePage(
        context: Context,
        title: String,
        onResult: ((isBoundPhone: Boolean, phone: String) -> Unit)?
    ) {
        BindPhoneOrCleanPwdActivity.startBind(context, title, onResult)
    }

    override fun startSetAppPwdPage(context: Context) {
        context.startActivity(Intent(context, AppPwdSetActivity::class.java))
    }

    override fun startFeedbackPage(context: Context) {
        context.startActivity(Intent(context, FeedbackActivity::class.java))
    }

    /**
     * When no app password is stored (null or blank), the callback gets success at once with the
     * verify-success text and no page opens. Otherwise AppPwdVerifyActivity receives the callback
     * and reports the outcome.
     */
    override fun checkShowAppPwdVerifyPage(
        context: Context,
        onResult: ((Boolean, msg: String) -> Unit)?
    ) {
        val pwd = UserManager.getUserAppPwd()
        if (pwd.isNullOrBlank()) {
            onResult?.invoke(true, context.getString(R.string.login_tips_verify_success))
        } else {
            AppPwdVerifyActivity.start(context, onResult)
        }
    }
}
