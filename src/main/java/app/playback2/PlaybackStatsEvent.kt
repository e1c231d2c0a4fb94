/*
 * Bundles startup video time, resolution and bitrate with rebuffer, error, dropped-frame and
 * bandwidth figures as one immutable value.
 */
package app.playback2

data class PlaybackStatsEvent(

    val startupVideoTimeMs: Long,
    val startupResolution: String,
    val startupBitrate: Long,

    val rebufferRate: Long,
    val fatalErrorRate: Long,
    val nonFatalErrorRate: Long,

    val droppedFrameRate: Long,
    val meanBandwidth: Long
)
