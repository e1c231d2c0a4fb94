/*
 * Estimates network bandwidth for media playback by listening to data transfers: onTransferStart
 * opens a measurement interval, onBytesTransferred adds up bytes, and onTransferEnd turns the
 * interval into a weighted throughput sample fed to a sliding median. Until enough time or data
 * has been seen, the estimate comes from a per-network-type table given to the constructor, and it
 * is reset from that table whenever the observed network type changes. The counters are shared
 * mutable state guarded by the object's monitor, which the synchronized listener methods and the
 * network callback both take. Each recorded sample is reported to registered listeners through the
 * event dispatcher.
 */
package app.bandwidth

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.util.Clock
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.upstream.BandwidthMeter.EventListener
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import kotlin.math.sqrt

class BandwidthMeter(
    context: Context?,
    initialBitrateEstimates: HashMap<Int, Long>
) : androidx.media3.exoplayer.upstream.BandwidthMeter,
    androidx.media3.datasource.TransferListener {

    /**
     * Weighted window with a total weight cap of 2000; once the summed weights pass it, the oldest
     * samples are trimmed.
     */
    val slidingPercentile: androidx.media3.exoplayer.upstream.SlidingPercentile
    val eventDispatcher: EventListener.EventDispatcher
    val initialBitrateEstimates: ImmutableMap<Int, Long>
    /**
     * Start of the current measurement interval; set when the first of possibly overlapping
     * transfers opens, and moved to the end time after each recorded sample.
     */
    var transferStartTimeMs: Long = 0
    var openTransferCount = 0
    /**
     * Bytes since the interval began, across all open transfers; cleared only when a sample is
     * recorded, so transfers too small for a sample keep adding up.
     */
    var bytesTransferred: Long = 0
    /**
     * Running totals that are never reset; they decide when the median may replace the table
     * value.
     */
    var totalElapsedTimeMs: Long = 0
    var totalBytes: Long = 0
    @JvmField var bitrateEstimate: Long = 0
    val clock: Clock = Clock.DEFAULT
    var networkType = 0
    var lastBitrateEstimate: Long = 0

    val isNetworkAware = true //TODO: should we do option to disable this?
    /**
     * Keyed by the data source URI string; written on each counted start and emptied once no
     * transfer is open.
     */
    val requestStartTimes: HashMap<String, Long> = HashMap()

    init {
        eventDispatcher = EventListener.EventDispatcher()
        slidingPercentile = androidx.media3.exoplayer.upstream.SlidingPercentile(2000)
        // Copied so later changes to the caller's HashMap do not affect lookups.
        this.initialBitrateEstimates = ImmutableMap.copyOf(initialBitrateEstimates)

        if (context != null) {
            val ntObserver = NetworkTypeObserver.getInstance(context)
            networkType = ntObserver.networkType
            // Before any samples arrive, the estimate is the table value for the current network
            // type.
            bitrateEstimate = getInitialBitrateEstimate(networkType)
            val handler = Handler(Looper.getMainLooper())
            // Network type changes are delivered on the main thread.
            ntObserver.register({ newNetworkType ->
                synchronized(this) {
                    // Runs under the same monitor as the synchronized methods; a network change
                    // replaces the estimate with the table value, but the totals and samples are
                    // kept, so once the thresholds were met the next recorded sample brings back
                    // the median.
                    networkType = newNetworkType
                    bitrateEstimate = getInitialBitrateEstimate(newNetworkType)
                }
            }, { runnable -> handler.post(runnable) })
        } else {
            // Without a context there is no observer, so network type 0 is used, the same key
            // getInitialBitrateEstimate falls back to.
            networkType = 0
            bitrateEstimate = getInitialBitrateEstimate(0)
        }
    }

    // Transfer initializing.
    override fun onTransferInitializing(dataSource: androidx.media3.datasource.DataSource, dataSpec: androidx.media3.datasource.DataSpec, isNetwork: Boolean) {

    }

    // Transfer start.
    @Synchronized
    override fun onTransferStart(
        dataSource: androidx.media3.datasource.DataSource,
        dataSpec: androidx.media3.datasource.DataSpec,
        isNetwork: Boolean
    ) {
        // Transfers failing this check are not counted; the same check guards the other two
        // callbacks, so start, bytes and end are tallied for the same transfers.
        if (!tk.b_2.b(dataSpec, isNetwork)) return
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val log = timber.log.Timber.Forest
        log.tag(TAG)
        log.d("onTransferStart: elapsedRealtime = " + elapsedRealtime + "  url=" + dataSpec.uri)
        requestStartTimes[dataSource!!.uri.toString()] =
            SystemClock.elapsedRealtime()

        // Only the first of overlapping transfers starts the interval; later ones share it, so a
        // sample measures their combined throughput.
        if (openTransferCount == 0) {
            transferStartTimeMs = SystemClock.elapsedRealtime()
        }
        openTransferCount += 1
    }

    // Bytes transferred.
    @Synchronized
    override fun onBytesTransferred(
        dataSource: androidx.media3.datasource.DataSource,
        dataSpec: androidx.media3.datasource.DataSpec,
        isNetwork: Boolean,
        bytesTransferred: Int
    ) {
        if (!tk.b_2.b(dataSpec, isNetwork)) return
        this.bytesTransferred += bytesTransferred.toLong()
    }

    // Transfer end.
    @Synchronized
    override fun onTransferEnd(
        dataSource: androidx.media3.datasource.DataSource,
        dataSpec: androidx.media3.datasource.DataSpec,
        isNetwork: Boolean
    ) {
        if (!tk.b_2.b(dataSpec, isNetwork)) return
        pv.f_2.u(openTransferCount > 0)
        val nowMs = SystemClock.elapsedRealtime()
        // Elapsed time since the interval began, truncated to Int.
        val sampleElapsedTimeMs = (nowMs - transferStartTimeMs).toInt()
        val log = timber.log.Timber.Forest
        log.tag(TAG)
        log.d("onTransferEnd: timeElapsed " + sampleElapsedTimeMs + "  " + dataSpec.uri)
        totalElapsedTimeMs += sampleElapsedTimeMs.toLong()
        totalBytes += bytesTransferred
        // A sample needs a positive duration and more than 2000 bytes; otherwise the bytes and
        // start time carry over to the next transfer end.
        if (sampleElapsedTimeMs > 0 && bytesTransferred > 2000) {
            // Example: 500,000 bytes over 1,000 ms gives 500000 × 8000 / 1000 = 4,000,000 bits per
            // second, with weight sqrt(500000) ≈ 707, so larger transfers count more in the
            // median.
            val bitsPerSecond = bytesTransferred * 8000.0f / sampleElapsedTimeMs //bits per second
            val weight =
                sqrt(bytesTransferred.toDouble()).toInt()
            log.tag(TAG)
            log.d(
                "onTransferEnd: size = " + bytesTransferred / 1000 + "Kb" +
                        "  sampleElapsedTimeMs = " + sampleElapsedTimeMs +
                        " bitrate =  " + bitsPerSecond / 1000000 + " Mbps" +
                        ",  weight = " + weight +
                        "  totalElapsedTimeMs = " + totalElapsedTimeMs
            )

                slidingPercentile.addSample(weight, bitsPerSecond)
                // The median replaces the table value only after 2000 ms of total elapsed time or
                // 1 shl 20 = 1,048,576 total bytes.
                if (totalElapsedTimeMs >= 2000 || totalBytes >= 1 shl 20) {
                    bitrateEstimate =
                        slidingPercentile.getPercentile(0.5f).toLong()
                }
                if (sampleElapsedTimeMs != 0 || bytesTransferred != 0L || bitrateEstimate != lastBitrateEstimate) {
                    val lastElapsedTimeMs = sampleElapsedTimeMs
                    val lastBytesTransferred = bytesTransferred
                    lastBitrateEstimate = bitrateEstimate
                    eventDispatcher.bandwidthSample(
                        lastElapsedTimeMs,
                        lastBytesTransferred,
                        bitrateEstimate
                    )
                }
                // The next interval starts now, so an overlapping transfer that ends later is
                // measured only from this point.
                transferStartTimeMs = nowMs
                bytesTransferred = 0
        }
        openTransferCount--
        if (openTransferCount == 0) requestStartTimes.clear()
    }

    // Transfer listener.
    override fun getTransferListener(): androidx.media3.datasource.TransferListener {
        return this
    }

    // Add event listener.
    override fun addEventListener(handler: Handler, eventListener: EventListener) {
        // Removing first means registering the same listener again replaces its handler instead of
        // adding a second entry.
        eventDispatcher.removeListener(eventListener)
        eventDispatcher.addListener(handler, eventListener)
    }

    // Remove event listener.
    override fun removeEventListener(eventListener: EventListener) {
        eventDispatcher.removeListener(eventListener)
    }

    // Bitrate estimate.
    @Synchronized
    override fun getBitrateEstimate(): Long {
        return bitrateEstimate
    }

    /**
     * Looks up the table by network type, then by key 0, then falls back to 1,000,000; e.g. with a
     * table of only {0: 800000}, type 5 yields 800000, and an empty table yields 1,000,000.
     */
    fun getInitialBitrateEstimate(networkType: Int): Long {
        var networkType = networkType
        var rc =
            initialBitrateEstimates[networkType]
        if (rc == null) {
            networkType = 0
            rc = initialBitrateEstimates[networkType]
        }
        return rc ?: 1_000_000L
    }

    /**
     * TAG labels the Timber log lines; each ladder below holds five values in descending order.
     */
    companion object {
        private const val TAG = "BandwidthMeter"

        // Bitrate ladders, highest first.
        @JvmField
        val BITRATE_LADDER_A: ImmutableList<Long> = ImmutableList.of(
            5_400_000L,
                3_300_000L,
                2_000_000L,
                1_300_000L,
                760_000L)

        @JvmField
        val BITRATE_LADDER_B: ImmutableList<Long> =
            ImmutableList.of(
                1_700_000L,
                820_000L,
                450_000L,
                180_000L,
                130_000L)

        @JvmField
        val BITRATE_LADDER_C: ImmutableList<Long> =
            ImmutableList.of(
                2_300_000L,
                1_300_000L,
                1_000_000L,
                820_000L,
                570_000L)

        @JvmField
        val BITRATE_LADDER_D: ImmutableList<Long> =
            ImmutableList.of(
                3_400_000L,
                2_000_000L,
                1_400_000L,
                1_000_000L,
                620_000L)

        @JvmField
        val BITRATE_LADDER_E: ImmutableList<Long> =
            ImmutableList.of(
                7_500_000L,
                5_200_000L,
                3_700_000L,
                1_800_000L,
            1_100_000L)

        @JvmField
        val BITRATE_LADDER_F: ImmutableList<Long> =
            ImmutableList.of(
                3_300_000L,
                1_900_000L,
                1_700_000L,
                1_500_000L,
            1_200_000L)
    }
}
