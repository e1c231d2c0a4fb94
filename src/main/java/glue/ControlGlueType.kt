package glue

/** Which control glue the player screen shows: the live one, the VOD one, or none. */
sealed interface ControlGlueType

object LiveControlGlue : ControlGlueType

object VodControlGlue : ControlGlueType

object NoControlGlue : ControlGlueType
