package app.playback.error

/** Playback reached the end of the stream. */
class EndedState(code: Int) : PlayerState(code)
