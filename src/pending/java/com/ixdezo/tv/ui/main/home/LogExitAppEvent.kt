package com.ixdezo.tv.ui.main.home

import app.vast.model.AnalyticsEvent
import dialogs.ExitAppDialog

/**
 * Sends a single app_exit analytics event with no extra parameters.
 */
fun ExitAppDialog.logExitAppEvent() {
    tvAnalyticsManager.sendEvent(AnalyticsEvent(
        name = "app_exit"
    ))
}
