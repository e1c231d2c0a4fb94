/*
 * Rewrites successful 204 and 205 responses to status 200 so that callers expecting a body can
 * parse one. A response without content gets an empty JSON object body "{}"; all other responses
 * pass through as received.
 */
package com.lordeLio.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain

internal class EmptyBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptor = chain as RealInterceptorChain
        val response = interceptor.proceed(interceptor.request())
        val isSuccessful = response.isSuccessful
        val code = response.code

        return if (isSuccessful && (code == 204 || code == 205)) {
            val emptyBody = response.body
            // A 204 or 205 that still reports a positive content length keeps its own body and
            // only has its status changed to 200.
            if (emptyBody != null && emptyBody.contentLength() > 0) {
                return response.newBuilder()
                    .code(200)
                    .build()
            }
            response.newBuilder()
                .code(200)
                .body("{}".toResponseBody("application/json".toMediaType()))
                .build()
        } else {
            response
        }
    }
}
