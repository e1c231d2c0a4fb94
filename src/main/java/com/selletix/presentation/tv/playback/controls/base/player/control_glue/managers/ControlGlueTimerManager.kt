package com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers

import glue.ControlGlueFocus
import glue.ControlGlueType
import glue.DefaultFocus
import glue.NoControlGlue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import sz.ControlGlueEvent
import sz.ControlGlueShownEvent
import uz.ControlGlueTarget

/**
 * Shows and hides the player control glue and hides it again after a timeout. Show and hide
 * requests run startControlGlue / hideControlGlue; a new request cancels the pending timeout.
 * While the timer is inactive (a dialog over the player) the controls stay until hidden.
 */
@Singleton
class ControlGlueTimerManager @Inject constructor() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var timerJob: Job? = null
    private var active = true

    val eventFlow = MutableSharedFlow<ControlGlueEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<ControlGlueEvent> = eventFlow.asSharedFlow()

    var isVisible = false
    var currentTarget: ControlGlueTarget = DefaultFocus
    var currentType: ControlGlueType = NoControlGlue

    val isShown: Boolean get() = isVisible
    val isActive: Boolean get() = active

    fun setActive(active: Boolean) {
        this.active = active
        // Shown controls stay under the dialog: their running timeout is dropped.
        if (!active && isVisible) timerJob?.cancel()
    }

    fun show(element: ControlGlueFocus = DefaultFocus, type: ControlGlueType = currentType) {
        currentType = type
        start(element, active)
    }

    fun hide() {
        timerJob?.cancel()
        timerJob = scope.launch { hideControlGlue(this@ControlGlueTimerManager, false) }
    }

    /** Restarts the hide timeout for the shown controls; paused, they stay until hidden. */
    fun restartTimer(isPlaying: Boolean) {
        if (isVisible) {
            start(currentTarget, active && isPlaying)
        }
    }

    /** True while the hide timeout is held (the guide or a dialog over the shown controls). */
    var isPaused = false
        private set

    /** Holds the hide timeout: the shown controls stay until the timer starts again. */
    fun stopHideTimer() {
        timerJob?.cancel()
        isPaused = true
    }

    /** Shows the controls and starts the full timeout again. */
    fun restartHideTimer() = show()

    fun resumeHideTimer() = show()

    private fun start(target: ControlGlueTarget, withTimeout: Boolean) {
        isPaused = false
        timerJob?.cancel()
        timerJob = scope.launch { startControlGlue(this@ControlGlueTimerManager, target, ControlGlueShownEvent, withTimeout) }
    }
}
