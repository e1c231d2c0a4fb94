/*
 * An event that carries the focused source element and always reports the ControlGlueShown glue
 * state.
 */
package app.tv.focus

import focus.ControlGlueSource
import gluestate.ControlGlueShown
import gluestate.ControlGlueState
import sz.ControlGlueEvent

data class StartControlGlue(val focusedElement: ControlGlueSource) : ControlGlueEvent {
    override val glueState: ControlGlueState get() = ControlGlueShown
}
