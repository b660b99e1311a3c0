package com.briroza.http.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

object MoshiUtils {

    val moshiBuild: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    /**
     * Null when the text does not parse as [type].
     */
    fun <T> fromJson(json: String, type: Type): T? = try {
        moshiBuild.adapter<T>(type).fromJson(json)
    } catch (e: Exception) {
        null
    }
}
