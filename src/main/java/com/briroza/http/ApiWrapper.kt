/*
 * Names the envelope's code, message and data keys and decides which codes succeed.
 */
package com.briroza.http

interface ApiWrapper {

    val codeKey: String

    val msgKey: String

    val dataKey: String

    fun isSuccessCode(code: Int): Boolean

}
