/*
 * Base for API services aimed at AppServerConfig.host: it hands responses to DefaultApiWrapper and
 * adds an interceptor that stamps each request with auth, content-type and user-agent headers.
 */
package com.zenbevex.biz.api

import com.briroza.framework.utils.DigestUtils
import com.briroza.http.ApiWrapper
import com.briroza.http.HttpApiService
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.env.AppServerConfig
import com.zenbevex.biz.provider.PassportServiceProvider

import okhttp3.Interceptor

abstract class DefaultApiService : HttpApiService(AppServerConfig.host) {


    override fun getHttpWrapperHandler(): ApiWrapper {
        return DefaultApiWrapper()
    }

    override fun getInterceptor(): Interceptor {
        return Interceptor { chain: Interceptor.Chain ->
            val original = chain.request()
            val authorization: String? = PassportServiceProvider.getToken()
            val request = original.newBuilder()
            if (authorization != null) {
                // Remove any existing Authorization first so the request carries a single bearer
                // token.
                request.removeHeader("Authorization")
                request.addHeader("Authorization", "Bearer $authorization")
            }
            // Added on every request, token or not; the agent ends in an MD5 hash of the device
            // id.
            request.addHeader("Content-type", "application/json;charset=UTF-8")
            request.addHeader("User-Agent", "TimeLorder-" + DigestUtils.md5(AppProvider.deviceId))
            chain.proceed(request.build())
        }
    }


}
