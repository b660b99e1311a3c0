package com.briroza.http.error

/**
 * A response whose envelope code is not a success code. Not an IOException, so the call adapter
 * reports the server's code and message.
 */
class BusinessException(val code: Int, message: String?) : RuntimeException(message)
