package gluestate

/** Whether the player control glue is on screen. */
sealed interface ControlGlueState

object ControlGlueShown : ControlGlueState

object ControlGlueHidden : ControlGlueState
