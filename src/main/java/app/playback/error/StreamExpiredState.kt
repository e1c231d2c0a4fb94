package app.playback.error

/** The stream address expired (the server answered 403); code is the position in seconds to resume from. */
class StreamExpiredState(code: Int) : PlayerState(code)
