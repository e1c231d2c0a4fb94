package com.selletix.presentation.tv.core.xml.transferred.analytics.listener

import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel

internal class ScreenNavigationHandler(
    private val listener: AnalyticsNavigationEventListener,
    private val model: ScreenNavigationEventModel
) {

    /**
     * Forwards the ready-made event unchanged, with no recording or logging.
     */
    fun run() {
        listener.tracker.track(model)
    }
}
