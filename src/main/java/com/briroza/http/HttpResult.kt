package com.briroza.http

/**
 * Failure carries both transport or HTTP errors and server business codes. Success never holds
 * null.
 */
sealed class HttpResult<out T> {
    /**
     * success
     * @property data T
     * @constructor
     */
    data class Success<T : Any>(val data: T) : HttpResult<T>()

    /**
     * failure
     * @property message String
     * @property code Int
     * @constructor
     */
    data class Failure(val message: String, val code: Int) : HttpResult<Nothing>()
}
