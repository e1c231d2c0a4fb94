/*
 * Extends the media3 EventLogger and overrides logd with an empty body, so every message handed to
 * logd is dropped. The load callbacks and onBandwidthEstimate still build their strings from the
 * data spec, retry count and bandwidth figures. The bandwidth message is prefixed with an
 * event-time description from getEventTimeString. Within the overridden callbacks, only
 * onLoadError produces output, by passing its IOException to Timber.
 */
package app.playback2

import android.text.TextUtils
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.util.EventLogger
import timber.log.Timber
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale

/**
 * Only load errors reach the app log through Timber; every other message goes to e, which discards
 * it.
 */
class PlaybackEventLogger: EventLogger() {

    companion object {
        /**
         * Same value as the media3 C.TIME_UNSET sentinel; getEventTimeString prints a timestamp
         * equal to it as "?".
         */
        private const val TIME_UNSET = Long.MIN_VALUE + 1

        /**
         * US locale keeps the decimal point a '.', and grouping is off, so 1234.5 formats as
         * "1234.50" rather than "1,234.50".
         */
        @JvmField
        val SECONDS_FORMAT: NumberFormat = NumberFormat.getInstance(Locale.US).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
            isGroupingUsed = false
        }
    }

    /**
     * Base-class callbacks that route through logd are silenced as well.
     */
    override fun logd(msg: String) {
        // Log output is discarded.
    }

    override fun onLoadStarted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int
    ) {
        logd("onLoadStarted: ${loadEventInfo.dataSpec}, retry count = $retryCount")
    }

    override fun onLoadError(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        logd("onLoadError: ${loadEventInfo.dataSpec}")
        // Reported whether or not wasCanceled is true, and with the exception attached so Timber
        // keeps its stack trace.
        Timber.e(error, "onLoad player error")
    }

    override fun onLoadCompleted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        logd("onLoadCompleted: ${loadEventInfo.dataSpec}")
    }

    override fun onLoadCanceled(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        logd("onLoadCanceled: ${loadEventInfo.dataSpec}")
    }

    override fun onBandwidthEstimate(
        eventTime: EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        // The estimate is in bits per second, so 2500000 becomes "2.5 Mbps" through Float
        // toString.
        val bitrate = ((bitrateEstimate/1000000F).toString() + " Mbps")

        val param =
            "totalLoadTimeMs = $totalLoadTimeMs , totalBytesLoaded = $totalBytesLoaded ,  bitrateEstimate = $bitrate"

        var msg = "onBandwidthEstimate [" + getEventTimeString(eventTime)
        msg += ", $param"
        val throwableString = ""
        if (!TextUtils.isEmpty(throwableString)) {
            msg += "\n  " + throwableString.replace("\n", "\n  ") + '\n'
        }
        logd(msg + "]")
    }

    private fun getEventTimeString(eventTime: EventTime): String {
        // Produces, for example, "eventTime=1.50, mediaPos=0.25, window=0, period=2" for
        // realtimeMs 1500 and position 250 ms, with ad indices appended only for ad periods.
        var windowPeriodString = "window=" + eventTime.windowIndex
        if (eventTime.mediaPeriodId != null) {
            // The period index is looked up in this event's own timeline by uid, so it reflects
            // the timeline the event was raised with.
            windowPeriodString += ", period=" + eventTime.timeline.getIndexOfPeriod(eventTime.mediaPeriodId!!.periodUid)
            if (eventTime.mediaPeriodId!!.isAd) {
                windowPeriodString += ", adGroup=" + eventTime.mediaPeriodId!!.adGroupIndex
                windowPeriodString += ", ad=" + eventTime.mediaPeriodId!!.adIndexInAdGroup
            }
        }
        val eventPos = if (eventTime.realtimeMs == TIME_UNSET) "?" else SECONDS_FORMAT.format((eventTime.realtimeMs / 1000f).toDouble())
        val mediaPos = if (eventTime.eventPlaybackPositionMs == TIME_UNSET) "?" else SECONDS_FORMAT.format((eventTime.eventPlaybackPositionMs / 1000f).toDouble())
        return "eventTime=$eventPos, mediaPos=$mediaPos, $windowPeriodString"
    }
}
