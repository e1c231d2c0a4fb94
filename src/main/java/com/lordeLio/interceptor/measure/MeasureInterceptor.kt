/*
 * Times each OkHttp call as a tracer section named from the HTTP method and encoded path, such as
 * "net GET /users/1", and skips timing while the tracer is disabled.
 */
package com.lordeLio.interceptor.measure

import perf.Tracer
import okhttp3.Interceptor
import okhttp3.Response

class MeasureInterceptor(private val perfTracer: Tracer) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (!perfTracer.enabled) {
            return chain.proceed(request)
        }

        val sectionName = "net ${request.method} ${request.url.encodedPath}"
        val trace = perfTracer.beginSection(sectionName)
        try {
            return chain.proceed(request)
        } finally {
            // Stopping in finally closes the section even when proceed throws.
            trace.stop()
        }
    }
}
