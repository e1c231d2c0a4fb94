package com.ixdezo.android.data.cache.policy

/**
 * How a load may use the cache: [type] picks the rule and [expirationMillis] is the age limit a
 * TIME_CHECK entry may reach before it is loaded again.
 */
data class CachePolicy(val type: Type, val expirationMillis: Long = 0L) {

    enum class Type {
        /** Always loads, never reads the cache. */
        NEVER,

        /** Reads the cache while the entry is younger than [expirationMillis]. */
        TIME_CHECK,

        /** Loads and replaces the cached entry. */
        REFRESH
    }
}
