/*
 * When enabled, records each exchange that passes through it by copying the request and response
 * bodies as UTF-8 text into a CollectedRequest for the collector. It returns the response
 * unchanged either way, and when disabled it only forwards the request.
 */
package com.lordeLio.interceptor.colector

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class RequestCollectorInterceptor(private val enabled: Boolean, private val collector: RequestCollector) :
    Interceptor {

    @Throws(IOException::class)
    fun dump() {
        collector.dumpToFile()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request is sent first so the status code and response body exist before anything is
        // collected.
        val response = chain.proceed(request)

        if (enabled) {
            var requestBodyContent: String? = null
            var responseBodyContent: String? = null

            request.body?.let {
                val buffer = Buffer()
                // writeTo serializes the body into a scratch buffer without sending it anywhere.
                it.writeTo(buffer)
                requestBodyContent = buffer.readUtf8()
            }

            response.body?.let {
                val source = it.source()
                // This pulls the whole response body into the source's buffer, and reading a clone
                // leaves the original bytes for the caller to consume.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer.clone()
                responseBodyContent = buffer.readUtf8()
            }

            val collectedRequest = CollectedRequest(
                method = request.method,
                url = request.url.toString(),
                headers = request.headers.toMap(),
                requestBody = requestBodyContent,
                responseBody = responseBodyContent,
                timestamp = System.currentTimeMillis(),
                code = response.code
            )

            collector.collect(collectedRequest)
        }
        return response
    }
}
