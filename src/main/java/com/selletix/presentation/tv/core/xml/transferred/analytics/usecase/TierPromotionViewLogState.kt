package com.selletix.presentation.tv.core.xml.transferred.analytics.usecase

internal class TierPromotionViewLogState {

    val viewLog: MutableMap<String, Long> = mutableMapOf()
    /**
     * Clock source for entries stored in viewLog, in epoch milliseconds.
     */
    private val nowMs: () -> Long = { System.currentTimeMillis() }
}
