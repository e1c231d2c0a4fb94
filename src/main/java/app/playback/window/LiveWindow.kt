package app.playback.window

/**
 * The live seek bar's window, on the bar's 0..Int.MAX_VALUE scale: [progress] is the live edge
 * (LiveProgressUpdater moves it with the live position), [lastProgress] the position last shown.
 * A position nearer the edge than [threshold] (a fraction of the bar) counts as live. The seek bar's
 * keys (MultiKeyListener kind 4) read [isLive], [position] and [offset], which a VOD bar leaves unset.
 */
class LiveWindow(
    @JvmField var progress: Int = 0,
    @JvmField var lastProgress: Int = 0,
    @JvmField var isPlaying: Boolean = false,
    @JvmField var threshold: Float = 0f,
    @JvmField var isLive: Boolean = false,
    @JvmField var position: Int = -1,
    @JvmField var offset: Int = 0,
) {
    /** The live edge's place on the bar; 0 while no live position is known. */
    val edgeProgress: Int
        get() = progress

    fun edgeThreshold(): Float = threshold

    fun threshold(): Float = threshold
}
