/*
 * Header names and cache TTL values, in minutes, shared with CacheControlOverrideInterceptor; the
 * default is Int.MAX_VALUE minutes.
 */
@file:JvmName("CacheControlOverrideInterceptorKt")

package com.lordeLio.interceptor

const val CACHE_CONTROL_HEADER = "Cache-Control"
const val PRAGMA_HEADER = "Pragma"
const val CACHE_REQUEST_TTL_HEADER = "cache_request_ttl"
const val CACHE_REQUEST_TTL_VALUE_ONE_HOUR = 60
const val CACHE_REQUEST_TTL_VALUE_TRAILER = 5
const val CACHE_REQUEST_TTL_VALUE_DEFAULT = Int.MAX_VALUE
