/*
 * Short-circuits GET requests whose URL contains "api/v1/play/v2" with a made-up 406 response that
 * carries a JSON message body. These requests never reach the network; every other request goes on
 * unchanged.
 */
package com.lordeLio.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain

internal class MockErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return (chain as RealInterceptorChain)
            .let {
                val request = chain.request()
                if (request.url.toString().contains("api/v1/play/v2") && request.method == "GET") {
                    // Response.Builder.build fails without a request, protocol, code and message,
                    // so all four are set. The send and receive times are zero because no exchange
                    // took place.
                    Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .message("OK")
                        .code(406)
                        .headers(Headers.headersOf())
                        .body("{\"message\": \"This is a mocked response!\"}".toResponseBody("application/json".toMediaType()))
                        .sentRequestAtMillis(0L)
                        .receivedResponseAtMillis(0L)
                        .build()
                } else {
                    it.proceed(it.request())
                }
            }
    }
}
