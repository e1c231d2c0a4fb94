package mapper

import app.di.PlayerSettings
import app.media.item.ExoAudioTrack
import app.media.item.ExoQuality
import app.media.item.ExoSubtitle
import app.media.item.FileItem
import app.media.item.PlaybackSpeedInfo
import app.media.item.TrackItem
import app.parcel.QualityType
import com.ixdezo.tv.QualityTypeEnum
import media.UndefinedItem
import settings.PlaybackSettings

/**
 * The stored player settings as the domain reads them, the reverse of what PlaybackSettingsStore
 * writes: a field the proto does not hold is null.
 */
fun PlayerSettings.toDomain(): PlaybackSettings =
    PlaybackSettings(
        audioTrack = if (hasAudioTrack()) {
            audioTrack.let { ExoAudioTrack(it.index, it.languageId, it.name, it.type, it.isSelected) }
        } else {
            null
        },
        videoQuality = if (hasQuality()) {
            quality.let {
                ExoQuality(
                    it.index,
                    it.name,
                    it.isSelected,
                    it.bitrate,
                    it.videoResolution,
                    qualityTypeOf(it.qualityType, it.trackIndex)
                )
            }
        } else {
            null
        },
        subtitle = if (hasSubtitle()) {
            subtitle.let { ExoSubtitle(it.id, it.title, it.name, it.url) }
        } else {
            null
        },
        playbackSpeed = if (hasPlaybackSpeed()) {
            playbackSpeed.let { PlaybackSpeedInfo(it.name, it.isSelected, it.value) }
        } else {
            null
        },
    )

// Only a track quality carries its track index; an unknown stored kind reads as undefined.
private fun qualityTypeOf(type: QualityTypeEnum, trackIndex: Int): QualityType =
    when (type) {
        QualityTypeEnum.TRACK -> TrackItem(trackIndex)
        QualityTypeEnum.FILE -> FileItem.instance
        QualityTypeEnum.UNDEFINED, QualityTypeEnum.UNRECOGNIZED -> UndefinedItem
    }
