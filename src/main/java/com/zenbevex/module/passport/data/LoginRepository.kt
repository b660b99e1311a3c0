/*
 * LoginRepository sends login, verification code, phone binding, app password, profile, account
 * removal, feedback and logout requests through LoginApi, and turns each HttpResult into a
 * Resource with toResource. Both login flows call their login endpoint first and stop with the
 * failure if it fails. Otherwise they use the returned access token to fetch the user, and they
 * store the token and mark the user logged in through UserManager only when that fetch succeeds.
 * Calls that change the profile update the cached user in UserManager only after the server
 * reports success.
 */
package com.zenbevex.module.passport.data

import com.briroza.demo.data.Resource
import com.briroza.demo.data.remote.toResource
import com.briroza.http.HttpResult
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.user.User
import com.zenbevex.module.passport.UserManager
import com.zenbevex.module.passport.data.entity.LoginResponse
import com.zenbevex.module.passport.data.remote.service.LoginApi
import com.zenbevex.module.passport.data.remote.service.LoginApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class LoginRepository {

    // 将 LoginApi 实例化
    // 使用 属性委托 （by 关键字），懒加载机制。
    // 这意味着只有在第一次访问 loginApi 时，才会执行 LoginApiService.getService()
    private val loginApi: LoginApi by lazy { LoginApiService.getService() }

    /**
     * The flow is cold, so nothing is sent until it is collected, and flowOn runs the requests on
     * the IO dispatcher. Each collection emits one Resource: either the login failure or the
     * result of loading the user info.
     */
    suspend fun login(phoneNumber: String, verifyCode: String): Flow<Resource<User>> = flow {
        val response = loginApi.login(
            phoneNumber = phoneNumber,
            verifyCode = verifyCode,
            versionNumber = AppProvider.versionCode.toString(),
            channel = AppProvider.channel
        )
        if (response is HttpResult.Failure) {
            emit(response.toResource())
            return@flow
        }
        val result = response as HttpResult.Success<LoginResponse>
        val accessToken = result.data.accessToken
        val userInfoResult = loadUserInfo(accessToken)
        // loadUserInfo has already cached the user by this point, but the token is saved only
        // here. A failed user fetch therefore stores no token, and a Failure is emitted even
        // though the login call itself succeeded.
        if (userInfoResult is HttpResult.Success) {
            UserManager.saveUserToken(result.data.accessToken)
            UserManager.login(userInfoResult.data)
        }
        emit(userInfoResult.toResource())
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same path as login, except that the first request takes a single authCode in
     * place of a phone number and verify code.
     */
    suspend fun loginWx(authCode: String): Flow<Resource<User>> = flow {
        val response = loginApi.loginWx(authCode, AppProvider.versionCode.toString(), AppProvider.channel)
        if (response is HttpResult.Failure) {
            emit(response.toResource())
            return@flow
        }
        val result = response as HttpResult.Success<LoginResponse>
        val accessToken = result.data.accessToken
        val userInfoResult = loadUserInfo(accessToken)
        if (userInfoResult is HttpResult.Success) {
            UserManager.saveUserToken(result.data.accessToken)
            UserManager.login(userInfoResult.data)
        }
        emit(userInfoResult.toResource())
    }.flowOn(Dispatchers.IO)

    suspend fun getVerifyCodeForLogin(phoneNumber: String): Resource<*> {
        return loginApi.getVerifyCodeForLogin(phoneNumber = phoneNumber).toResource()
    }

    suspend fun getVerifyCodeForBind(phoneNumber: String): Resource<*> {
        // A fixed mcode value is sent with the phone number, and the same pair is used by
        // getVerifyCodeForCleanPwd.
        val loginData = mutableMapOf<String, Any>(
            "mcode" to "+86",
            "phone_number" to phoneNumber
        )
        return loginApi.getVerifyCodeForBind(loginData).toResource()
    }



    suspend fun getVerifyCodeForCleanPwd(phoneNumber: String): Resource<*> {
        val loginData = mutableMapOf<String, Any>(
            "mcode" to "+86",
            "phone_number" to phoneNumber
        )
        return loginApi.getVerifyCodeForCleanPwd(loginData).toResource()
    }

    suspend fun bindNewPhone(phoneNumber: String, verifyCode: String): Resource<*> {
        val loginData = mutableMapOf<String, Any>(
            "mcode" to "+86",
            "phone_number" to phoneNumber,
            "verify_code" to verifyCode
        )
        val result = loginApi.bindNewPhone(loginData).toResource()
        // The cached user is loaded again, so the new phone and the bound state are seen at once.
        if (result is Resource.Success) loadUserInfo(UserManager.getUserToken().orEmpty())
        return result
    }



    suspend fun cleanAppPwd(phoneNumber: String, verifyCode: String): Resource<*> {
        val loginData = mutableMapOf<String, Any>(
            "verify_code" to verifyCode
        )
        return loginApi.cleanAppPwd(loginData).toResource()
    }


    suspend fun setAppPwd(appPwd: String): Resource<*> {
        // The same appPwd fills both the entry field and the repeat field.
        val loginData = mutableMapOf<String, Any>(
            "enter_pass" to appPwd,
            "enter_pass_repeat" to appPwd
        )
        return loginApi.setAppPwd(loginData).toResource()
    }



    /**
     * The token is sent as a Bearer authorization value. On success the user is cached, and the
     * raw HttpResult is returned so that the login flows can decide whether to save the token.
     */
    suspend fun loadUserInfo(token: String): HttpResult<User> {
        val userInfoResult = loginApi.getUserInfo("Bearer $token")
        when (userInfoResult) {
            is HttpResult.Success -> {
                UserManager.saveUserInfo(userInfoResult.data)
            }
            else -> {}
        }
        return userInfoResult
    }

    suspend fun updateAvatar(byteArray: ByteArray): Resource<Any> {
        // The file name comes from the current time in milliseconds, for example
        // 1700000000000.jpg, under the form field "avatar".
        val requestBody = byteArray.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData(
            "avatar",
            "${System.currentTimeMillis()}.jpg",
            requestBody
        )

        val result = loginApi.updateAvatar(part).toResource()
        if (result is Resource.Success) {
            val data = result.data
            // When the response carries an avatar value, its string form is written into the
            // cached user, which is then saved again. If there is no cached user, nothing is
            // stored.
            val avatar = data["avatar"]
            if (avatar != null) {
                UserManager.getUserInfo()?.let {
                    it.avatar = avatar.toString()
                    UserManager.saveUserInfo(it)
                }
            }
        }
        return result
    }


    suspend fun updateUserInfo(nickname: String?, gender: String?): Resource<Any> {
        // Null or blank arguments are left out of the request, so if both are blank an empty map
        // is sent.
        val data = HashMap<String, Any>()
        if (!nickname.isNullOrBlank()) {
            data["nickname"] = nickname
        }
        if (!gender.isNullOrBlank()) {
            data["gender"] = gender
        }
        val result = loginApi.updateUserInfo(data).toResource()
        if (result is Resource.Success) {
            // Only the same non-blank fields that were sent are copied into the cached user.
            UserManager.getUserInfo()?.let {
                if (!gender.isNullOrBlank()) it.gender = gender
                if (!nickname.isNullOrBlank()) it.nickname = nickname
                UserManager.saveUserInfo(it)
            }
        }
        return result
    }

    suspend fun accountDestroy(): Resource<Any> {
        val result = loginApi.accountDestroy().toResource()
        // The local session is cleared only after the server confirms that the account was
        // destroyed.
        if (result is Resource.Success) {
            UserManager.logout()
        }
        return result
    }

    suspend fun feedback(type: Int, content: String): Resource<*> {
        val data = HashMap<String, Any>()
        data["type"] = type
        data["content"] = content
        return loginApi.feedback(data).toResource()
    }



    /**
     * Only the server is told about the logout here, and UserManager is not touched, unlike in
     * accountDestroy.
     */
    suspend fun logout(): Resource<*> {
        return loginApi.logout().toResource()
    }

}
