package com.selletix.player.plugins.shared.tierupsell

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.media3.common.Tracks
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import player.controller.PlaybackController
import androidx.media3.exoplayer.ExoPlayer as PlayerInstance
import app.player2.ExoPlayerWrapper
import app.player.plugin.PlaybackPlugin
import upsell.UpsellBannerController
import upsell.UpsellState
import tierupsellui.HiddenTierUpsellState

class AdFreeTierUpsellBannerControlsPlugin : PlaybackPlugin {
    private var upsellJob: Job? = null
    private var upsellTracks: List<Any> = emptyList()
    private var upsellBannerController: UpsellBannerController? = null
    var lifecycleScope: LifecycleCoroutineScope? = null

    val upsellStateFlow = MutableStateFlow<UpsellState>(UpsellState.Idle)
    val upsellStateHolder = upsellStateFlow.asStateFlow()

    /**
     * How the banner shows; the live screen sets it hidden once the user dismissed it.
     */
    val appearanceState = MutableStateFlow<Any>(HiddenTierUpsellState)

    private val appearanceEventFlow = MutableSharedFlow<AdFreeTierUpsellAppearanceEvent>(extraBufferCapacity = 1)

    /**
     * The banner's appearances, which the live screen collects to queue its tier button.
     */
    val appearanceEvents: SharedFlow<AdFreeTierUpsellAppearanceEvent> = appearanceEventFlow.asSharedFlow()

    /**
     * The ad breaks of the playing stream, and the last one the banner was shown for.
     */
    var breaks: List<Any> = emptyList()
    var lastBreak: Any? = null

    private val name: String = "AdFreeTierUpsellBannerControlsPlugin"

    override fun getName(): String = name

    override fun getPriority(): Int = 0

    override fun isEnabled(): Boolean = true

    override fun onSessionStart(controller: PlaybackController) {}

    override fun onMediaLoad(
        controller: PlaybackController,
        tracks: Tracks
    ) {
        // Each new media load clears the banner state and drops the controller.
        upsellStateFlow.value = UpsellState.Cleared
        upsellBannerController = null
    }

    /**
     * Attaching a player also stops any running state collection, so a new job starts only on the
     * next prepare.
     */
    override fun onAttach(exoPlayer: ExoPlayerWrapper) {
        upsellStateFlow.value = UpsellState.Cleared
        upsellBannerController = null
        upsellJob?.cancel()
        upsellJob = null
    }

    override fun onTrackEvent(
        controller: PlaybackController,
        event: androidx.media3.exoplayer.source.MediaSource
    ) {
        upsellJob?.cancel()
        // The previous collection is cancelled first so each prepared playback has only one
        // collector; with no lifecycle scope set, no job is started.
        upsellJob = lifecycleScope?.launch {
            controller.stateSubject.asFlow().collect {

            }
        }
    }

    /**
     * Stops collecting and forgets the breaks and the screen's scope, when the screen's view goes.
     */
    fun release() {
        upsellJob?.cancel()
        upsellJob = null
        upsellBannerController = null
        breaks = emptyList()
        lastBreak = null
        lifecycleScope = null
    }

    override fun onRenderUpdate(
        exoPlayer: PlayerInstance,
        controller: PlaybackController
    ) {}
}
