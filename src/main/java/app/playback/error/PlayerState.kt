package app.playback.error

/**
 * A state the player publishes to its listeners; code is the number the state carries (callers pass
 * the playback position in seconds at the moment of the change).
 */
abstract class PlayerState(val code: Int)
