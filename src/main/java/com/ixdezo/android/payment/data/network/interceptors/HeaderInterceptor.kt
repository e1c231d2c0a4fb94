/*
 * OkHttp interceptor that adds a fixed set of headers to every outgoing request before passing it
 * down the chain.
 */
package com.ixdezo.android.payment.data.network.interceptors

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain as InterceptorChain
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class HeaderInterceptor(private val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: InterceptorChain): Response {
        chain as RealInterceptorChain
        val requestBuilder = (chain.request() as Request).newBuilder()
        // addHeader appends, so a header already on the request keeps its value and gains a second
        // one.
        headers.forEach { (key, value) -> requestBuilder.addHeader(key, value) }
        return chain.proceed(requestBuilder.build())
    }
}
