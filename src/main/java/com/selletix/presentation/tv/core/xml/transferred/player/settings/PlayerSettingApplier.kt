/*
 * Turns a selected player menu item into a change on the playback controller's player or on its
 * track selector parameters. applySetting checks the runtime type of the item. A speed item sets
 * the player speed. A quality item either goes through the helper for renderer 0, narrows adaptive
 * selection by leaving out locked resolutions, or pins one track by height. A subtitle item stores
 * the preferred subtitle id in the playable info and then overrides the matching WebVTT track on
 * the text renderers. An audio item is passed to audioTrackCallback. Nothing is applied while the
 * controller has no playable info.
 */
package com.selletix.presentation.tv.core.xml.transferred.player.settings

import androidx.media3.common.C
import androidx.media3.ui.PlayerView
import callback.result.ResultCallback
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.SelectionOverride
import timber.log.Timber
import app.media.item.AudioTrack as AudioTrackSetting
import app.media.item.PlaybackSpeed
import app.media.item.Quality as QualitySetting
import app.media.item.MediaItem as SelectableSetting
import app.media.item.Subtitle as SubtitleSetting
import app.media.item.TrackItem
import player.controller.PlaybackController
import app.empty.SubtitleTrackSelector as TrackSelectorHelper
import tv.oneplusone.player.core.model.VideoResolution
import java.io.Serializable

/**
 * Keeps no player state of its own: each call reads the current player, mapped track info and
 * playable info from playerHolder, so a setting acts on whatever is playing at call time.
 * Serializing an instance also serializes playerHolder, trackSelectorHelper and the callback.
 */
internal class PlayerSettingApplier(
    private val playerHolder: PlaybackController,
    private val trackSelectorHelper: TrackSelectorHelper,
) : Serializable {

    /**
     * Set from outside; while it is null, an audio selection is only logged.
     */
    var audioTrackCallback: ResultCallback? = null

    fun applySetting(selectableSetting: SelectableSetting) {
        // With no playable info, no setting of any type is applied, not even the audio callback.
        if (playerHolder.playableInfo == null) return
        // Fails fast when no player view is attached
        playerHolder.playerView as PlayerView
        // The first matching branch wins: PlaybackSpeed is checked, then quality, audio and
        // subtitle, and anything else falls through to logging.
        when (selectableSetting) {
            is PlaybackSpeed -> {
                val speed = selectableSetting.newSpeed
                Timber.d("onSelected() : $selectableSetting -> $speed")
                // An empty name counts as disabled, so the speed is not applied; a null player
                // also makes the call a no-op.
                val isEnabled = selectableSetting.name != ""
                if (isEnabled) playerHolder.player?.setPlaybackSpeed(speed)
            }

            is QualitySetting -> {
                val qualityLock = selectableSetting.lockedResolutions
                val selectedQuality = selectableSetting.name
                Timber.d("onSelected() : $selectableSetting -> $selectedQuality")
                // Only a TrackItem carries a track index. Any other quality type, or null, falls
                // back to 0, which leads to the pin-by-height branch; only -1 leads to the
                // adaptive branches.
                val qualitySelectType = selectableSetting.qualityType as? TrackItem
                val trackIndexToSelect = qualitySelectType?.trackIndex ?: 0
                // Adaptive with no locked resolutions: no override is built here, and the helper
                // is called for renderer 0 with false.
                if (trackIndexToSelect == -1 && qualityLock.isEmpty()) {
                    val components = playerHolder.getPlaybackComponents()
                    TrackSelectorHelper.setTrackDisabled(0, components, false)
                } else if (trackIndexToSelect == -1) {
                    val components = playerHolder.getPlaybackComponents()
                    if (qualityLock.isEmpty()) {
                        TrackSelectorHelper.setTrackDisabled(0, components, false)
                    } else {
                        // This lookup and the next one return from applySetting without changing
                        // parameters while track info is unavailable.
                        val mapped = components.currentMappedTrackInfo ?: run {
                            Timber.w("mapped track info is null when constraining adaptive quality")
                            return
                        }
                        val rendererIndex = 0
                        val trackGroups = mapped.getTrackGroups(rendererIndex) ?: run {
                            Timber.w("mapped track info is null when constraining adaptive quality")
                            return
                        }
                        // Only the first track group of renderer 0 is used; with no groups, the
                        // setting is dropped.
                        if (trackGroups.length <= 0) return
                        val group = trackGroups.get(0)
                        // Keeps the indices of tracks the renderer reports as FORMAT_HANDLED whose
                        // width and height pair is not in lockedResolutions. For example, handled
                        // formats 1920x1080, 1280x720 and 640x360 with (1920, 1080) locked give
                        // [1, 2].
                        val tracks = (0 until group.length)
                            .filter { trackIndex ->
                                val trackSupport =
                                    mapped.getTrackSupport(rendererIndex, 0, trackIndex)
                                if (trackSupport == C.FORMAT_HANDLED) {
                                    qualityLock.contains(
                                        group.getFormat(trackIndex).let { it.width to it.height }
                                    ).not()
                                } else {
                                    false
                                }
                            }
                        // When every track is locked or unsupported, the same helper call as the
                        // unlocked case is made instead of building an empty override.
                        if (tracks.isEmpty()) {
                            TrackSelectorHelper.setTrackDisabled(
                                0,
                                components,
                                false
                            )
                        } else {
                            // An override of group 0 with several indices lets the selector adapt
                            // only among the allowed tracks. buildUponParameters starts from the
                            // current parameters, so other renderers keep their settings when
                            // setParameters applies the builder.
                            val selectionOverride = SelectionOverride(0, *tracks.toIntArray().copyOf())
                            val builder = components.buildUponParameters()
                            builder.setRendererDisabled(rendererIndex, false)
                            builder.setSelectionOverride(
                                rendererIndex,
                                trackGroups,
                                selectionOverride
                            )
                            components.setParameters(builder)
                        }
                    }
                } else {
                    // Fixed quality: newQuality is treated as a height and mapped to a
                    // VideoResolution, whose range is then matched against track heights.
                    val resolutionHeight = selectableSetting.newQuality
                    val components = playerHolder.getPlaybackComponents()
                    val mapped = components.currentMappedTrackInfo ?: run {
                        Timber.w("mapped track info is null when user select new subtitle")
                        return
                    }
                    val rendererIndex = 0
                    val trackGroups = mapped.getTrackGroups(rendererIndex) ?: run {
                        Timber.w("mapped track info is null when user select new subtitle")
                        return
                    }
                    val builder = components.buildUponParameters()
                    val quality = VideoResolution.findResolution(resolutionHeight)
                    // Lists the formats of every group of renderer 0 in one flat list, in group
                    // order.
                    val tracks =
                        components.currentMappedTrackInfo?.getTrackGroups(rendererIndex)
                            ?.let { groups -> (0 until groups.length).map { groups.get(it) } }
                            ?.flatMap { group -> (0 until group.length).map { group.getFormat(it) } }
                    // The first format whose height lies in the range wins; no match, or no track
                    // info, gives 0. For example, one group with heights 1080, 720 and 360 and a
                    // range that holds 720 gives index 1, so track 1 of group 0 is pinned.
                    val trackIndex =
                        tracks?.indexOfFirst {
                            quality.range.contains(it.height)
                        }
                            ?.takeIf { index -> index >= 0 }
                            ?: 0
                    val selectionOverride = SelectionOverride(0, trackIndex)
                    // The enable and the override go into one builder, so a single setParameters
                    // call applies both.
                    builder.setRendererDisabled(rendererIndex, false)
                    builder.setSelectionOverride(
                        rendererIndex,
                        trackGroups,
                        selectionOverride
                    )
                    components.setParameters(builder)
                }
            }

            is AudioTrackSetting -> {
                val audioTrackId = selectableSetting.audioTrackId
                Timber.d("onSelected() : $selectableSetting -> $audioTrackId active=${audioTrackCallback != null}")
                // No track selection is made here. The switch is left to the callback, which also
                // gets the current position in seconds.
                audioTrackCallback?.onResult(playerHolder.getCurrentPositionSeconds(), audioTrackId)
            }

            is SubtitleSetting -> {
                Timber.d("onSelected() : $selectableSetting -> ${selectableSetting.name}")
                // playableInfo is read again to get a non-null local value for the copy below.
                val playableInfo = playerHolder.playableInfo
                if (playableInfo == null) return
                val selectedId = selectableSetting.newSubtitleId
                // An empty subtitle id means subtitles off: the helper is called for renderer
                // index 2 with true, and nothing else runs.
                if (selectedId == "") {
                    val components = playerHolder.getPlaybackComponents()
                    TrackSelectorHelper.setTrackDisabled(2, components, true)
                    return
                } else {
                    // The helper builds its subtitle list from the current mapped track info. If
                    // the selected id matches none of its ids, or the match has an empty id,
                    // nothing changes.
                    val tracks = trackSelectorHelper.buildSubtitleTracks(
                        playerHolder.getPlaybackComponents().currentMappedTrackInfo
                    )
                    val subtitleToSet =
                        tracks.firstOrNull {
                            it.id == selectedId
                        }
                    if (subtitleToSet == null || subtitleToSet.id == "") return
                    val preferredSubtitleId = subtitleToSet.id
                    // The preference is stored before any track is searched, so it stays in
                    // playableInfo.defaults even when no matching text format is found below.
                    playerHolder.updatePlayableInfo(
                        playableInfo.copy(
                            defaults = playableInfo.defaults.copy(preferredSubtitleId = preferredSubtitleId),
                        ),
                    )
                    Timber.d("applySubtitles() : $subtitleToSet -> $preferredSubtitleId")
                    val components = playerHolder.getPlaybackComponents()
                    // Scans every text renderer, group and track for a WebVTT format whose id
                    // equals the preferred id. Each match rebuilds parameters from the current
                    // ones, replaces that renderer's override with the match, enables the renderer
                    // and applies the change.
                    components.currentMappedTrackInfo?.let { trackSelectionMap ->
                        for (rendererIndex in 0 until trackSelectionMap.rendererCount) {
                            val rendererTrackType = trackSelectionMap.getRendererType(rendererIndex)
                            if (rendererTrackType == C.TRACK_TYPE_TEXT) {
                                val rendererTrack =
                                    trackSelectionMap.getTrackGroups(rendererIndex)
                                for (trackGroupIndex in 0 until rendererTrack.length) {
                                    val trackGroup = rendererTrack.get(trackGroupIndex)
                                    for (trackIndex in 0 until trackGroup.length) {
                                        val format = trackGroup.getFormat(trackIndex)
                                        val isPreferred =
                                            format.sampleMimeType == "text/vtt" &&
                                                preferredSubtitleId == format.id
                                        if (!isPreferred) {
                                            continue
                                        }
                                        val builder = components.buildUponParameters()
                                        // Drops the existing override of this renderer's track groups
                                        builder.clearSelectionOverride(rendererIndex, rendererTrack)
                                        builder.setSelectionOverride(
                                            rendererIndex,
                                            rendererTrack,
                                            SelectionOverride(trackGroupIndex, trackIndex)
                                        )
                                        builder.setRendererDisabled(
                                            rendererIndex,
                                            false,
                                        )
                                        components.setParameters(builder)
                                        // break ends only the track loop of the current group, so
                                        // later groups and renderers are still scanned, and a
                                        // further match would be applied after this one.
                                        break
                                    }
                                }
                            }
                        }
                    } ?: run { return }

                    return
                }
            }

            else -> {
                // Any other setting type is only logged with its class name.
                Timber.d("onSelected() : $selectableSetting -> ${selectableSetting::class.java.simpleName}")
            }
        }
    }
}
