package live.playback.state

/**
 * Receives the live program's playback position from [LiveStateHandler]: the time elapsed since
 * the program's start on each poll, and Long.MIN_VALUE (not known) when the program updates reset it.
 */
interface ProgramLivePositionCallback {
    fun onLivePositionChange(position: Long)
}
