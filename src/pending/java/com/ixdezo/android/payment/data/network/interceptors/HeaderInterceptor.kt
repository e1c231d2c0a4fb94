package com.ixdezo.android.payment.data.network.interceptors

import http.Interceptor
import http.InterceptorChain
import http.Request
import http.Response
import httpinternal.RealInterceptorChain

/**
 * Adds every configured header to each outgoing request. An empty map leaves requests unchanged.
 */
class HeaderInterceptor(private val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: InterceptorChain): Response {
        // Throws ClassCastException for any other chain type.
        chain as RealInterceptorChain
        val requestBuilder = (chain.request as Request).newBuilder()
        headers.forEach { (key, value) -> requestBuilder.a(key, value) }
        return chain.proceed(Request(requestBuilder))
    }
}
