package app.playback.seek

/**
 * Progress of a run of seek key presses: [index] is the step in use, [stamp] the time of the last
 * press and [start] the time the run began; a finished run sets all three back to zero.
 */
class SeekState(val steps: List<Step>) {
    var index: Int = 0
    var stamp: Long = 0L
    var start: Long = 0L

    /** Used once a run has lasted longer than [threshold] ms; each press then moves [offset] ms. */
    class Step(val threshold: Long, val offset: Long)
}
