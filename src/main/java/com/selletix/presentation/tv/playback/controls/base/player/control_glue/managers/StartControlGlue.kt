/*
 * Marks the controls visible for a target and emits the given event. When longTimeout is true, it
 * emits a hide event five seconds later and clears the flag.
 */
package com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers

import kotlinx.coroutines.delay
import sz.ControlGlueEvent
import sz.ControlGlueVisibilityEvent
import uz.ControlGlueTarget

suspend fun startControlGlue(
    manager: ControlGlueTimerManager,
    target: ControlGlueTarget,
    event: ControlGlueEvent,
    longTimeout : Boolean
) {
    manager.isVisible = true
    manager.currentTarget = target
    manager.eventFlow.emit(event)

    // Without the timeout the controls stay until hidden explicitly
    if(!longTimeout){
        return
    }
    // If the caller's coroutine is cancelled during this wait, the hide event is never emitted.
    delay(5000L)
    manager.eventFlow.emit(ControlGlueVisibilityEvent(true))
    manager.isVisible = false
}
