package live.playback.state

/**
 * Receives the live program's playback position from [LiveStateHandler]: the time elapsed since
 * the program's start on each poll, and progress resets from the program updates.
 */
interface ProgramLivePositionCallback {
    fun onLivePositionChange(position: Long)

    fun onProgress(position: Long)
}
