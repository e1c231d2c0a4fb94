package com.selletix.presentation.tv.core.xml.transferred.analytics.usecase

import com.selletix.presentation.tv.core.xml.transferred.analytics.model.TierPromotionState

class TierPromotionViewLogState {

    val viewLog: MutableMap<String, Long> = mutableMapOf()
    /**
     * Clock source for entries stored in viewLog, in epoch milliseconds.
     */
    private val nowMs: () -> Long = { System.currentTimeMillis() }

    /** True (and the view is noted) when [state] was not logged within the last day. */
    @Synchronized
    operator fun invoke(state: TierPromotionState): Boolean {
        val now = nowMs()
        val last = viewLog[state.name]
        if (last != null && now - last < LOG_INTERVAL_MS) return false
        viewLog[state.name] = now
        return true
    }

    private companion object {
        const val LOG_INTERVAL_MS = 24 * 60 * 60 * 1000L
    }
}
