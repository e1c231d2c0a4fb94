/*
 * Writes playback choices (audio track, video quality, subtitle and playback speed) into the
 * settings stored by SettingsHolder. updateSettings gives the caller the stored settings as a
 * domain PlaybackSettings. It then converts the caller's returned version, field by field, into a
 * newly built TVSettings message that replaces the stored one. If the caller's block returns null,
 * the stored data stays as it is.
 */
package com.selletix.feature.tv.playback.settings.core.repository

import tv.oneplusone.player.core.model.AudioTrackType
import com.ixdezo.tv.QualityTypeEnum
import tv.oneplusone.player.core.model.VideoResolution as VideoResolutionEnum
import mapper.toDomain
import app.media.item.ExoAudioTrack
import app.media.item.FileItem
import app.media.item.TrackItem
import media.UndefinedItem
import tv.oneplusone.player.core.model.VideoResolution
import app.di.AudioTrackInfo
import app.di.ToggleOption as SpeedInfo
import app.di.MetadataItem as SubtitleInfo
import app.di.PlayerSettings as TVSettings
import app.di.TrackInfo
import settings.PlaybackSettings
import storage.SettingsHolder

class PlaybackSettingsStore(val settingsHolder: SettingsHolder) {
    suspend fun updateSettings(block: (PlaybackSettings?) -> PlaybackSettings?) {
        // the data store is a Context extension declared inside SettingsHolder
        with(settingsHolder) {
            context.settingsHolderStore.updateData { settings ->
                val settingsData = block.invoke(settings.toDomain())
                // A null result returns the stored message unchanged, so nothing is rewritten.
                if (settingsData == null) return@updateData settings
                // The result starts from a new builder rather than from the stored message, so a
                // stored field that is not set below does not carry over into the new settings.
                TVSettings.newBuilder().apply {
                    audioTrack = settingsData.audioTrack?.run {
                        AudioTrackInfo.newBuilder().apply {
                            index = settingsData.audioTrack.index
                            languageId = settingsData.audioTrack.languageId
                            name = settingsData.audioTrack.name
                            // Each audio track type maps to the same constant; because this when
                            // is an expression over the enum, a new AudioTrackType constant will
                            // not compile until it is handled here.
                            type = when (settingsData.audioTrack.type) {
                                AudioTrackType.HLS -> {
                                    AudioTrackType.HLS
                                }
                                AudioTrackType.MEDIA_SOURCE -> {
                                    AudioTrackType.MEDIA_SOURCE
                                }
                                AudioTrackType.FILES -> {
                                    AudioTrackType.FILES
                                }
                                AudioTrackType.UNRECOGNIZED -> AudioTrackType.UNRECOGNIZED
                            }
                            isSelected = settingsData.audioTrack.isSelected
                        }.build()
                    }
                    quality = settingsData.videoQuality?.run {
                        TrackInfo.newBuilder().apply {
                            index = settingsData.videoQuality.index
                            name = settingsData.videoQuality.name
                            isSelected = settingsData.videoQuality.isSelected
                            bitrate = settingsData.videoQuality.bitrate
                            // VideoResolution and VideoResolutionEnum import the same type under
                            // two names, so each resolution maps to itself.
                            videoResolution = when (settingsData.videoQuality.videoResolution) {
                                VideoResolution.AUTO -> VideoResolutionEnum.AUTO
                                VideoResolution.SD_480 -> VideoResolutionEnum.SD_480
                                VideoResolution.SQH_576 -> VideoResolutionEnum.SQH_576
                                VideoResolution.HD_720 -> VideoResolutionEnum.HD_720
                                VideoResolution.FULL_HD_1080 -> VideoResolutionEnum.FULL_HD_1080
                                VideoResolution.HIGH_4K -> VideoResolutionEnum.HIGH_4K
                                VideoResolution.UNRECOGNIZED -> VideoResolutionEnum.UNRECOGNIZED
                            }
                            // The stored quality type depends on the runtime class of the domain
                            // value, and only the TrackItem branch also writes trackIndex, so
                            // FileItem and UndefinedItem leave trackIndex at the builder's
                            // default. Example: a TrackItem with trackIndex 2 is stored as TRACK
                            // with trackIndex 2.
                            qualityType = when (settingsData.videoQuality.qualityType) {
                                is TrackItem -> {
                                    trackIndex = (settingsData.videoQuality.qualityType as TrackItem).trackIndex
                                    QualityTypeEnum.TRACK
                                }
                                is FileItem -> QualityTypeEnum.FILE
                                // UndefinedItem is matched by equality, not by type; any other
                                // quality type is stored as UNRECOGNIZED.
                                UndefinedItem -> QualityTypeEnum.UNDEFINED
                                else -> QualityTypeEnum.UNRECOGNIZED
                            }
                        }.build()
                    }
                    subtitle = settingsData.subtitle?.run {
                        SubtitleInfo.newBuilder().apply {
                            id = settingsData.subtitle.id
                            title = settingsData.subtitle.title
                            name = settingsData.subtitle.name
                            url = settingsData.subtitle.url
                        }.build()
                    }
                    playbackSpeed = settingsData.playbackSpeed?.run {
                        SpeedInfo.newBuilder().apply {
                            name = settingsData.playbackSpeed.name
                            isSelected = settingsData.playbackSpeed.isSelected
                            value = settingsData.playbackSpeed.value
                        }.build()
                    }
                }.build()
            }
        }
    }
}
