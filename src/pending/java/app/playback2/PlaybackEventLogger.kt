package app.playback2

import android.text.TextUtils
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.util.EventLogger
import logging.AppLog
import v6.EventTime
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale

/**
 * Only load errors reach the app log through AppLog; every other message goes to e, which discards
 * it.
 */
class PlaybackEventLogger: EventLogger() {

    companion object {
        /**
         * Sentinel for an unknown time; such positions print as "?" instead of a number.
         */
        private const val TIME_UNSET = Long.MIN_VALUE + 1

        @JvmField
        val SECONDS_FORMAT: NumberFormat = NumberFormat.getInstance(Locale.US).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
            isGroupingUsed = false
        }
    }

    override fun e(msg: String) {
        // Log output is discarded.
    }

    override fun onLoadStarted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int
    ) {
        e("onLoadStarted: ${loadEventInfo.b}, retry count = $retryCount")
    }

    override fun onLoadError(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        e("onLoadError: ${loadEventInfo.b}")
        AppLog.e(error, "onLoad player error")
    }

    override fun onLoadCompleted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        e("onLoadCompleted: ${loadEventInfo.b}")
    }

    override fun onLoadCanceled(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        e("onLoadCanceled: ${loadEventInfo.b}")
    }

    override fun onBandwidthEstimate(
        eventTime: EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        // The estimate is divided by one million for display, so 2500000 prints as "2.5 Mbps".
        val bitrate = ((bitrateEstimate/1000000F).toString() + " Mbps")

        val param =
            "totalLoadTimeMs = $totalLoadTimeMs , totalBytesLoaded = $totalBytesLoaded ,  bitrateEstimate = $bitrate"

        var msg = "onBandwidthEstimate [" + getEventTimeString(eventTime)
        msg += ", $param"
        val throwableString = ""
        if (!TextUtils.isEmpty(throwableString)) {
            msg += "\n  " + throwableString.replace("\n", "\n  ") + '\n'
        }
        e(msg + "]")
    }

    private fun getEventTimeString(eventTime: EventTime): String {
        var windowPeriodString = "window=" + eventTime.c
        // Period details are appended only when eventTime.d is non-null, and ad fields only when
        // d.b() is also true.
        if (eventTime.d != null) {
            windowPeriodString += ", period=" + eventTime.b.b(eventTime.d!!.a)
            if (eventTime.d!!.b()) {
                windowPeriodString += ", adGroup=" + eventTime.d!!.b
                windowPeriodString += ", ad=" + eventTime.d!!.c
            }
        }
        // Values are divided by 1000 before formatting, so 1500 prints as 1.50.
        val eventPos = if (eventTime.a == TIME_UNSET) "?" else SECONDS_FORMAT.format((eventTime.a / 1000f).toDouble())
        val mediaPos = if (eventTime.e == TIME_UNSET) "?" else SECONDS_FORMAT.format((eventTime.e / 1000f).toDouble())
        return "eventTime=$eventPos, mediaPos=$mediaPos, $windowPeriodString"
    }
}
