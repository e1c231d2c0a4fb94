/*
 * Lets a caller override the connect, read and write timeouts of a single request through marker
 * headers given in seconds. Each marker that is present replaces the chain's default for that
 * timeout and is stripped from the request. The chain then proceeds with the adjusted timeouts.
 */
package com.lordeLio.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class TimeoutHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder = request.newBuilder()
        val requestHeaders = request.headers

        // Starting from the chain's configured values means any timeout header left out keeps its
        // default.
        var connectTimeout = chain.connectTimeoutMillis()
        var readTimeout = chain.readTimeoutMillis()
        var writeTimeout = chain.writeTimeoutMillis()

        // Header values are seconds, the chain's timeouts are milliseconds
        val connectHeaderValue = requestHeaders[CONNECT_TIMEOUT]
        if (connectHeaderValue != null) {
            // For example, a value of "15" gives 15000 ms, while a non-numeric value makes toInt
            // throw NumberFormatException.
            connectTimeout = connectHeaderValue.toInt() * 1000
            // The marker is removed so it is not sent to the server.
            newRequestBuilder.removeHeader(CONNECT_TIMEOUT)
        }
        val readHeaderValue = requestHeaders[READ_TIMEOUT]
        if (readHeaderValue != null) {
            readTimeout = readHeaderValue.toInt() * 1000
            newRequestBuilder.removeHeader(READ_TIMEOUT)
        }
        val writeHeaderValue = requestHeaders[WRITE_TIMEOUT]
        if (writeHeaderValue != null) {
            writeTimeout = writeHeaderValue.toInt() * 1000
            newRequestBuilder.removeHeader(WRITE_TIMEOUT)
        }
        // The request is built only after all three removals so that none of the markers leak
        // through.
        val newRequest = newRequestBuilder.build()
        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(newRequest)
    }
}
