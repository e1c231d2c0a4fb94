/*
 * Manages the quality, subtitle, audio track and speed choices for the item being played.
 * loadVariants builds the offered options from a SettingsInput and caches them in variants.
 * setSetting picks a choice from those cached options into pending, and saveSettings writes
 * pending to the store and clears it. observeSettings joins the stored settings, pending and the
 * last playable info, preferring unsaved choices, and turns them into media items. release saves
 * any pending choice and drops the cached options, so setSetting does nothing until variants are
 * loaded again.
 */
package com.selletix.feature.tv.playback.settings.core

import app.media.item.AudioTrack
import app.media.item.ExoPlayableInfo
import app.media.item.ExoQuality
import app.media.item.FileItem
import app.media.item.MediaItem
import app.media.item.PlaybackSpeed
import app.media.item.PlaybackSpeedInfo
import app.media.item.Quality
import app.media.item.Subtitle
import app.media.item.TrackItem
import app.playback.settings.SettingsVariants
import cl.PlayerSettings
import com.selletix.feature.tv.playback.settings.core.repository.PlaybackSettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import mapper.toDomain
import player.speed.PlaybackSpeedConfigurator
import playersettings.SettingsInput
import settings.PlaybackSettings
import tv.oneplusone.player.core.model.VideoResolution

/**
 * The player settings: offers the variants of the playing item, keeps the choices made with
 * setSetting until saveSettings writes them into the settings store, and emits the stored (or
 * chosen, not yet saved) settings as items to apply.
 */
class PlayerSettingsInteractor(
    private val playbackSettingsStore: PlaybackSettingsStore
) : SettingsInteractor {

    /**
     * Options from the last loadVariants. Null means none are loaded, and setSetting then returns
     * without effect.
     */
    private val variants = MutableStateFlow<SettingsVariants?>(null)
    private val playableInfo = MutableStateFlow<ExoPlayableInfo?>(null)
    /**
     * Choices made since the last save. Null means the stored settings are in effect.
     */
    private val pending = MutableStateFlow<PlaybackSettings?>(null)

    /**
     * The store's settings, mapped to the domain model each time its data flow emits.
     */
    private val stored: Flow<PlaybackSettings?> =
        with(playbackSettingsStore.settingsHolder) { context.settingsHolderStore.data.map { it.toDomain() } }

    override suspend fun loadVariants(input: SettingsInput): SettingsVariants {
        val info = input.playableInfo
        // Pending choices take precedence over stored ones when marking which quality is selected.
        val current = pending.value ?: stored.first()
        val speeds = PlaybackSpeedConfigurator()
        val result = SettingsVariants(
            audioTracks = info?.audioTracks.orEmpty(),
            qualities = qualities(input, current?.videoQuality),
            subtitles = info?.subtitles.orEmpty(),
            playbackSpeeds = speeds.playbackSpeedValues.map {
                // The label is the value followed by the configurator's postfix. An entry is
                // marked selected when its value equals input.speed, or 1f when the input has
                // none, so with no speed given the entry of value 1f, if any, is marked.
                PlaybackSpeedInfo("${it.value}${speeds.postfix}", it.value == (input.speed ?: 1f), it.value)
            }
        )
        // Cached so that setSetting and observeSettings work against this input's options.
        playableInfo.value = info
        variants.value = result
        return result
    }

    // With more than one stream file the qualities are the files; otherwise they are the video
    // renderer's (index 0) tracks of the mapped track info.
    private fun qualities(input: SettingsInput, selected: ExoQuality?): List<ExoQuality> {
        val tracks = input.playableInfo?.tracks.orEmpty()
        // More than one file takes the file path: one quality per file, indexed by position, with
        // bitrate 0 and FileItem as its source. A single file, or none, falls through to the
        // renderer tracks.
        if (tracks.size > 1) {
            return tracks.mapIndexed { index, track ->
                val resolution = VideoResolution.findResolution(track.resolutionHeight)
                ExoQuality(index, resolution.name, selected?.index == index, 0, resolution, FileItem.instance)
            }
        }
        // Missing track info, or zero renderers, gives an empty list. Renderer 0 is taken as the
        // video renderer.
        val groups = input.mappedTrackInfo?.takeIf { it.rendererCount > 0 }?.getTrackGroups(0) ?: return emptyList()
        val result = mutableListOf<ExoQuality>()
        for (groupIndex in 0 until groups.length) {
            val group = groups[groupIndex]
            for (trackIndex in 0 until group.length) {
                val format = group.getFormat(trackIndex)
                val resolution = VideoResolution.findResolution(format.height)
                // The index is the running count across all groups, so groups of 2 and 3 tracks
                // give qualities 0 to 4. TrackItem keeps the index within its own group. Selection
                // compares this flat index with the saved quality's index.
                result += ExoQuality(
                    result.size,
                    resolution.name,
                    selected?.index == result.size,
                    format.bitrate,
                    resolution,
                    TrackItem(trackIndex)
                )
            }
        }
        return result
    }

    override suspend fun setSetting(keyId: String, value: String) {
        val offered = variants.value ?: return
        // With nothing pending or stored, a blank PlaybackSettings is the base.
        val current = pending.value ?: stored.first() ?: PlaybackSettings(null, null, null, null)
        // Each key looks up the value by name among the offered options; subtitles also match by
        // id. An unmatched value keeps the current choice. An unknown key changes nothing but
        // still copies the current settings into pending.
        pending.value = when (keyId) {
            KEY_QUALITIES -> current.copy(videoQuality = offered.qualities.firstOrNull { it.name == value } ?: current.videoQuality)
            KEY_SUBTITLES -> current.copy(subtitle = offered.subtitles.firstOrNull { it.id == value || it.name == value } ?: current.subtitle)
            KEY_AUDIO_TRACK -> current.copy(audioTrack = offered.audioTracks.firstOrNull { it.name == value } ?: current.audioTrack)
            KEY_PLAYBACK_SPEEDS -> current.copy(playbackSpeed = offered.playbackSpeeds.firstOrNull { it.name == value } ?: current.playbackSpeed)
            else -> current
        }
    }

    override suspend fun saveSettings() {
        // With nothing pending there is nothing to write.
        val chosen = pending.value ?: return
        // pending is cleared only after updateSettings returns, so a write that throws leaves the
        // choice pending.
        playbackSettingsStore.updateSettings { chosen }
        pending.value = null
    }

    override val settingsState = SettingsSources.State(variants)
    override val tracksRepository = SettingsSources.Tracks(MutableStateFlow(SettingsInput(null, null, null, emptyMap())))
    /**
     * Follows saved settings only, not pending choices.
     */
    override val selectionRepository = SettingsSources.Selection(stored)

    // Qualities count where the stream offers more than one; the other kinds where it offers any.
    override fun getTypes(variants: SettingsVariants?): Map<String, List<Any>> = linkedMapOf<String, List<Any>>(
        KEY_QUALITIES to variants?.qualities.orEmpty().takeIf { it.size > 1 }.orEmpty(),
        KEY_AUDIO_TRACK to variants?.audioTracks.orEmpty(),
        KEY_SUBTITLES to variants?.subtitles.orEmpty(),
        KEY_PLAYBACK_SPEEDS to variants?.playbackSpeeds.orEmpty()
    ).filterValues { it.isNotEmpty() }

    /**
     * Same as loadVariants, including caching the result in variants and playableInfo.
     */
    override suspend fun mapVariants(input: SettingsInput): SettingsVariants = loadVariants(input)

    override suspend fun selectSetting(keyId: String, value: String) {
        setSetting(keyId, value)
        // Saving at once makes the choice persist immediately. Any earlier unsaved choice is
        // written along with it. If no variants are loaded, setSetting ignores the value but an
        // existing pending choice is still saved.
        saveSettings()
    }

    override suspend fun release() {
        // Saving before clearing keeps unsaved choices from being lost with the cached options.
        saveSettings()
        variants.value = null
        playableInfo.value = null
    }

    /**
     * pending and playableInfo are state flows that always hold a value, so the first emission
     * waits only for the store.
     */
    override fun observeSettings(): Flow<PlayerSettings> =
        combine(stored, pending, playableInfo) { storedSettings, chosen, info ->
            PlayerSettings(items(chosen ?: storedSettings), info)
        }

    private fun items(settings: PlaybackSettings?): List<MediaItem> {
        if (settings == null) return emptyList()
        val items = mutableListOf<MediaItem>()
        // A quality is reported by the top of its resolution range; for example, a range of
        // 721..1080 gives 1080.
        settings.videoQuality?.let { items += Quality(it.name, it.videoResolution.range.last, it.qualityType, emptySet()) }
        settings.subtitle?.let { items += Subtitle(it.id, it.title, it.name) }
        settings.audioTrack?.let { items += AudioTrack(it.name, it.languageId) }
        settings.playbackSpeed?.let { items += PlaybackSpeed(it.value, it.name) }
        return items
    }

    private companion object {
        /**
         * These exact strings are the keys setSetting and getTypes both use, so callers must pass
         * them unchanged.
         */
        const val KEY_QUALITIES = "Qualities"
        const val KEY_SUBTITLES = "Subtitles"
        const val KEY_AUDIO_TRACK = "AudioTrack"
        const val KEY_PLAYBACK_SPEEDS = "PlaybackSpeeds"
    }
}
