package com.lordeLio.interceptor

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import java.util.concurrent.TimeUnit

class CacheControlOverrideInterceptor(private val remoteConfigFacade: RemoteConfigFacade) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptorChain = chain as RealInterceptorChain
        val request = chain.request()
        val cacheRequestTtl = request.cacheRequestTtlValue()
        val requestBuild = request.newBuilder().apply { removeTtlHeader() }.build()
        val response = interceptorChain.proceed(requestBuild)
        return when {
            cacheRequestTtl != null && response.isSuccessful && remoteConfigFacade.isHttpCachingEnabled() ->
                response.newBuilder().applyCacheOverride(cacheRequestTtl)
            else -> response
        }
    }

    /**
     * A header value that is not an integer makes toInt throw NumberFormatException, so the header
     * must carry digits only.
     */
    private fun Request.cacheRequestTtlValue(): Int? = header(CACHE_REQUEST_TTL_HEADER)?.toInt()

    private fun Request.Builder.removeTtlHeader() = also {
        it.removeHeader(CACHE_REQUEST_TTL_HEADER)
    }

    private fun Response.Builder.applyCacheOverride(ttl: Int) = this.apply {
        // Minutes are turned into seconds, e.g. a TTL of 60 gives "max-age=3600".
        val newCacheControl = CacheControl.Builder().maxAge(ttl, TimeUnit.MINUTES).build()
        this.removeHeader(CACHE_CONTROL_HEADER)
        this.removeHeader(PRAGMA_HEADER)
        this.header(CACHE_CONTROL_HEADER, newCacheControl.toString())
    }.build()
}
