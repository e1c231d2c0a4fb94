/*
 * Sends an already built ScreenNavigationEventModel straight to the listener's tracker as a screen
 * view. screenNavigationTask wraps that call in a coroutine block for the listener's scope.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.listener

import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel
import kotlinx.coroutines.CoroutineScope

internal class ScreenNavigationHandler(
    private val listener: AnalyticsNavigationEventListener,
    private val model: ScreenNavigationEventModel
) {

    fun run() {
        // Unlike NavigationInfoHandler, this neither tracks the navigation in the config nor logs
        // the event.
        listener.tracker.logScreenView(model)
    }
}

/** The coroutine block onNavigationEvent launches on the listener's scope. */
internal fun screenNavigationTask(
    listener: AnalyticsNavigationEventListener,
    model: ScreenNavigationEventModel
): suspend CoroutineScope.() -> Unit = {
    ScreenNavigationHandler(listener, model).run()
}
