/*
 * Adapts Retrofit methods declared as Call<HttpResult<T>>: the factory wraps the raw call in
 * ResultCall, and ResultCall's enqueue turns every status, body, error body and caught failure
 * into an HttpResult. That result is handed to the caller's onResponse, never to its onFailure.
 * Retrofit is given the HttpResult type itself as the response type, so the Moshi HttpResult
 * adapter checks the envelope and returns only the decoded data, and ResultCall then wraps that
 * data in Success. The optional ApiWrapper names the keys read from a JSON error body. Only
 * enqueue is supported.
 */
package com.briroza.http.adapter

import android.util.Log
import com.briroza.http.ApiWrapper
import com.briroza.http.HttpResult
import com.briroza.http.error.BusinessException
import com.briroza.http.utils.MoshiUtils
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Types
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.io.InterruptedIOException

class ResultTypeCallAdapterFactory(
    private val apiWrapper: ApiWrapper?
) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try later adapter factories for return types this one does
        // not handle.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        check(returnType is ParameterizedType) { "return type must be parameterized as Call<HttpResult<<Foo>> or Call<HttpResult<out Foo>>" }
        // getParameterUpperBound unwraps a wildcard in Call's type argument, so an out-projected
        // argument still resolves to its bound.
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != HttpResult::class.java) {
            return null
        }

        return object : CallAdapter<Any, Call<*>> {
            override fun responseType(): Type = resultType

            /**
             * Each adapted call gets its own wrapper around the delegate.
             */
            override fun adapt(call: Call<Any>): Call<*> = ResultCall(call, apiWrapper)
        }
    }


    internal class ResultCall<S>(
        private val delegate: Call<S>,
        private val apiWrapper: ApiWrapper?
    ) : Call<HttpResult<S>> {

        override fun enqueue(callback: Callback<HttpResult<S>>) {
            delegate.enqueue(object : Callback<S> {
                override fun onResponse(call: Call<S>, response: Response<S>) {
                    // Exceptions thrown while building the result, such as from reading or parsing
                    // the error body, are routed into onFailure and become a Failure there.
                    try {
                        safeHandleResponse(call, response)
                    } catch (e: Exception) {
                        onFailure(call, e)
                    }
                }

                private fun safeHandleResponse(call: Call<S>, response: Response<S>) {
                    val body = response.body()
                    val code = response.code()
                    val error = response.errorBody()
                    // A 2xx response whose body is null becomes Failure(-1). This happens with an
                    // empty body, and also when the Moshi adapter returns null data for a success
                    // code.
                    if (response.isSuccessful) {
                        val result = if (body != null) {
                            HttpResult.Success(body)
                        } else {
                            HttpResult.Failure(
                                "response body is null",
                                -1
                            )
                        }
                        callbackResponse(result)
                    } else if (error != null && error.contentLength() > 0) {
                        val errorText = error.string()
                        // A null result from the parser becomes an empty map, so both lookups
                        // below fall back.
                        val errorJson: Map<String, String> = MoshiUtils.fromJson(
                            errorText,
                            Types.newParameterizedType(
                                Map::class.java,
                                String::class.java,
                                String::class.java
                            )
                        ) ?: mutableMapOf()
                        // For a 400 response with body {"msg":"bad","code":"1001"} and keys msg
                        // and code, the result is Failure("bad", 1001). With no ApiWrapper the key
                        // is null, so the result is the raw text with the HTTP status 400.
                        callbackResponse(
                            HttpResult.Failure(
                                errorJson[apiWrapper?.msgKey] ?: errorText,
                                errorJson[apiWrapper?.codeKey]?.toIntOrNull() ?: code
                            )
                        )
                    } else {
                        // HTTP/2 responses carry no reason phrase, so the message is often blank
                        // and the fixed text is used instead.
                        callbackResponse(
                            HttpResult.Failure(
                                response.message()
                                    .takeIf { !it.isNullOrBlank() } ?: "response failure error body is empty.",
                                code
                            )
                        )
                    }
                }


                // Response.success gives the caller a synthetic 200 response, so the real HTTP
                // status is carried only in Failure.code.
                private fun callbackResponse(httpResult: HttpResult<S>) {
                    callback.onResponse(this@ResultCall, Response.success(httpResult))
                }

                // Codes are -1 for timeout, bad JSON and other IO errors, the server code for
                // BusinessException, and -2 otherwise. A timeout is an InterruptedIOException (the
                // call timeout, which fires first, or a socket read), an IOException, so its branch
                // must stay first.
                override fun onFailure(call: Call<S>, throwable: Throwable) {
                    Log.e("httpResponseCall", "http call failure ", throwable)
                    // Errors thrown while Retrofit converts the body arrive here, including the
                    // BusinessException and JsonDataException raised by the HttpResult Moshi
                    // adapter.
                    callbackResponse(when (throwable) {
                        is InterruptedIOException -> HttpResult.Failure(
                            "网络连接超时",
                            -1
                        )
                        is JsonEncodingException, is JsonDataException -> HttpResult.Failure(
                            "数据格式异常",
                            -1
                        )
                        is IOException -> HttpResult.Failure(
                            "网络异常",
                            -1
                        )
                        is BusinessException -> HttpResult.Failure(
                            throwable.message ?: "",
                            throwable.code
                        )
                        else -> HttpResult.Failure(
                            throwable.message ?: "unknown error",
                            -2
                        )
                    })
                }
            })
        }

        override fun isExecuted(): Boolean = delegate.isExecuted

        /**
         * A Retrofit call can run only once, so a retry needs a clone, and cloning keeps the
         * wrapping and the ApiWrapper.
         */
        override fun clone(): ResultCall<S> = ResultCall(delegate.clone(), apiWrapper)

        override fun isCanceled(): Boolean = delegate.isCanceled

        /**
         * The delegate reports a cancelled call to its onFailure as an IOException, which reaches
         * the caller as a Failure with code -1.
         */
        override fun cancel() = delegate.cancel()

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()

        /**
         * Callers must use enqueue; a synchronous call throws instead of returning an HttpResult.
         */
        override fun execute(): Response<HttpResult<S>> =
            throw UnsupportedOperationException("ResultCall doesn't support execute")
    }
}
