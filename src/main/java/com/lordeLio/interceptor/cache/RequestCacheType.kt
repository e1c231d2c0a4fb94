/*
 * Lists the four cache categories a request can be assigned, from ALL_CACHE to NONE.
 */
package com.lordeLio.interceptor.cache

enum class RequestCacheType {
    ALL_CACHE,
    ASSET_CACHE,
    SPORT_EVENT_CACHE,
    NONE
}
