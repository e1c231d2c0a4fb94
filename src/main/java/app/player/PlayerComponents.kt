/*
 * Builds media3 player components from loosely typed inputs on first request and caches each one
 * in a field for later calls. provideLoadControl turns PlayerConfig buffer settings into a
 * DefaultLoadControl, may wrap it to report to debug panel streams, and then gates it. The other
 * providers use the Context and the PlayerConfig adaptation settings. Fields are read through
 * casts, so context, config and analyticsListener must be set before any provider runs; the
 * no-argument constructor leaves them null.
 */
package app.player

import analytics.ForwardingAnalyticsListener
import android.content.Context
import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.player.tracks.AdaptiveTrackSelectionFactory
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter as InitialBitrateMeter
import androidx.media3.common.C
import app.dispatch.DispatchInvoker as ComponentCallback
import checks.LoadControlChecks
import androidx.media3.exoplayer.LoadControl as PlayerLoadControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector as CacheDataSourceFactory
import androidx.media3.common.util.Util as DeviceLocale
import androidx.media3.exoplayer.DefaultLoadControl as BufferLoadControl
import loadcontrol.CallbackLoadControl
import loadcontrol.GatedLoadControl
import timber.log.Timber
import androidx.media3.exoplayer.upstream.BandwidthMeter as BitrateMeter
import androidx.media3.exoplayer.upstream.DefaultAllocator as BufferAllocator
import player.config.PlayerConfig
import providers.ComponentProvider
import tracking.AnalyticsBridge
import tv.oneplusone.player.debug.panel.DebugPanelHolder

class PlayerComponents {
    @JvmField
    var context: Any? = null

    @JvmField
    var config: Any? = null

    /**
     * Receives the constructor's playerStatsTracker argument.
     */
    @JvmField
    var extra: Any? = null

    @JvmField
    var analyticsListener: Any? = null

    @JvmField
    var attachment: Any? = null

    @JvmField
    var spare2: Any? = null

    constructor()

    /**
     * Fills every input field except attachment; the cached components stay null until first
     * requested.
     */
    constructor(context: Any?, analyticsListener: Any?, playerStatsTracker: Any?, config: Any?, spare2: Any?) {
        this.context = context
        this.analyticsListener = analyticsListener
        this.extra = playerStatsTracker
        this.config = config
        this.spare2 = spare2
    }

    // The components below are built on first request and then reused.
    @JvmField
    var loadControl: Any? = null

    @JvmField
    var bandwidthMeter: Any? = null

    @JvmField
    var dataSourceFactory: Any? = null

    fun provideLoadControl(): PlayerLoadControl {
        val cached = this.loadControl as GatedLoadControl?
        if (cached != null) {
            return cached
        }

        val bufferConfig = (config as PlayerConfig).bufferConfig
        val mediaBufferConfig = bufferConfig.audioAndVideo
        val bufferForPlaybackMs = bufferConfig.startupThresholdMs
        val bufferForPlaybackAfterRebufferMs = bufferConfig.restartThresholdMs
        val minBufferMs = mediaBufferConfig.minForwardDurationMs
        // The forward buffer ceiling is at least 50000 ms: a configured 30000 becomes 50000, while
        // 60000 stays 60000.
        val maxBufferMs =
            Math.max(mediaBufferConfig.maxForwardDurationMs, 50000)

        // Checks run in this order: both startup thresholds against 0, minBufferMs against each
        // threshold, then maxBufferMs against minBufferMs. Since the ceiling was raised first, a
        // min of 60000 with a configured max of 40000 compares 60000 against 50000.
        LoadControlChecks.requireAtLeast("bufferForPlaybackMs", bufferForPlaybackMs, 0, "0")
        LoadControlChecks.requireAtLeast(
            "bufferForPlaybackAfterRebufferMs",
            bufferForPlaybackAfterRebufferMs,
            0,
            "0"
        )
        LoadControlChecks.requireAtLeast(
            "minBufferMs",
            minBufferMs,
            bufferForPlaybackMs,
            "bufferForPlaybackMs"
        )
        LoadControlChecks.requireAtLeast(
            "minBufferMs",
            minBufferMs,
            bufferForPlaybackAfterRebufferMs,
            "bufferForPlaybackAfterRebufferMs"
        )
        LoadControlChecks.requireAtLeast("maxBufferMs", maxBufferMs, minBufferMs, "minBufferMs")

        val prioritizeTimeOverSizeThresholds =
            mediaBufferConfig.prioritizeTimeOverSize
        // The allocator trims on reset and uses default-size segments. A bufferSizeInByte of 0 or
        // less becomes -1, which DefaultLoadControl treats as unset and derives from the selected
        // tracks.
        val superLoadControl: PlayerLoadControl = BufferLoadControl.Builder().setAllocator(
            BufferAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)).setBufferDurationsMs(
            minBufferMs,
            maxBufferMs,
            bufferForPlaybackMs,
            bufferForPlaybackAfterRebufferMs).setTargetBufferBytes(
            mediaBufferConfig
                .bufferSizeInByte.takeIf { it > 0 } ?: -1).setPrioritizeTimeOverSizeThresholds(
            prioritizeTimeOverSizeThresholds
        ).build()

        val debugPanel = analyticsListener as DebugPanelHolder?
        val bufferAllocatedStream = debugPanel?.bufferStreams?.bufferAllocatedStream
        val bufferTimeStream = debugPanel?.bufferStreams?.bufferTimeStream
        // The callback wrapper is added only when both debug streams exist, and the gate always
        // sits outermost, so callers and the cache get the GatedLoadControl. A null
        // analyticsListener skips the wrapper.
        val gatedLoadControl = GatedLoadControl(
            if (bufferAllocatedStream != null && bufferTimeStream != null)
                CallbackLoadControl(
                    superLoadControl,
                    bufferAllocatedStream,
                    bufferTimeStream
                )
            else superLoadControl,
            ComponentCallback(this, 6)
        )
        this.loadControl = gatedLoadControl
        return gatedLoadControl
    }

    fun provideDataSourceFactory(): CacheDataSourceFactory {
        val cached = this.dataSourceFactory as CacheDataSourceFactory?
        if (cached != null) {
            return cached
        }

        val ctx = context as Context?
        val bitrate = (config as PlayerConfig).adaptationConfig.minDurationForQualityIncreaseMs
        val trackSelectionFactory = AdaptiveTrackSelectionFactory(bitrate)
        // The constructed type is media3's DefaultTrackSelector under an import alias; it is built
        // from the required non-null context and the adaptive factory.
        val f = CacheDataSourceFactory(ctx!!, trackSelectionFactory)
        this.dataSourceFactory = f
        return f
    }

    fun provideBandwidthMeter(): BitrateMeter {
        var meter = bandwidthMeter as InitialBitrateMeter?
        if (meter == null) {
            val bitrate = (config as PlayerConfig).adaptationConfig.startupBitrate
            val log = Timber.Forest
            // Timber applies a tag only to the next log call, so the tag is set again before each
            // log.
            log.tag("PLAYER_CONFIG")
            log.d("initialBitrate: " + bitrate)
            val baseContext = context as Context?
            val appContext = baseContext?.applicationContext
            val countryCode: String = DeviceLocale.getCountryCode(baseContext)
            val bitrates = InitialBitrateMeter.Builder(appContext!!).setInitialBitrateEstimate(countryCode)
            run {
                // The long overload runs last, so the configured startupBitrate replaces the
                // country-based estimate for every network type; for example, 1000000 becomes
                // 1000000L everywhere. Reversing the two calls would let the country values win.
                bitrates.setInitialBitrateEstimate(bitrate.toLong())
            }
            meter = bitrates.build()
            bandwidthMeter = meter
            val configLog = Timber.Forest
            configLog.tag("PLAYER_CONFIG")
            configLog.d("$this provideBandwidthMeter: $meter")
        }

        return meter
    }

    fun analyticsListeners(): List<AnalyticsListener> {
        val shared = AnalyticsBridge.SHARED
        // This is called for its effect: the track selector is built and cached before the
        // listeners. It also means this method needs context and config set.
        provideDataSourceFactory()
        val analyticsBridge = AnalyticsBridge()
        val forwarding = ForwardingAnalyticsListener(ComponentProvider(this, 15))
        val debugPanel = analyticsListener as DebugPanelHolder?
        return listOf<AnalyticsListener>(
            analyticsBridge,
            forwarding,
            debugPanel as AnalyticsListener
        )
    }
}
