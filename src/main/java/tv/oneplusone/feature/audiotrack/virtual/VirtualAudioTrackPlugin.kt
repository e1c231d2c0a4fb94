/*
 * Playback plugin that, once started, replaces the current playable's audio tracks with a virtual
 * list looked up per channel. Lifecycle callbacks mostly just record the latest
 * PlaybackController, and onRenderUpdate also creates a fresh scope. startPlugin needs both the
 * controller and the scope, or it does nothing. Info comes from the cache or the loader and is
 * merged by updateTrack. The result is pushed to the player, and flow subscribers then get
 * CloseAction, which they also get when no info is found.
 */
package tv.oneplusone.feature.audiotrack.virtual

import androidx.media3.common.PlaybackException

import channelinfo.CloseAction
import channelinfo.VirtualChannelItemInfo

import com.ixdezo.config.firebase.model.player.plugin.PlayerPluginFeatureToggleConfig

import com.ixdezo.config.firebase.module.RemoteConfigFacade

import com.ixdezo.tv.player.audiotrack.GetVirtualInfoProviderTvImpl

import player.controller.PlaybackController

import androidx.media3.exoplayer.ExoPlayer as PlayerRenderer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import app.live.programs.LiveProgramsUseCase

import androidx.media3.common.MediaItem as StreamSource
import androidx.media3.common.Tracks as TrackGroups

import app.player.options.AudioTrackOptions

import app.media.item.ExoAudioTrack

import app.player2.ExoPlayerWrapper

import app.player.plugin.PlaybackPlugin

import app.model2.TrackEvent

import tv.oneplusone.player.core.model.AudioTrackType

import androidx.media3.datasource.DataSource.Factory as DataSourceFactory

import virtualcache.VirtualInfoCache

class VirtualAudioTrackPlugin(
    private val cache: VirtualInfoCache,
    private val trackLoader: GetVirtualInfoProviderTvImpl,
    private val epgSource: LiveProgramsUseCase,
    remoteConfigFacade: RemoteConfigFacade
) : PlaybackPlugin {
    private var player: PlaybackController? = null
    private var scope: CoroutineScope? = null
    /**
     * True only while a launched job is past the option check; finally clears it even if the
     * lookup throws.
     */
    private var running: Boolean = false
    val isRunning: Boolean get() = running

    /**
     * With no replay or buffer, emit waits for current subscribers and the value is dropped if
     * none is collecting.
     */
    private val events = MutableSharedFlow<CloseAction>()
    val flow = events.asSharedFlow()
    private var trackInfo: VirtualChannelItemInfo? = null

    /**
     * A missing config map or key leaves the plugin enabled.
     */
    private val enabled = (remoteConfigFacade.remoteConfigsHolder.playerPluginConfig?.get("virtual_audio_track_plugin")
            ) ?: true

    override fun getName(): String = "VirtualAudioTrackPlugin"

    override fun getPriority(): Int = 0

    override fun isEnabled(): Boolean = enabled

    /**
     * The cancelled scope stays assigned, so launches on it do nothing until onRenderUpdate
     * replaces it.
     */
    override fun onAttach(exoPlayer: ExoPlayerWrapper) {
        scope?.cancel()
        player = null
    }

    override fun onTrackEvent(player: PlaybackController?, event: androidx.media3.exoplayer.source.MediaSource?) {
        this.player = player
    }

    override fun onRenderUpdate(renderer: PlayerRenderer?, player: PlaybackController?) {
        this.player = player
        // Each render update cancels the old scope before replacing it, so earlier jobs stop.
        scope?.cancel()
        scope = CoroutineScope(SupervisorJob())
    }

    override fun onSessionStart(player: PlaybackController?) {
        this.player = player
    }

    override fun wrapSource(player: PlaybackController, source: StreamSource): StreamSource {
        return source
    }

    override fun wrapDecoder(player: PlaybackController, factory: DataSourceFactory): DataSourceFactory {
        return factory
    }

    override fun shouldRetry(player: PlaybackController?, error: PlaybackException): Boolean {
        this.player = player
        return false
    }

    override fun onMediaLoad(player: PlaybackController?, tracks: TrackGroups) {
        this.player = player
    }

    fun startPlugin() {
        // Captured as locals so callbacks replacing the fields cannot affect the running job.
        val scope = scope ?: return
        val player = player ?: return

        scope.launch {
            val playableInfo = player.playableInfo ?: return@launch
            // Without AudioTrackOptions.INSTANCE the job ends quietly, without emitting
            // CloseAction.
            if (!playableInfo.playbackConfig.options.contains(AudioTrackOptions.INSTANCE)) return@launch
            running = true
            try {
                val currentProgram = epgSource.liveRepository.getProgram()
                // The current program's id is preferred; without a program, the playable's content
                // id is used.
                val channelId = currentProgram?.id?.id ?: playableInfo.contentId
                // Loader results are cached only when they have at least one localisation, so
                // empty results are fetched again next time.
                val info = cache.infoByChannelId[channelId] as VirtualChannelItemInfo? ?: trackLoader.getVirtualInfo(channelId)?.also {
                    if (!it.audioLocalisations.isNullOrEmpty()) {
                        cache.infoByChannelId[channelId] = it
                    }
                }
                val info2 = info
                if (info2 == null) {
                    // No info: subscribers are told to close and the player's tracks stay
                    // unchanged.
                    events.emit(CloseAction)
                    return@launch
                }
                updateTrack(info2)

                // Built from the merged trackInfo rather than info2, so a shorter list for the
                // same asset does not drop tracks.
                val newAudioTrackInfo = trackInfo?.let { toTrackList(it) } ?: emptyList()
                val newInfo = playableInfo.copy(audioTracks = newAudioTrackInfo)
                player.updatePlayableInfo(newInfo)

                events.emit(CloseAction)
            } finally {
                running = false
            }
        }
    }

    // Keeps the previous localisations when new info for the same asset brings fewer tracks.
    private fun updateTrack(info: VirtualChannelItemInfo) {
        val newAudioTrackInfo = toTrackList(info)
        val previousAudioTrackInfo = trackInfo?.let { toTrackList(it) } ?: emptyList()
        val previousAssetId = trackInfo?.lastAssetId
        val newAssetId = info.lastAssetId
        // A blank or missing id on either side counts as the same asset. For example, 3 previous
        // tracks, 2 new ones and a null new id keep the old 3 localisations with the new
        // lastAudioTrack.
        val sameAssetId = previousAssetId.isNullOrBlank() || newAssetId.isNullOrBlank() || previousAssetId == newAssetId
        val newAudioInfo = if (sameAssetId && newAudioTrackInfo.size < previousAudioTrackInfo.size) {
            trackInfo?.let { VirtualChannelItemInfo(info.lastAudioTrack, it.audioLocalisations, it.lastAssetId) }
        } else {
            info
        }
        trackInfo = newAudioInfo
    }

    private fun toTrackList(info: VirtualChannelItemInfo): List<ExoAudioTrack> {
        return info.audioLocalisations?.map { localization ->
            val selected = localization.id == info.lastAudioTrack
            val type = AudioTrackType.HLS
            ExoAudioTrack(index = 1, languageId = localization.id, name = localization.language, type = type, isSelected = selected)
        } ?: emptyList()
    }
}
