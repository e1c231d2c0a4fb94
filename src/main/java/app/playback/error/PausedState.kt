package app.playback.error

/** Playback is paused; code is the position in seconds. */
class PausedState(code: Int) : PlayerState(code)
