/*
 * Header name and values for cache invalidation requests; InvalidateCacheInterceptor acts only on
 * ALL_CACHE.
 */
@file:JvmName("InvalidateCacheInterceptorKt")

package com.lordeLio.interceptor

const val INVALIDATE_CACHE_TYPE_HEADER = "invalidate_cache"
const val INVALIDATE_CACHE_TYPE_ALL = "ALL_CACHE"
const val INVALIDATE_CACHE_TYPE_ASSET = "ASSET_CACHE"
const val INVALIDATE_CACHE_TYPE_SPORT_EVENT = "SPORT_EVENT_CACHE"
