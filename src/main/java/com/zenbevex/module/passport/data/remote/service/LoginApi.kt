/*
 * Declares the Retrofit endpoints for the passport and account screens: phone and WeChat login,
 * profile and avatar, logout, account cancellation, feedback, phone binding and the app password.
 * Every call is a suspend function whose reply is wrapped in HttpResult, and LoginApiService
 * supplies the implementation. getUserInfo takes its token as an explicit Authorization header,
 * and no other call sets a header here. The profile, feedback and settings calls send a free-form
 * map as the body, and @JvmSuppressWildcards keeps Any from becoming a wildcard type, which
 * Retrofit would reject.
 */
package com.zenbevex.module.passport.data.remote.service

import com.briroza.http.HttpResult
import com.zenbevex.biz.user.User
import com.zenbevex.module.passport.data.entity.LoginResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface LoginApi {

    /**
     * Form-encoded code login; because mcode's default comes before required fields, callers must
     * name the later arguments to use that default.
     */
    @FormUrlEncoded
    @POST("/api/login/mobile/token")
    suspend fun login(
        @Field("mcode") mcode:String = "+86",
        @Field("phone_number") phoneNumber:String,
        @Field("verify_code") verifyCode:String,
        @Field("version_number") versionNumber:String,
        @Field("channel") channel:String
    ): HttpResult<LoginResponse>

    /**
     * Asks the server to send a code to the phone; the reply payload is left untyped.
     */
    @FormUrlEncoded
    @POST("/api/login/mobile")
    suspend fun getVerifyCodeForLogin(
        @Field("mcode") mcode:String = "+86",
        @Field("phone_number") phoneNumber:String
    ): HttpResult<Any?>

    /**
     * Turns a WeChat authorization code into the same LoginResponse that phone login gives.
     */
    @FormUrlEncoded
    @POST("/api/login/wechat/token")
    suspend fun loginWx(
        @Field("code") wxCode:String,
        @Field("version_number") versionNumber:String,
        @Field("channel") channel:String
    ): HttpResult<LoginResponse>

    /**
     * 获取用户信息
     */
    @GET("/api/account/info")
    suspend fun getUserInfo(@Header("Authorization")token: String):HttpResult<User>

    /**
     * 退出当前账号
     */
    @GET("/api/account/logout")
    suspend fun logout():HttpResult<Any?>

    /**
     * 注销用户
     */
    @POST("/api/account/cancel")
    suspend fun accountDestroy():HttpResult<Any>

    /**
     * 更新头像
     */
    @Multipart
    @POST("/api/account/info/upload/avatar")
    suspend fun updateAvatar(@Part file: MultipartBody.Part): HttpResult<Map<String,Any>>

    /**
     * 更新用户信息
     */
    @POST("/api/account/info/update")
    suspend fun updateUserInfo(@Body body: Map<String,@JvmSuppressWildcards Any>): HttpResult<Any>

    /**
     * 提交应用内反馈
     */
    @POST("/api/feedback/add")
    suspend fun feedback(@Body body: Map<String,@JvmSuppressWildcards Any>): HttpResult<Any>

    /************************** 设置 **************************/

    /**
     * 绑定新手机号
     */
    @POST("/api/account/info/mobile/bind")
    suspend fun bindNewPhone(@Body body: Map<String,@JvmSuppressWildcards Any>): HttpResult<Any?>

    /**
     * 获取注销应用密码验证码
     */
    @POST("/api/account/enterpass/cancel/verify")
    suspend fun getVerifyCodeForCleanPwd(@Body body: Map<String,@JvmSuppressWildcards Any>): HttpResult<Any?>

    /**
     * 获取绑定手机号验证码
     */
    @POST("/api/account/info/mobile/bind/verify")
    suspend fun getVerifyCodeForBind(@Body body: Map<String,@JvmSuppressWildcards Any>): HttpResult<Any?>

    /**
     * 注销应用密码
     */
    @POST("/api/account/enterpass/cancel")
    suspend fun cleanAppPwd(@Body body: Map<String,@JvmSuppressWildcards Any>): HttpResult<Any?>

    /**
     * 设置应用密码
     */
    @POST("/api/account/enterpass/set")
    suspend fun setAppPwd(@Body body: Map<String,@JvmSuppressWildcards Any>): HttpResult<Any?>
}
