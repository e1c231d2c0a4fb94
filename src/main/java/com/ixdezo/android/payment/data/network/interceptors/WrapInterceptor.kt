/*
 * OkHttp interceptor that rewrites each successful response body into the envelope ApiResponse
 * expects, with the original JSON under data and the status under responseCode. Error responses
 * pass through unchanged, so their raw body is still there for checkError to read from the
 * HttpException.
 */
package com.ixdezo.android.payment.data.network.interceptors

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain as InterceptorChain
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealInterceptorChain
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.Gson as JsonSerializer
import java.nio.charset.Charset

class WrapInterceptor : Interceptor {
    private val gson = JsonSerializer()

    // Wraps the raw JSON body into {"data": <body>, "responseCode": <status code>}
    private fun ResponseBody.wrap(statusCode: Int): ResponseBody {
        // Reading consumes the original body, so the response has to be rebuilt with the new one.
        val bodyString = byteString().string(Charset.defaultCharset())
        val responseObject = JsonObject().apply {
            add("data", gson.fromJson(bodyString, JsonElement::class.java))
            addProperty("responseCode", statusCode)
        }

        val type = "application/json".toMediaType()

        return gson.toJson(responseObject).toResponseBody(type)
    }

    override fun intercept(chain: InterceptorChain): Response {
        chain as RealInterceptorChain

        val request = chain.request() as Request
        var response = chain.proceed(request)

        val code = response.code

        // Only 2xx codes are wrapped; a 201 is wrapped with responseCode 201, which
        // ApiResponse.isSuccessful does not count as success.
        if (response.isSuccessful) {
            val body: ResponseBody = response.body!!.wrap(code)

            val wrappedResponse = response.newBuilder()
                .body(body)
                .build()

            response = wrappedResponse
        }

        return response
    }

}
