/*
 * Playback plugin that saves the current playback settings into a ConfigStore each time a session
 * starts or media loads: the playable info, the playback speed, the mapped track info and the
 * selection overrides for renderer indexes 0, 1 and 2. onRenderUpdate creates the coroutine scope,
 * and onAttach cancels it. The two handlers launch only on that scope, so they do work only after
 * onRenderUpdate and before the next onAttach. Both handlers keep the stored index-0 override when
 * the fresh selection has none. The source, decoder and retry hooks call the AppHelpers defaults
 * but return the input unchanged, or false.
 */
package com.ixdezo.tv.player.settings

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.player.plugin.PlaybackPlugin
import app.player2.ExoPlayerWrapper
import app.tv.support.AppHelpers
import playersettings.SettingsInput
import repository.ConfigStore
import app.model2.TrackEvent as a_2
import androidx.media3.common.MediaItem
import androidx.media3.common.Tracks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import player.controller.PlaybackController
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer as x_2

class CurrentPlaybackPlugin(private val currentPlaybackRepository: ConfigStore) : PlaybackPlugin {

    /**
     * Null until onRenderUpdate runs, and the safe-call launches in the handlers skip their work
     * while it is null.
     */
    private var scope: CoroutineScope? = null

    override fun getName(): String {
        return "CurrentPlaybackPlugin"
    }

    override fun getPriority(): Int {
        return 0
    }

    /**
     * Cancels the scope without clearing the field, so launches on it do nothing until
     * onRenderUpdate sets a new one.
     */
    override fun onAttach(exoPlayer: ExoPlayerWrapper) {
        scope?.cancel()
    }

    override val isEnabled: Boolean
        get() = true

    /**
     * Reads the session state on the main dispatcher and pushes it to the store's flow, merging in
     * the stored override for index 0 when needed.
     */
    override fun onSessionStart(session: PlaybackController) {
        scope?.launch(Dispatchers.Main) {
            val playableInfo = session.playableInfo
            val speed = session.player?.playbackParameters?.speed

            val mappedTrackInfo = session.trackSelector.currentMappedTrackInfo
            val trackSelectionMap = getSelectedTracksMap(session)

            val tracks = SettingsInput(
                playableInfo = playableInfo,
                speed = speed,
                mappedTrackInfo = mappedTrackInfo,
                trackSelectionMap = trackSelectionMap
            )
            val currentSettings = currentPlaybackRepository.getState()

            // The override saved for index 0 in the previous state, or null if there is no state
            // or no entry.
            val videoTrack = currentSettings?.trackSelectionMap?.get(0)
            val newTrack: DefaultTrackSelector.SelectionOverride? = trackSelectionMap[0]

            val targetStateFlow = currentPlaybackRepository.getFlow()
            // Example: the stored map holds an override at 0 and the player now reports null at 0.
            // The saved map then keeps the stored override at 0, while indexes 1 and 2 take the
            // fresh values. In every other case the fresh map is saved as is.
            if (videoTrack != null && newTrack == null) {
                val updatedTrackSelectionMap = trackSelectionMap.toMutableMap().apply {
                    this[0] = videoTrack
                }
                val updatedTracks = SettingsInput(
                    playableInfo = playableInfo,
                    speed = speed,
                    mappedTrackInfo = mappedTrackInfo,
                    trackSelectionMap = updatedTrackSelectionMap
                )
                targetStateFlow.updateState(settings = updatedTracks)
            } else {
                targetStateFlow.updateState(settings = tracks)
            }
        }
    }

    /**
     * Runs the same steps as onSessionStart, triggered by a media load; the tracks argument is not
     * read.
     */
    override fun onMediaLoad(mediaController: PlaybackController, tracks: Tracks) {
        scope?.launch(Dispatchers.Main) {
            val playableInfo = mediaController.playableInfo
            val speed = mediaController.player?.playbackParameters?.speed

            val mappedTrackInfo = mediaController.trackSelector.currentMappedTrackInfo
            val trackSelectionMap = getSelectedTracksMap(mediaController)

            val tracks = SettingsInput(
                playableInfo = playableInfo,
                speed = speed,
                mappedTrackInfo = mappedTrackInfo,
                trackSelectionMap = trackSelectionMap
            )

            val currentSettings = currentPlaybackRepository.getState()

            val videoTrack = currentSettings?.trackSelectionMap?.get(0)
            val newTrack: DefaultTrackSelector.SelectionOverride? = trackSelectionMap[0]

            val targetStateFlow = currentPlaybackRepository.getFlow()
            if (videoTrack != null && newTrack == null) {
                // keep the stored override for renderer 0 when the new selection has none
                val updatedTrackSelectionMap = trackSelectionMap.toMutableMap().apply {
                    this[0] = videoTrack
                }
                val updatedTracks = SettingsInput(
                    playableInfo = playableInfo,
                    speed = speed,
                    mappedTrackInfo = mappedTrackInfo,
                    trackSelectionMap = updatedTrackSelectionMap
                )
                targetStateFlow.updateState(settings = updatedTracks)
            } else {
                targetStateFlow.updateState(settings = tracks)
            }
        }
    }

    override fun onTrackEvent(mediaController: PlaybackController, player2: androidx.media3.exoplayer.source.MediaSource) {
    }

    /**
     * Returns the item unchanged, whatever AppHelpers.defaultWrapSource returns.
     */
    override fun wrapSource(session: PlaybackController, source: MediaItem): MediaItem {
        AppHelpers.defaultWrapSource(session, source)
        return source
    }

    /**
     * Returns the given factory unchanged, which may be null.
     */
    override fun wrapDecoder(session: PlaybackController, decoder: DataSource.Factory?): DataSource.Factory? {
        AppHelpers.defaultWrapDecoder(session, decoder)
        return decoder
    }

    /**
     * Returns false in every case, so this plugin never asks for a retry.
     */
    override fun shouldRetry(session: PlaybackController, e: PlaybackException?): Boolean {
        AppHelpers.defaultShouldRetry(session, e)
        return false
    }

    /**
     * Creates a new scope each time. The SupervisorJob keeps one failed launch from cancelling the
     * other launches in the same scope.
     */
    override fun onRenderUpdate(updatableRender: x_2, session: PlaybackController) {
        scope = CoroutineScope(SupervisorJob())
    }

    /**
     * Maps indexes 0, 1 and 2 to the override that the track selector parameters hold for that
     * renderer's current track groups. An index maps to null when there is no mapped track info,
     * no track groups or no override, so the result always has exactly three keys.
     */
    private fun getSelectedTracksMap(mediaController: PlaybackController): Map<Int, DefaultTrackSelector.SelectionOverride?> {
        return listOf(
            0,
            1,
            2
        ).associateWith { trackGroupIndex ->
            val mappedTrackInfo = mediaController.trackSelector.currentMappedTrackInfo

            val trackGroup = mappedTrackInfo?.getTrackGroups(trackGroupIndex)
            val tracksOverride = trackGroup?.let {
                mediaController.trackSelector.parameters.getSelectionOverride(trackGroupIndex, it)
            }

            val trackSelectionOverride = if(mappedTrackInfo != null && trackGroup != null && tracksOverride != null) {
                tracksOverride
            }  else {
                null
            }

            trackSelectionOverride
        }
    }
}
