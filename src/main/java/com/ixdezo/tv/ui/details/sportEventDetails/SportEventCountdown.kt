package com.ixdezo.tv.ui.details.sportEventDetails

import countdown.EventCountDownTimer
import kotlinx.coroutines.flow.MutableStateFlow
import sporttimer.TimerState

/**
 * The countdown to a sport event's start: the running timer, at most one at a time, and the
 * state it publishes for the details screen.
 */
class SportEventCountdown {

    var timer: EventCountDownTimer? = null

    val timerState = MutableStateFlow(TimerState())

    /**
     * Set once the screen has started a countdown and watches for API errors during it; the
     * countdown itself makes no requests, the screen's errors come from its view model.
     */
    var observesApiErrors = false
        private set

    fun observeApiErrors() {
        observesApiErrors = true
    }
}
