/*
 * Builds one Retrofit instance per subclass from a base URL, and subclasses turn service
 * interfaces into calls through createService. The optional ApiWrapper from getHttpWrapperHandler
 * goes to both the call adapter factory and the Moshi adapter factory, so envelope parsing and
 * error-body reading use the same key names. The companion's app info is shared by every instance.
 * It must be set through init before an instance is constructed, or the debug logging and Chucker
 * interceptors are left out.
 */
package com.briroza.http

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.briroza.http.adapter.ResultTypeCallAdapterFactory
import com.briroza.http.adapter.ResultTypeMoshiJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

private const val timeoutRead = 10L
private const val timeoutConnect = 10L

abstract class HttpApiService(baseUrl: String) {

    companion object {
        /**
         * Stays null until init runs, and while null the debug branch below never runs.
         */
        private var iAppInfo: IAppInfo? = null

        fun init(appInfo: IAppInfo) {
            this.iAppInfo = appInfo
        }

    }

    /**
     * getInterceptor and getHttpWrapperHandler are called here, during the base constructor, so a
     * subclass override runs before that subclass's own properties are initialized.
     */
    private val mRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(getOkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(getMoshi()))
        .addCallAdapterFactory(ResultTypeCallAdapterFactory(getHttpWrapperHandler()))
        .build()

    protected fun <S> createService(service: Class<S>) = mRetrofit.create(service)

    private fun getMoshi(): Moshi = Moshi.Builder()
        .add(ResultTypeMoshiJsonAdapterFactory(getHttpWrapperHandler()))
        .addLast(KotlinJsonAdapterFactory()).build()

    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Application interceptors run in the order they are added, so the logging interceptor
            // records the request after this one has changed it.
            getInterceptor()?.let { addInterceptor(it) }
            if (iAppInfo?.isDebug == true) {
                addInterceptor(
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                )
                // The isDebug == true check passes only when iAppInfo is non-null, which is what
                // the !! relies on.
                addInterceptor(ChuckerInterceptor(iAppInfo!!.applicationContext))
            }
            //设置重连
            retryOnConnectionFailure(true)
            //超时时间  读取时间 写入时间
            connectTimeout(timeoutConnect, TimeUnit.SECONDS)
            // The call timeout below bounds the whole call at 10 s, so a 10 s connect followed by
            // a 10 s read is cut off by it before either limit is reached.
            readTimeout(timeoutRead, TimeUnit.SECONDS)
            writeTimeout(timeoutConnect, TimeUnit.SECONDS)
            //设置请求超时时间
            callTimeout(timeoutRead, TimeUnit.SECONDS)
        }.build()
    }

    protected abstract fun getInterceptor(): Interceptor?

    protected open fun getHttpWrapperHandler(): ApiWrapper? = null
}
