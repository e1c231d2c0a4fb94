/*
 * Gives Retrofit responses property-style access to the parsed body, the raw OkHttp response and
 * the error body. parseJson reads a response body into a Jackson tree.
 */
package com.lordeLio.network.handle_api

import retrofit2.Response
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode
import com.lordeLio.util.serialization.PackUtils
import okhttp3.ResponseBody

internal val <T> Response<T>.body: T?
    get() = body()

internal val Response<*>.rawResponse: okhttp3.Response
    get() = raw()

internal val Response<*>.errorBody: ResponseBody?
    get() = errorBody()

// Falls back to NullNode when there is no body or it is not valid JSON
internal fun parseJson(body: ResponseBody?): JsonNode {
    if (body != null) {
        try {
            // readTree consumes the body's one-shot stream, so a given body can be parsed only
            // once. Any read or parse exception is swallowed and gives NullNode.
            val node: JsonNode? = PackUtils.mapper.readTree(body.byteStream())
            if (node != null) {
                return node
            }
        } catch (e: Exception) {
        }
    }
    return NullNode.instance
}
