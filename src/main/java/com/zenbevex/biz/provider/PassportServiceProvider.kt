/*
 * Singleton facade over the login and account service registered at "/passport/service". Every
 * IPassportService call except init, suspend ones included, is passed straight to the injected
 * service, and its result is returned unchanged. The object's init block runs ARouter injection on
 * first access, so the field is set before any forwarding method runs, provided a service is
 * registered at that path.
 */
package com.zenbevex.biz.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.zenbevex.biz.service.IPassportService

/**
 * 登录注册服务提供者
 */
object PassportServiceProvider : IPassportService {

    /**
     * 装配时会自动赋值 name为完整路径
     */
    @Autowired(name = "/passport/service")
    lateinit var service: IPassportService

    /**
     * Runs once, on the first reference to the object; if the lookup fails, every forwarding call
     * throws UninitializedPropertyAccessException.
     */
    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * Calls the interface's own init rather than the injected service's.
     */
    override fun init(context: Context?) {
        super.init(context)
    }

    override fun getLoginLiveData() = service.getLoginLiveData()

    override fun isLogin() = service.isLogin()

    override fun getToken() = service.getToken()

    override fun login(context: Context, onResult: ((Boolean, String) -> Unit)?) =
        service.login(context, onResult)

    /**
     * Suspend members run in the caller's coroutine context; nothing here switches dispatcher.
     */
    override suspend fun logout(context: Context?) = service.logout(context)

    override fun logoutLocal() = service.logoutLocal()

    override suspend fun accountDestroy() = service.accountDestroy()

    override fun getUserInfo() = service.getUserInfo()

    override suspend fun refreshUserInfo() = service.refreshUserInfo()

    override fun getUserLiveData() = service.getUserLiveData()

    override suspend fun updateAvatar(byteArray: ByteArray) = service.updateAvatar(byteArray)

    override suspend fun updateUserInfo(nickname: String, gender: String) =
        service.updateUserInfo(nickname, gender)

    override fun startBindPhonePage(context: Context, title: String, onResult: ((Boolean, String) -> Unit)?) = service.startBindPhonePage(context, title, onResult)

    override fun startSetAppPwdPage(context: Context) {
        service.startSetAppPwdPage(context)
    }

    override fun startFeedbackPage(context: Context) {
        service.startFeedbackPage(context)
    }

    override fun checkShowAppPwdVerifyPage(context: Context, onResult: ((Boolean, String) -> Unit)?) =
        service.checkShowAppPwdVerifyPage(context, onResult)
}
