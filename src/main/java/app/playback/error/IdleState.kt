package app.playback.error

/** Nothing is loaded or playback stopped. */
class IdleState(code: Int = 0) : PlayerState(code)
