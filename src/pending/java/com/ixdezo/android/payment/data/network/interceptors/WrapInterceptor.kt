package com.ixdezo.android.payment.data.network.interceptors

import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import http.Interceptor
import http.InterceptorChain
import http.Request
import http.Response
import okhttp3.ResponseBody
import httpinternal.RealInterceptorChain
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.Gson as JsonSerializer
import java.nio.charset.Charset

/**
 * Puts successful bodies into the ApiResponse envelope. For example, {"id":1} with status 200
 * becomes {"data":{"id":1},"responseCode":200}.
 */
class WrapInterceptor : Interceptor {
    private val gson = JsonSerializer()

    // Wraps the raw JSON body into {"data": <body>, "responseCode": <status code>}
    private fun ResponseBody.wrap(statusCode: Int): ResponseBody {
        // Reading consumes the body stream, so the response must carry the rebuilt body below.
        val bodyString = byteString().string(Charset.defaultCharset())
        val responseObject = JsonObject().apply {
            add("data", gson.fromJson(JsonElement::class.java, bodyString))
            addProperty("responseCode", statusCode)
        }

        val type = d_2.I("application/json")

        return f_2.e(gson.toJson(responseObject), type)
    }

    override fun intercept(chain: InterceptorChain): Response {
        chain as RealInterceptorChain

        val request = chain.request as Request
        var response = chain.proceed(request)

        val code = response.code

        // Error responses pass through unwrapped. checkError builds their ApiResponse from the
        // HTTP exception instead.
        if (response.isSuccessful) {
            val body: ResponseBody = response.body.wrap(code)

            val wrappedResponse = response.newBuilder()
                .body(body)
                .build()

            response = wrappedResponse
        }

        return response
    }

}
