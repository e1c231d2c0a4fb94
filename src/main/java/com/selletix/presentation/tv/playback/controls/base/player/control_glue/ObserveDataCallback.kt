/*
 * Reacts to control glue events and ignores every type but source changes. A source change sets up
 * the controls at once when the view is ready. Otherwise the source is stored and one layout
 * listener is registered on the fragment's view to apply it later.
 */
package com.selletix.presentation.tv.playback.controls.base.player.control_glue

import sz.ControlGlueEvent
import sz.SourceChangedEvent
import app.playback.controls.ControlGlueLayoutListener

class ObserveDataCallback(
    val control : AbstractControlGlueFragment<*>
) : (ControlGlueEvent) -> Unit{
    override fun invoke(it: ControlGlueEvent) {
        when (it) {
            is SourceChangedEvent -> {
                val client = it.source
                if (control.isViewReady()) {
                    control.setupControls(client)
                } else {
                    // Keep the source and apply it on the next global layout pass
                    control.currentControlState = client
                    // The null check keeps repeated early events from adding more than one
                    // listener.
                    if (control.unusedState == null) {
                        control.unusedState = ControlGlueLayoutListener(control)
                        control.view?.viewTreeObserver?.addOnGlobalLayoutListener(control.unusedState)
                    }
                }
            }
        }
    }
}
