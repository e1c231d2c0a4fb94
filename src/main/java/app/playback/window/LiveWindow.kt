package app.playback.window

/**
 * The live seek bar's window, on the bar's 0..Int.MAX_VALUE scale: [progress] is the live edge
 * (LiveProgressUpdater moves it with the live position), [lastProgress] the position last shown.
 * A position nearer the edge than [threshold] (a fraction of the bar) counts as live.
 */
class LiveWindow(
    @JvmField var progress: Int = 0,
    @JvmField var lastProgress: Int = 0,
    @JvmField var isPlaying: Boolean = false,
    @JvmField var threshold: Float = 0f,
) {
    /** The live edge's place on the bar; 0 while no live position is known. */
    val edgeProgress: Int
        get() = progress

    fun edgeThreshold(): Float = threshold
}
