package com.ixdezo.tv.ui.splashscreen

import app.logging3.AppLogger
import navigation.SplashNavigation
import app.channel.events.TracingEvent

/**
 * Runs once app preparation completes, before navigation is posted.
 */
class SplashStartupCallback(private val viewModel: SplashViewModel) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        viewModel.tracingProvider.value?.onEvent(TracingEvent.PrepareAppCompleted)
        // Logs app start, component init and splash timings
        AppLogger.initializeCompleted()
        // The security check runs before the navigation event is posted, so navigation follows it.
        viewModel.checkSecurity()
        viewModel.navigationEvent.postValue(SplashNavigation())
    }
}
