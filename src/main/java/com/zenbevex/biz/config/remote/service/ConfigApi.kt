/*
 * Declares the Retrofit endpoints for the upgrade check, the app config and the device report,
 * each as a suspend call that returns the server's HttpResult wrapper.
 */
package com.zenbevex.biz.config.remote.service

import com.briroza.http.HttpResult
import com.zenbevex.biz.config.ConfigInfo
import com.zenbevex.biz.config.UpdateResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ConfigApi {

    @GET("/api/sys/upgrade/check")
    suspend fun checkUpdate(
         @Query("version_number")verNum:Int,
         @Query("os_platform")platform:Int):HttpResult<UpdateResponse>;


    @GET("/api/sys/config/info")
    suspend fun configInfo(@Query("os_platform")platform:Int):HttpResult<ConfigInfo>;

    @POST("/api/account/device/report")
    suspend fun bindDevice(@Body body:Map<String,@JvmSuppressWildcards Any?>):HttpResult<*>;
}
