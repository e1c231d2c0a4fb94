package sz

import focus.ControlGlueSource
import gluestate.ControlGlueHidden
import gluestate.ControlGlueShown
import gluestate.ControlGlueState

/** What the control glue timer manager reports to the player screens; each event implies a glue state. */
interface ControlGlueEvent {
    val glueState: ControlGlueState
}

/** The controls were hidden; pause is set when they hid by themselves after the timeout. */
data class ControlGlueVisibilityEvent(val pause: Boolean) : ControlGlueEvent {
    override val glueState: ControlGlueState get() = ControlGlueHidden
}

/** The controls were shown. */
object ControlGlueShownEvent : ControlGlueEvent {
    override val glueState: ControlGlueState get() = ControlGlueShown
}

/** The controls were shown with focus on the given element. */
data class SourceChangedEvent(val source: ControlGlueSource) : ControlGlueEvent {
    override val glueState: ControlGlueState get() = ControlGlueShown
}
