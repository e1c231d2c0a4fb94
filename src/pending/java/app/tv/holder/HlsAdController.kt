/*
 * Listens to the ad player's events to track HLS ad blocks. When the source updates, it reads the
 * current period as an HLS manifest and finds the ad blocks in it. It then resets the active set,
 * refreshes the overlay and notifies the owner. Each completed load marks the matching segment
 * LOADED. A block becomes active once all its segments are loaded, and the overlay is then asked
 * to show the next queued block.
 */
package app.tv.holder

import androidx.media3.exoplayer.hls.HlsManifest
import app.payment.AdBreakFunction
import galvezo.AdBlockContext
import galvezo.AdBlockState
import com.selletix.presentation.tv.core.xml.transferred.player.vast.provider.AdState
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import timber.log.Timber
import app.ads.cue.PlayerHolder
import ui.callback.GalveZoListener
import v9.AuthRepository
import y6.AdSegmentFinder

class HlsAdController(adPlayer: AuthRepository,
                      private val segmentFinder: AdSegmentFinder
) : GalveZoListener((adPlayer.holder as PlayerHolder)
    .player3) {
    /**
     * Set by AdCallback after construction, and while it is null, block updates skip every overlay
     * call.
     */
    var adOverlay: AdBlockContext? = null
    val adBlockState = AdBlockState()

    /**
     * Starts with no blocks, and updateAdBlocks replaces adBlocks and clears activeBlocks on every
     * manifest refresh.
     */
    init {
        adBlockState.apply {
            controller = this@HlsAdController
            adBlocks = listOf()
            activeBlocks = mutableListOf()
        }
    }

    private fun updateAdBlocks(manifest: HlsManifest) {
        segmentFinder.findAdBlocks(manifest).run {
            Timber.e("updateAdBlock: $this")
            adBlockState.activeBlocks.clear()
            adBlockState.adBlocks = this
            adOverlay?.let { AdBreakFunction(4, this).invoke(it) }
        }

    }

    override fun onLoadCompleted(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        adBlockState.apply {
            // The time is checked against getRange(), which is in milliseconds, and multiplied by
            // 1000 against each segment's F. For example, a block spanning 30 000 000 to 45 000
            // 000 µs has range 30 000..45 000, so 32 000 matches and looks for F equal to 32 000
            // 000.
            mediaLoadData.f.let { mediaTime ->
                adBlocks.forEach { block ->//foreach segment update state by time and range
                    if (block.getRange().contains(mediaTime)) {
                        block.listAdSegment.firstOrNull {
                            it.segment.F == mediaTime * 1000
                        }?.let {
                            Timber.e("onLoadCompleted: AdSegment: $it")
                            it.adState = AdState.LOADED
                        }
                        // A block is ready only once every one of its segments has reached LOADED.
                        var isReady = true
                        block.listAdSegment.forEach { segment ->
                            if (segment.adState != AdState.LOADED) isReady = false
                        }
                        // activeBlocks keeps a block from firing again when later loads in its
                        // range complete.
                        if (isReady && !activeBlocks.contains(block)) {
                            activeBlocks.add(block)
                            //check state queue and run ad job with block
                            adOverlay?.let { overlay ->
                                overlay.showAdBlock(overlay.blockQueue.blocks.run {if (this.isEmpty()) null else removeAt(0)})
                            }
                        }
                    }
                }
            }
        }
        super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        Timber.e("onPositionDiscontinuity: $oldPosition $newPosition $reason")
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
        // Reason 1 is Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE, so only manifest updates
        // trigger a re-parse.
        if (reason == 1) {
            // The outer runCatching skips the update when the value is not an HlsManifest, and the
            // inner one swallows any failure from finding blocks or notifying the owner.
            runCatching { currentPeriod.d as HlsManifest }.onSuccess {
            runCatching {
                updateAdBlocks(it)
                owner?.onResult(it)
            }
            }
        }
    }
}
