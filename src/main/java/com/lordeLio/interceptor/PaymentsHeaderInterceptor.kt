/*
 * Adds the active profile's session id as an x-ixdezo-authorization header to each outgoing
 * request, then sends the rebuilt request on down the OkHttp chain.
 */
package com.lordeLio.interceptor

import com.brimetec.data.local.ProfileManager
import okhttp3.Interceptor
import okhttp3.Response

class PaymentsHeaderInterceptor(private val profileManager: ProfileManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        val cookie = profileManager.active.sessionId
        request.addHeader(
            "x-ixdezo-authorization",
            cookie
        )
        val result = chain.proceed(request.build())
        return result
    }
}
