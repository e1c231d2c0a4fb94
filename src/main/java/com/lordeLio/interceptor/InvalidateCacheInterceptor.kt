/*
 * Clears a URL cache in two ways. A request whose invalidate_cache header is ALL_CACHE wipes the
 * whole cache once its response is successful. While the process is in the foreground, a coroutine
 * watches the remote HTTP-caching flag and wipes the cache each time it reports disabled.
 * Foreground tracking uses ProcessLifecycleOwner: collection starts on ON_START and is cancelled
 * on ON_STOP. configChangeJob holds the collection that is currently active.
 */
package com.lordeLio.interceptor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.lordeLio.interceptor.cache.RequestCacheType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import cache.url.UrlCacheCleaner

class InvalidateCacheInterceptor(
    private val requestCacheInvalidator: UrlCacheCleaner,
    private val remoteConfigFacade: RemoteConfigFacade,
    private val coroutineScope: CoroutineScope
) : Interceptor {

    /**
     * Holds the running collection so that a later ON_START or an ON_STOP can cancel it; it is
     * null while the process is in the background.
     */
    private var configChangeJob: Job? = null

    init {
        // Registers the observer at construction time; Lifecycle.addObserver expects the main
        // thread, so the interceptor should be created there.
        collectConfigChangesWhileProcessInForeground()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val interceptor = chain as RealInterceptorChain
        val requestBuilder = request.newBuilder()

        // With caching off, the header is still removed, but no invalidation runs.
        if (!remoteConfigFacade.isHttpCachingEnabled()) {
            removeHeader(requestBuilder)
            return chain.proceed(requestBuilder.build())
        }

        // Only ALL_CACHE is recognised, and the header is removed only in that case; any other
        // value is sent on unchanged.
        val cacheTypeToClear = request.getCacheTypeForInvalidation()
            ?.apply { removeHeader(requestBuilder) }

        val result = interceptor.proceed(requestBuilder.build())

        // Clearing waits for a 2xx response, so a failed request leaves the cache as it was.
        val shouldClear = result.isSuccessful && cacheTypeToClear == RequestCacheType.ALL_CACHE
        if (shouldClear) {
            // Failures while clearing the cache are ignored
            runCatching { requestCacheInvalidator.clearEntireCache() }
        }

        return result
    }

    private fun collectConfigChangesWhileProcessInForeground() {
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        processLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> startCollectingHttpCachingEnabledConfig()
                    Lifecycle.Event.ON_STOP -> {
                        configChangeJob?.cancel()
                        configChangeJob = null
                    }
                    else -> Unit
                }
            }
        )
    }

    private fun startCollectingHttpCachingEnabledConfig() {
        // Cancels any earlier collection so that repeated ON_START events do not stack collectors.
        configChangeJob?.cancel()
        configChangeJob = coroutineScope.launch {
            // Each false emission clears the entire cache; true emissions do nothing.
            remoteConfigFacade.observeHttpCachingEnabled().collect { isCachingEnabled ->
                if (!isCachingEnabled) {
                    // Failures while clearing the cache are ignored
                    runCatching { requestCacheInvalidator.clearEntireCache() }
                }
            }
        }
    }

    private fun Request.getCacheTypeForInvalidation(): RequestCacheType? {
        return header(INVALIDATE_CACHE_TYPE_HEADER)?.let {
            when (it) {
                INVALIDATE_CACHE_TYPE_ALL -> RequestCacheType.ALL_CACHE
                else -> null
            }
        }
    }

    private fun removeHeader(builder: Request.Builder) {
        builder.removeHeader(INVALIDATE_CACHE_TYPE_HEADER)
    }

    private fun invalidateCacheOfAsset(httpUrl: HttpUrl) {
        val paramValue = httpUrl.pathSegments.last()
        val invalidationKey = "$ASSET_DETAILS_URL_SEGMENT$paramValue"
        requestCacheInvalidator.removeEntriesContaining(invalidationKey)
    }

    private fun invalidateCacheOfSportEvent(httpUrl: HttpUrl) {
        val paramValue = httpUrl.pathSegments.last()
        val invalidationKey = "$SPORT_EVENT_URL_SEGMENT$paramValue"
        requestCacheInvalidator.removeEntriesContaining(invalidationKey)
    }

    companion object {
        private const val ASSET_DETAILS_URL_SEGMENT = "assets/v2?movie="
        private const val SPORT_EVENT_URL_SEGMENT = "api/v1/assets/"
    }
}
