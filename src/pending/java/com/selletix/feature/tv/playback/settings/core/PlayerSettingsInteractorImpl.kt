/*
 * Builds the player's settings menu state and applies choices made in it. Quality, subtitle, audio
 * and speed options are derived on each call from the current playable info and the use cases.
 * Those options are combined with the stored playback settings to produce a SettingsVM of selected
 * indices plus options. Writing a choice rebuilds the options from the latest playable and lets
 * SettingsVariants map the key and value onto the stored settings, so the settings store is the
 * state shared by reads and writes.
 */
package com.selletix.feature.tv.playback.settings.core

import com.selletix.feature.tv.playback.settings.core.repository.PlaybackSettingsStore
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import playable.ConfigStore
import app.media.item.ExoQuality
import app.media.item.ExoSubtitle
import app.lambdas.QualityLockProvider
import app.media.item.ExoPlayableInfo
import app.playback.settings.SettingsVariants
import tv.oneplusone.player.core.model.ExoPlayType
import usecase.AudioTrackUseCase
import usecase.PlaybackSpeedUseCase
import usecase.QualityUseCase
import usecase.SubtitleUseCase

class PlayerSettingsInteractorImpl(
    private val currentPlayableRepository: ConfigStore,
    private val currentPlaybackSettingsRepository: PlaybackSettingsStore,
    private val audioTrackUseCase: AudioTrackUseCase,
    private val playbackSpeedUseCase: PlaybackSpeedUseCase,
    private val qualityUseCase: QualityUseCase,
    private val subtitleUseCase: SubtitleUseCase,
    private val qualityLockProvider: QualityLockProvider
) {

    /**
     * Emits again whenever either the stored settings or the playable changes; null settings are
     * filtered out, so nothing is emitted until settings exist.
     */
    fun getSelectableSettingsFlow() = combine(
        currentPlaybackSettingsRepository.get().filterNotNull(),
        currentPlayableRepository.playableFlow
    ) { playerSettings, exoPlayableInfo ->
        val settingsInput = createSettingsVariants(exoPlayableInfo)
        val selectsMap = buildMap {
            put(settingsInput.qualityKey, playerSettings.qualityTrackIndex)
            // A null subtitle index is reported as selection 0.
            put(settingsInput.subtitlesKey, playerSettings.textTrackIndex ?: 0)
            put(settingsInput.speedKey, playerSettings.speedTrackIndex)
        }
        return@combine SettingsVM(selectsMap, settingsInput.getSelectVariants())
    }

    suspend fun setSetting(keyId: String, value: String) {
        // Options are rebuilt rather than cached, so the key and value are interpreted against the
        // playable current at write time.
        val settingsVariants = createSettingsVariants(currentPlayableRepository.get())
        currentPlaybackSettingsRepository.update { settings ->
            settingsVariants.applySetting(settings, keyId, value, qualityLockProvider)
        }
    }

    suspend fun createSettingsVariants(exoPlayableInfo: ExoPlayableInfo?): SettingsVariants {
        val audioTracks = audioTrackUseCase.getSelectedTracks()
        val exoQualities: List<ExoQuality>
        var channel: LiveChannel?
        var subtitles: List<ExoSubtitle> = emptyList()

        // With no playable info, or no inner playable info, the quality list is empty.
        exoQualities = exoPlayableInfo?.let { info ->
            info.getPlayableInfo()?.let {
                val userDefaults = it.getUserDefaults()
                val tracks = it.getTracks()
                // More than one track: qualities come from the tracks themselves; otherwise they
                // come from the mapped track info, the user's selected index and the first track
                // selection.
                if (tracks.size > 1) {
                    qualityUseCase.getRelatedQualityWithTracks(userDefaults, tracks)
                } else {
                    val mappedTracksInfo = info.getMappedTracksInfo()
                    val selectedIndex = userDefaults.getSelectedIndex()
                    val selectedQuality = info.getTrackSelections()[0]
                    qualityUseCase.getRelatedQualityWithTrackSelector(
                        userDefaults,
                        mappedTracksInfo,
                        selectedIndex,
                        selectedQuality
                    )
                }
            }
        } ?: emptyList()
        // Without playable info the subtitle list stays empty.
        subtitles = exoPlayableInfo
            ?.let { subtitleUseCase.getSubtitles(mappedTrackInfo = it.getMappedTracksInfo()) }
            ?: subtitles
        val playbackSpeed = playbackSpeedUseCase.getPlaybackSpeedTracks()
        channel = playbackSpeedUseCase.getSelectedLiveChannel()

        // A virtual channel gets rate variants only if speed tracks exist. Any other stream gets
        // them when it is not LIVE or reports zero duration. For example, a LIVE stream with
        // duration 0 still gets variants, while a LIVE stream with nonzero duration gets none. A
        // null playable counts as not LIVE, so variants are requested with null.
        val variants = if (channel?.isVirtual == true && playbackSpeed.isNullOrEmpty()) {
            emptyList()
        } else if (channel?.isVirtual == true) {
            playbackSpeedUseCase.getPlaybackRateVariants(exoPlayableInfo)
        } else if (exoPlayableInfo?.getPlayableInfo()?.getExoPlayType() != ExoPlayType.LIVE ||
            exoPlayableInfo?.getPlayableInfo()?.getDuration() == 0
        ) {
            playbackSpeedUseCase.getPlaybackRateVariants(exoPlayableInfo)
        } else {
            emptyList()
        }

        return SettingsVariants(
            selectableQuality = exoQualities,
            selectableSubtitles = subtitles,
            selectableAudioTracks = audioTracks,
            variants = variants
        )
    }

    suspend fun clearAssetRelatedSettings() {
        withContext(Dispatchers.IO) {
            // Clears the subtitle selection to null and resets audio to index 0, leaving quality
            // and speed unchanged.
            currentPlaybackSettingsRepository.update {
                it.copy(
                    textTrackIndex = null,
                    audioTrackIndex = 0
                )
            }
        }
    }
}
