package app.playback.error

/** The player is loading and waits for data. */
class BufferingState(code: Int) : PlayerState(code)
