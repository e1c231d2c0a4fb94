package app.playback.error

/** Playback runs; code is the position in seconds. */
class PlayingState(code: Int) : PlayerState(code)
