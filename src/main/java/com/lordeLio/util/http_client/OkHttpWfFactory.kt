/*
 * Builds an OkHttpClient that shares one response cache and keeps its cookies in the given Cookies
 * object's CookieManager. It runs the cache-control override interceptor ahead of the injected
 * interceptors and limits each whole call and each read to thirty seconds.
 */
package com.lordeLio.util.http_client

import com.lordeLio.interceptor.CacheControlOverrideInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

class OkHttpWfFactory(
    private val interceptors: List<Interceptor>,
    private val cache: Cache,
    private val cacheControlOverrideInterceptor: CacheControlOverrideInterceptor
) {
    fun create(cookies: Cookies): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.apply {
            cache(cache)
            cookieJar(JavaNetCookieJar(cookies.cookieManager))
            // Added first, so it runs before every interceptor from the constructor list.
            interceptors().add(cacheControlOverrideInterceptor)
            interceptors.forEach(this::addInterceptor)
            callTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        }

        return builder.build()
    }

    companion object {
        const val TIMEOUT = 30
    }
}
