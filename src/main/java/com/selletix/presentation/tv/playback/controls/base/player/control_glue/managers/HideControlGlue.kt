/*
 * Clears the visibility flag first, then emits a visibility event that carries the pause flag.
 */
package com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers

import sz.ControlGlueVisibilityEvent

suspend fun hideControlGlue(manager: ControlGlueTimerManager, pause: Boolean) {
    manager.isVisible = false
    manager.eventFlow.emit(ControlGlueVisibilityEvent(pause))
}
