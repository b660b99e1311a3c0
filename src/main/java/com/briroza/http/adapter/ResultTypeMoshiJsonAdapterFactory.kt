/*
 * Unwraps a JSON response envelope while Moshi parses it. For any parameterized HttpResult<T>, the
 * factory returns an adapter that reads the object, picks out the code, message and data fields
 * named by ApiWrapper, and returns only the decoded data when isSuccessCode accepts the code. A
 * rejected code throws BusinessException and a missing code throws JsonDataException; both abort
 * Retrofit's conversion and reach ResultCall.onFailure. Without an ApiWrapper, the whole body is
 * decoded as T.
 */
package com.briroza.http.adapter

import com.briroza.http.ApiWrapper
import com.briroza.http.HttpResult
import com.briroza.http.error.BusinessException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.rawType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultTypeMoshiJsonAdapterFactory(
    private val apiWrapper: ApiWrapper?
) : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (type.rawType != HttpResult::class.java) {
            return null
        }
        if (type is ParameterizedType) {
            // A raw HttpResult has no type argument, so no adapter is supplied for it.
            val dataType = type.actualTypeArguments?.firstOrNull() ?: return null
            // nextAdapter skips this factory when looking up the data adapter, so T is decoded by
            // whatever adapter follows.
            val dataTypeAdapter = moshi.nextAdapter<Any>(this, dataType, annotations)
            return ResultTypeAdapter(dataTypeAdapter, apiWrapper, dataType)
        }
        return null
    }

    internal class ResultTypeAdapter<T>(
        private val dataTypeAdapter: JsonAdapter<T>,
        private val apiWrapper: ApiWrapper?,
        private val dataType: Type
    ) :
        JsonAdapter<T>() {

        @Suppress("DEPRECATION")
        override fun fromJson(reader: JsonReader): T? {
            //如果上层过滤者为空，不做任何处理
            if (apiWrapper == null) {
                return dataTypeAdapter.fromJson(reader)
            }
            var code: Int? = null
            var message: String? = null
            var isDataEmpty = false
            var genericsResult: T? = null
            var exception: JsonDataException? = null
            var isEndObject = true
            try {
                // A body that is not a JSON object, such as a top-level array, fails here and is
                // marked as unfinished.
                reader.beginObject()
            } catch (e: JsonDataException) {
                isEndObject = false
                exception = e
            }
            if (exception == null) {
                try {
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            // nextString also accepts JSON numbers, so 200 and "200" both give
                            // 200. A non-numeric code stays null and is reported as missing
                            // further down.
                            apiWrapper.codeKey -> code = reader.nextString().toIntOrNull()
                            apiWrapper.msgKey -> message = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                            apiWrapper.dataKey -> {
                                //添加判断data类型 上层判断data类型是否为空
                                val value = reader.peekJson()
                                    .readJsonValue()
                                if (value is List<*>) {
                                    isDataEmpty = value.isEmpty()
                                }
                                // An empty array given to an object type throws here, leaving the
                                // reader in the middle of the envelope, and the empty-data
                                // recovery below handles that case.
                                genericsResult = dataTypeAdapter.fromJson(reader)
                            }
                            else -> reader.skipValue()
                        }
                    }
                } catch (e: JsonDataException) {
                    exception = e
                    isEndObject = false
                }
            }

            try {
                if (!isEndObject) {
                    // With a rejected code, the parse error is only printed and the
                    // BusinessException below wins. For {"code":500,"data":[]}, the caller gets
                    // code 500 rather than a format error.
                    if (code != null && !apiWrapper.isSuccessCode(code)) {
                        exception?.printStackTrace()
                    } else {
                        //判断是否为空
                        if (isDataEmpty) {
                            //type == Any.class 或者 泛型定义
                            if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                                // A failed beginObject leaves an empty top-level array unconsumed,
                                // so it is read past here.
                                reader.beginArray()
                                reader.endArray()
                            }


                            try {
                                // Any other Type kind throws the stored exception into the catch
                                // below, which only prints it, so the result stays null.
                                if (dataType !is Class<*> && dataType !is Util.ParameterizedTypeImpl) {
                                    throw exception!!
                                }
                                // For {"code":0,"data":[]} and a class whose properties all have
                                // defaults, this yields a default instance. If a property is
                                // required, the parse throws, the result stays null, and
                                // ResultCall reports that the response body is null.
                                genericsResult = dataTypeAdapter.fromJson("{}")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            //抛出异常
                            throw exception!!
                        }
                    }
                }

                // A code key that appears after a data value that failed is never read, so it ends
                // up here as missing.
                if (code == null) {
                    throw JsonDataException("Expected field [" + apiWrapper.codeKey + "] not present.")
                }

                // A success code may still return null data, which ResultCall turns into a
                // Failure.
                if (apiWrapper.isSuccessCode(code)) {
                    return genericsResult
                }

                throw BusinessException(
                    code,
                    message
                ) // 服务器返回的错误
            } finally {
                // 不管是成功还是失败，都要
                try {
                    // On a fully read envelope this consumes the closing brace. On the unfinished
                    // paths it usually fails and is only printed, so whatever was already returned
                    // or thrown is kept.
                    reader.endObject()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                }
            }

        }
        override fun toJson(writer: JsonWriter, value: T?) {
            // Only reading is supported; writing any value with this adapter throws.
            throw RuntimeException("Not yet implemented")
        }
    }
}
