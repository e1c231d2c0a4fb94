package com.selletix.presentation.tv.core.xml.transferred.player.settings

import androidx.media3.common.C
import androidx.media3.ui.PlayerView
import callback.result.ResultCallback
import j7.j
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.SelectionOverride
import logging.AppLog
import options.AudioTrackSetting
import app.media.item.PlaybackSpeed
import options.QualitySetting
import options.SelectableSetting
import options.SubtitleSetting
import app.media.item.TrackItem
import player.controller.PlaybackController
import tracks.TrackSelectorHelper
import tv.oneplusone.player.core.model.VideoResolution
import java.io.Serializable

internal class PlayerSettingApplier(
    private val playerHolder: PlaybackController,
    private val trackSelectorHelper: TrackSelectorHelper,
) : Serializable {

    var audioTrackCallback: ResultCallback? = null

    fun applySetting(selectableSetting: SelectableSetting) {
        // Settings are ignored until something is playing, so a selection made with no playable
        // info is dropped silently.
        if (playerHolder.playableInfo == null) return
        // Fails fast when no player view is attached
        playerHolder.playerView as PlayerView
        when (selectableSetting) {
            is PlaybackSpeed -> {
                val speed = selectableSetting.speed
                AppLog.logger.d("onSelected() : $selectableSetting -> $speed")
                // An empty speedId marks a disabled entry, whose speed is not applied.
                val isEnabled = selectableSetting.speedId != ""
                if (isEnabled) playerHolder.getPlayer()?.setPlaybackSpeed(speed)
            }

            is QualitySetting -> {
                val qualityLock = selectableSetting.lockedResolutions
                val selectedQuality = selectableSetting.title
                AppLog.logger.d("onSelected() : $selectableSetting -> $selectedQuality")
                val qualitySelectType = selectableSetting.qualityType as? TrackItem
                // A non-TrackItem quality type falls back to index 0, which takes the
                // fixed-resolution branch, not the adaptive one.
                val trackIndexToSelect = qualitySelectType?.trackIndex ?: 0
                // Index -1 means adaptive quality; with no locked resolutions the video renderer's
                // restriction is cleared.
                if (trackIndexToSelect == -1 && qualityLock.isEmpty()) {
                    val components = playerHolder.getPlaybackComponents()
                    trackSelectorHelper.setTrackDisabled(0, components, false)
                } else if (trackIndexToSelect == -1) {
                    val components = playerHolder.getPlaybackComponents()
                    if (qualityLock.isEmpty()) {
                        trackSelectorHelper.setTrackDisabled(0, components, false)
                    } else {
                        val mapped = components.c ?: run {
                            AppLog.logger.w("mapped track info is null when constraining adaptive quality")
                            return
                        }
                        val rendererIndex = 0
                        val trackGroups = mapped.c[rendererIndex] ?: run {
                            AppLog.logger.w("mapped track info is null when constraining adaptive quality")
                            return
                        }
                        // With no track groups on the video renderer there is nothing to
                        // constrain, so adaptive selection stays as is.
                        if (trackGroups.a <= 0) return
                        val group = trackGroups.a(0)
                        // Keeps only tracks the device can play and whose resolution is not
                        // locked; e.g. with 480p, 720p and 1080p playable and 1080p locked,
                        // adaptive selection is limited to the first two.
                        val tracks = (0 until group.a)
                            .filter { trackIndex ->
                                val trackSupport =
                                    mapped.b(rendererIndex, 0, trackIndex)
                                if (trackSupport == C.FORMAT_HANDLED) {
                                    qualityLock.contains(
                                        VideoResolution.findResolution(group.d[trackIndex].u)
                                    ).not()
                                } else {
                                    false
                                }
                            }
                        // If every track is locked or unsupported, the override is cleared rather
                        // than setting an empty selection.
                        if (tracks.isEmpty()) {
                            trackSelectorHelper.setTrackDisabled(
                                0,
                                components,
                                false
                            )
                        } else {
                            // The override covers only group 0 of renderer 0, so other video
                            // groups are not constrained.
                            val selectionOverride = SelectionOverride(0, *tracks.toIntArray().copyOf())
                            val builder = components.d()
                            // The renderer is enabled before the override is set so that the
                            // selection actually takes effect.
                            builder.k(rendererIndex, false)
                            builder.l(
                                rendererIndex,
                                trackGroups,
                                selectionOverride
                            )
                            components.l(j(builder))
                        }
                    }
                } else {
                    val resolutionHeight = selectableSetting.height
                    val components = playerHolder.getPlaybackComponents()
                    val mapped = components.c ?: run {
                        AppLog.logger.w("mapped track info is null when user select new subtitle")
                        return
                    }
                    val rendererIndex = 0
                    val trackGroups = mapped.c[rendererIndex] ?: run {
                        AppLog.logger.w("mapped track info is null when user select new subtitle")
                        return
                    }
                    val builder = components.d()
                    // Picks the first track across all groups whose height falls in the chosen
                    // resolution's range.
                    val quality = VideoResolution.findResolution(resolutionHeight)
                    val tracks =
                        components.c?.c?.get(rendererIndex)
                            ?.let { groups -> (0 until groups.a).map { groups.a(it) } }
                            ?.flatMap { group -> (0 until group.a).map { group.d[it] } }
                    val trackIndex =
                        tracks?.indexOfFirst {
                            quality.heightRange.contains(it.u)
                        }
                            ?.takeIf { index -> index >= 0 }
                            ?: 0
                    // The index is flattened across all groups but applied to group 0, so it
                    // matches only when renderer 0 has a single group.
                    val selectionOverride = SelectionOverride(0, trackIndex)
                    builder.k(rendererIndex, false)
                    builder.l(
                        rendererIndex,
                        trackGroups,
                        selectionOverride
                    )
                    components.l(j(builder))
                }
            }

            is AudioTrackSetting -> {
                val audioTrackId = selectableSetting.audioTrackId
                AppLog.logger.d("onSelected() : $selectableSetting -> $audioTrackId active=${audioTrackCallback != null}")
                // Audio changes are delegated to the callback with the current position; with no
                // callback set the selection does nothing.
                audioTrackCallback?.onResult(playerHolder.getCurrentPositionSeconds(), audioTrackId)
            }

            is SubtitleSetting -> {
                AppLog.logger.d("onSelected() : $selectableSetting -> ${selectableSetting.name}")
                val playableInfo = playerHolder.playableInfo
                if (playableInfo == null) return
                val selectedId = selectableSetting.subtitleId
                // An empty subtitle id means subtitles off, so the text renderer is disabled.
                if (selectedId == "") {
                    val components = playerHolder.getPlaybackComponents()
                    trackSelectorHelper.setTrackDisabled(2, components, true)
                    return
                } else {
                    val tracks = trackSelectorHelper.buildSubtitleTracks(
                        playerHolder.getPlaybackComponents().c
                    )
                    val subtitleToSet =
                        tracks.firstOrNull {
                            it.id == selectedId
                        }
                    // An id not among the current tracks leaves the stored preference and
                    // selection unchanged.
                    if (subtitleToSet == null || subtitleToSet.id == "") return
                    val preferredSubtitleId = subtitleToSet.id
                    // The preference is saved before selecting a track, so it is kept even when no
                    // matching text track is found below.
                    playerHolder.updatePlayableInfo(
                        playableInfo.copy(
                            defaults = playableInfo.defaults.copy(preferredSubtitleId = preferredSubtitleId),
                        ),
                    )
                    AppLog.logger.d("applySubtitles() : $subtitleToSet -> $preferredSubtitleId")
                    val components = playerHolder.getPlaybackComponents()
                    components.c?.let { trackSelectionMap ->
                        for (rendererIndex in 0 until trackSelectionMap.a) {
                            val rendererTrackType = trackSelectionMap.b[rendererIndex]
                            if (rendererTrackType == C.TRACK_TYPE_TEXT) {
                                val rendererTrack =
                                    trackSelectionMap.c[rendererIndex]
                                for (trackGroupIndex in 0 until rendererTrack.a) {
                                    val trackGroup = rendererTrack.a(trackGroupIndex)
                                    for (trackIndex in 0 until trackGroup.a) {
                                        val format = trackGroup.d[trackIndex]
                                        val isPreferred =
                                            format.k == "text/vtt" &&
                                                preferredSubtitleId == format.a
                                        if (!isPreferred) {
                                            continue
                                        }
                                        val builder = components.d()
                                        // Drops the existing override of this renderer's track groups
                                        val overrides = builder.E
                                        val rendererOverrides = overrides.get(rendererIndex)
                                        // The emptied renderer entry is removed, so no empty
                                        // override map is left for that renderer.
                                        if (rendererOverrides != null && rendererOverrides.containsKey(rendererTrack)) {
                                            rendererOverrides.remove(rendererTrack)
                                            if (rendererOverrides.isEmpty()) {
                                                overrides.remove(rendererIndex)
                                            }
                                        }
                                        builder.l(
                                            rendererIndex,
                                            rendererTrack,
                                            SelectionOverride(trackGroupIndex, trackIndex)
                                        )
                                        builder.k(
                                            rendererIndex,
                                            false,
                                        )
                                        components.l(j(builder))
                                        // Stops after the first match in this group; later groups
                                        // and renderers are still scanned and may apply another
                                        // override.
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
                AppLog.logger.d("onSelected() : $selectableSetting -> ${selectableSetting::class.java.simpleName}")
            }
        }
    }
}
