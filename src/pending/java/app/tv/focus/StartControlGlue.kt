package app.tv.focus

import focus.ControlGlueSource

/**
 * As a data class, two events with equal focusedElement values compare equal.
 */
data class StartControlGlue(val focusedElement: ControlGlueSource) : ControlGlueEvent
