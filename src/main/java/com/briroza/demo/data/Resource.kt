package com.briroza.demo.data

/**
 * Result handed from repositories to screens: the data, or a failure with the server's code and
 * a message fit for the user.
 */
sealed class Resource<out T> {

    data class Success<out T>(val data: T) : Resource<T>()

    data class Failure(val errorCode: Int, val message: String) : Resource<Nothing>()
}
