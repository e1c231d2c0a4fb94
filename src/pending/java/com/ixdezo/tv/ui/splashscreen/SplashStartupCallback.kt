/*
 * Runs once app preparation finishes: reports PrepareAppCompleted to the tracing provider if one
 * is set, logs startup completion, checks security, then posts the start navigation event.
 */
package com.ixdezo.tv.ui.splashscreen

import app.logging3.AppLogger
import app.actions.StartNavigation as SplashNavigation
import app.channel.events.PrepareAppCompleted

class SplashStartupCallback(private val viewModel: SplashViewModel) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        viewModel.tracingProvider.value?.onEvent(PrepareAppCompleted.INSTANCE)
        // Logs app start, component init and splash timings
        AppLogger.initializeCompleted()
        viewModel.checkSecurity()
        viewModel.navigationEvents.postValue(SplashNavigation())
    }
}
