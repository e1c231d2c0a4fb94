/*
 * Listens to ExoPlayer analytics events and turns bandwidth estimates, video format changes,
 * decoder setup, dropped frames and speed changes into samples stamped with their time for the
 * debug panel. Each sample goes to one of five DebugPanelCallback instances, each built with this
 * holder and a different index. The two buffer samples come in through bufferStreams rather than
 * through analytics callbacks. Video details build up in one DebugVideoMetadata value that each
 * update copies, changes and publishes whole, so fields set by earlier events are kept.
 */
package tv.oneplusone.player.debug.panel

import android.os.SystemClock
import androidx.media3.common.Format
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.chart.ValueLabelFormatter
import app.debug.DebugPanelCallback
import app.debug.TimedEvent
import app.debug.ValueFormatter
import java.util.concurrent.TimeUnit
import tv.oneplusone.player.core.helpers.debug.model.DebugVideoMetadata

/**
 * Collects the player's bandwidth, bitrate, buffer and video data and hands each sample, stamped
 * with its time, to the debug panel view.
 */
class DebugPanelHolder : AnalyticsListener {

    /**
     * Two sinks for buffer samples fed from outside the analytics callbacks: the first takes
     * allocated buffer bytes, the second a buffered length value.
     */
    class BufferStreams(
        val bufferAllocatedStream: (Long) -> Unit,
        val bufferTimeStream: (Long) -> Unit,
    )

    var view: DebugPlayerView? = null

    /**
     * Read once, when the holder is created; extractValues subtracts it from each sample time, so
     * a sample stamped 2500 ms later plots at 2.5 s.
     */
    @JvmField val baseTime: Long = SystemClock.elapsedRealtime()

    /**
     * Bandwidth and video bitrate share one ValueFormatter argument, while buffer size and buffer
     * length each get their own.
     */
    @JvmField val bandwidthFormatter: ValueLabelFormatter = ValueFormatter(0)
    @JvmField val videoBitrateFormatter: ValueLabelFormatter = ValueFormatter(0)
    @JvmField val bufferSizeFormatter: ValueLabelFormatter = ValueFormatter(1)
    @JvmField val bufferLengthFormatter: ValueLabelFormatter = ValueFormatter(2)

    /**
     * A sample reaches its series by being passed to the callback with that series' index.
     */
    private val metadataCallback = DebugPanelCallback(this, 0)
    private val videoBitrateCallback = DebugPanelCallback(this, 1)
    private val bandwidthCallback = DebugPanelCallback(this, 2)
    private val bufferLengthCallback = DebugPanelCallback(this, 3)
    private val bufferSizeCallback = DebugPanelCallback(this, 4)

    /**
     * Each raw buffer value is wrapped in a TimedEvent stamped now; the first lambda feeds
     * bufferSizeCallback and the second bufferLengthCallback.
     */
    val bufferStreams = BufferStreams(
        { allocatedBytes -> bufferSizeCallback.invoke(event(allocatedBytes)) },
        { positionUs -> bufferLengthCallback.invoke(event(positionUs)) },
    )

    /**
     * The last published video details; it starts empty and is replaced only through
     * publishMetadata.
     */
    private var metadata = DebugVideoMetadata()

    /** Seconds since [baseTime] and the sample in millions of its unit (bits/s to Mbps, bytes to Mb). */
    fun extractValues(event: TimedEvent): Pair<Float, Float> =
        Pair(
            (event.time - baseTime) / TimeUnit.SECONDS.toMillis(1).toFloat(),
            (event.data as Number).toFloat() / 1_000_000f,
        )

    /**
     * Stamps a value with elapsedRealtime, the same clock baseTime was read from, so their
     * difference is a real elapsed time.
     */
    private fun event(value: Any?) = TimedEvent(SystemClock.elapsedRealtime(), value)

    /**
     * Stores the new value before publishing so the next event copies from it; without the
     * assignment, earlier fields such as the decoder name would be lost.
     */
    private fun publishMetadata(updated: DebugVideoMetadata) {
        metadata = updated
        metadataCallback.invoke(event(updated))
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long,
    ) {
        // bitrateEstimate is in bits per second; extractValues divides it by a million, so
        // 8_000_000 plots as 8.
        bandwidthCallback.invoke(event(bitrateEstimate))
    }

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        // Format.bitrate is an Int and equals Format.NO_VALUE (-1) when unknown; it is widened to
        // Long for both the event and the metadata.
        val bitrate = format.bitrate.toLong()
        videoBitrateCallback.invoke(event(bitrate))
        // Resolution reads as width x height, for example 1920x1080; the codec falls back from the
        // codecs string to the sample MIME type, then to the literal Undefined.
        publishMetadata(
            metadata.copy(
                videoResolution = "${format.width}x${format.height}",
                bitrate = bitrate,
                codec = format.codecs ?: format.sampleMimeType ?: "Undefined",
            ),
        )
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long,
    ) {
        // Only the decoder name changes; resolution, bitrate and the other fields carry over from
        // the last published value.
        publishMetadata(metadata.copy(decoder = decoderName))
    }

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        // Dropped frames add up over the holder's life: reports of 3 and then 5 publish a count of
        // 8.
        publishMetadata(metadata.copy(countDroppedFrames = metadata.countDroppedFrames + droppedFrames))
    }

    override fun onPlaybackParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackParameters: PlaybackParameters,
    ) {
        // Only the speed is recorded; the pitch carried by PlaybackParameters is not.
        publishMetadata(metadata.copy(playerSpeed = playbackParameters.speed))
    }
}
