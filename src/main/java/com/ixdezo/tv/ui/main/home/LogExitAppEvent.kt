package com.ixdezo.tv.ui.main.home

import app.vast.model.AnalyticsEvent
import app.hilt.home.HostActivity as ExitAppDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a single app_exit analytics event with no extra parameters.
 */
fun ExitAppDialog.logExitAppEvent() {
    presenter.sendEvent(AnalyticsEvent(
        "app_exit"
    ))
}

/** The coroutine block that logs the app exit on the dialog's lifecycle scope. */
fun logExitAppTask(dialog: ExitAppDialog): suspend CoroutineScope.() -> Unit = {
    dialog.logExitAppEvent()
}
