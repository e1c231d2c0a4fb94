/*
 * Names why cached data must be dropped; both companion lists currently hold the same four
 * reasons.
 */
package com.ixdezo.android.domain.cache.invalidation

enum class InvalidateReason {
    ACCOUNT,
    LANGUAGE,
    PROFILE,
    PURCHASE,
    AVAILABLE_PRODUCTS_API,
    RELATED_PRODUCTS_API,
    UPSELL_BUNDLE_ORDER;

    companion object {
        @JvmField
        val DEFAULT_REASONS: List<InvalidateReason> = listOf(ACCOUNT, LANGUAGE, PROFILE, PURCHASE)

        @JvmField
        val liveChannelReasons: List<InvalidateReason> = listOf(ACCOUNT, LANGUAGE, PROFILE, PURCHASE)
    }
}
