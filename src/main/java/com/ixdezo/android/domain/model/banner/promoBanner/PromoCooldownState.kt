/*
 * Counts promo dismissals and the time until the promo stays hidden.
 */
package com.ixdezo.android.domain.model.banner.promoBanner

data class PromoCooldownState(
    val dismissCount: Int,
    val hiddenUntil: Long
) {
    companion object {
        val EMPTY = PromoCooldownState(dismissCount = 0, hiddenUntil = 0L)
    }
}
