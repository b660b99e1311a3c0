package com.briroza.demo.data.remote

import com.briroza.demo.data.Resource
import com.briroza.http.HttpResult

/**
 * HttpResult.Failure is (message, code) while Resource.Failure is (code, message).
 */
fun <T> HttpResult<T>.toResource(): Resource<T> = when (this) {
    is HttpResult.Success -> Resource.Success(data)
    is HttpResult.Failure -> Resource.Failure(code, message)
}
