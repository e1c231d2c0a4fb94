/*
 * Turns a stored PlaybackSettingsProto into domain PlaybackSettings, runs it through the caller's
 * transform, and encodes the result back into a new proto. invoke casts its first argument to the
 * proto, makes a fresh instance through create that holds that proto in settings, and runs
 * invokeSuspend at once, so the body never suspends. Each of the four nested parts (audio track,
 * video quality, subtitle track and playback speed) is built on its own builder and then set on
 * the outer builder, and null is set wherever the domain value is null. A null transform result
 * returns the stored proto itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selletix.presentation.tv.playback.settings.data.respository

import com.google.protobuf.GeneratedMessageLite
import tv.oneplusone.player.core.model.AudioTrackType
import com.ixdezo.tv.QualityTypeEnum
import tv.oneplusone.player.core.model.VideoResolution
import mapper.PlaybackSettingsMapper
import player.FileQuality
import player.TrackQuality
import player.UndefinedQuality
import settings.PlaybackSettings
import settingsproto.AudioTrackProto
import settingsproto.PlaybackSettingsProto
import settingsproto.PlaybackSpeedProto
import settingsproto.SubtitleTrackProto
import settingsproto.VideoQualityProto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Applies the transform to the stored settings; a null result keeps the stored settings unchanged.
internal class PlaybackSettingsUpdateLambda(
    @JvmField val transform: (PlaybackSettings) -> PlaybackSettings?,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the proto handed to create; an instance made by the constructor alone keeps null here,
     * and the cast in invokeSuspend then fails.
     */
    @JvmField
    var settings: Any? = null

    /**
     * Only transform is carried into the new instance, and value becomes its settings, so each
     * call yields a separate coroutine bound to one settings snapshot.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PlaybackSettingsUpdateLambda(transform, completion as Continuation<Any?>)
        lambda.settings = value
        return lambda as Continuation<Unit>
    }

    /**
     * The second argument must be the continuation; a wrong type in either argument throws
     * ClassCastException before transform runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as PlaybackSettingsProto, p2 as Continuation<*>) as PlaybackSettingsUpdateLambda)
            .invokeSuspend(Result.success<Any?>(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val settings = this.settings as PlaybackSettingsProto
        // Rethrows a failure passed in through result before the transform is called; on the path
        // from invoke the result is always success.
        result.getOrThrow()
        // The transform sees the domain form made by PlaybackSettingsMapper, and it returns either
        // a changed value or null to keep the stored settings.
        val updated = transform(PlaybackSettingsMapper.toDomain(settings))
        if (updated != null) {
            // The outer builder starts empty rather than from the stored proto, so only the four
            // fields set below reach the result and any other proto field keeps its default.
            val builder: z_2 = PlaybackSettingsProto.newBuilder()
            val audioTrack = updated.audioTrack
            // Declared up front as null because the speed branch below has no else; it stays null
            // when the domain speed is null.
            var playbackSpeedProto: PlaybackSpeedProto? = null
            val audioTrackProto: AudioTrackProto?
            if (audioTrack != null) {
                val audioBuilder: z_2 = AudioTrackProto.newBuilder()
                val id = audioTrack.id
                // Every field write follows the same steps: j() on the builder, then the proto
                // class's static setter applied to builder.x cast to the message type.
                audioBuilder.j()
                AudioTrackProto.setId(audioBuilder.x as AudioTrackProto, id)
                val language = audioTrack.language
                audioBuilder.j()
                AudioTrackProto.setLanguage(audioBuilder.x as AudioTrackProto, language)
                val label = audioTrack.label
                audioBuilder.j()
                AudioTrackProto.setLabel(audioBuilder.x as AudioTrackProto, label)
                // Maps by the domain type's declaration order, not by name: ordinal 0 gives HLS, 1
                // MEDIA_SOURCE and 2 FILES, and any other ordinal throws, so reordering or adding
                // domain constants changes or breaks this mapping.
                val audioTrackType = when (audioTrack.type.ordinal) {
                    0 -> AudioTrackType.HLS
                    1 -> AudioTrackType.MEDIA_SOURCE
                    2 -> AudioTrackType.FILES
                    else -> throw NoWhenBranchMatchedException()
                }
                audioBuilder.j()
                AudioTrackProto.setType(audioBuilder.x as AudioTrackProto, audioTrackType)
                val isDefault = audioTrack.isDefault
                audioBuilder.j()
                AudioTrackProto.setIsDefault(audioBuilder.x as AudioTrackProto, isDefault)
                // The finished audio proto comes from h() and goes to the outer builder below;
                // with no audio track, null is passed instead.
                audioTrackProto = audioBuilder.h() as AudioTrackProto
            } else {
                audioTrackProto = null
            }
            builder.j()
            PlaybackSettingsProto.setAudioTrack(builder.x as PlaybackSettingsProto, audioTrackProto)
            val videoQuality = updated.videoQuality
            val videoQualityProto: VideoQualityProto?
            if (videoQuality != null) {
                val qualityType = videoQuality.type
                val qualityBuilder: z_2 = VideoQualityProto.newBuilder()
                val id = videoQuality.id
                qualityBuilder.j()
                VideoQualityProto.setId(qualityBuilder.x as VideoQualityProto, id)
                val label = videoQuality.label
                qualityBuilder.j()
                VideoQualityProto.setLabel(qualityBuilder.x as VideoQualityProto, label)
                val isDefault = videoQuality.isDefault
                qualityBuilder.j()
                VideoQualityProto.setIsDefault(qualityBuilder.x as VideoQualityProto, isDefault)
                val bitrate = videoQuality.bitrate
                qualityBuilder.j()
                VideoQualityProto.setBitrate(qualityBuilder.x as VideoQualityProto, bitrate)
                // Uses the same ordinal rule for six resolutions: for example, ordinal 3 gives
                // HD_720 and ordinal 5 gives HIGH_4K, while ordinal 6 or higher throws.
                val videoResolution = when (videoQuality.resolution.ordinal) {
                    0 -> VideoResolution.AUTO
                    1 -> VideoResolution.SD_480
                    2 -> VideoResolution.SQH_576
                    3 -> VideoResolution.HD_720
                    4 -> VideoResolution.FULL_HD_1080
                    5 -> VideoResolution.HIGH_4K
                    else -> throw NoWhenBranchMatchedException()
                }
                qualityBuilder.j()
                VideoQualityProto.setResolution(qualityBuilder.x as VideoQualityProto, videoResolution)
                // isTrack is kept because it decides two things: the enum value here and, further
                // down, whether trackId is written.
                val isTrack = qualityType is TrackQuality
                val qualityTypeEnum: QualityTypeEnum
                if (isTrack) {
                    qualityTypeEnum = QualityTypeEnum.TRACK
                } else if (qualityType is FileQuality) {
                    qualityTypeEnum = QualityTypeEnum.FILE
                } else {
                    // UndefinedQuality is compared by identity as a single object; a quality type
                    // that matches none of the three throws before any enum is set.
                    if (qualityType != UndefinedQuality) {
                        throw NoWhenBranchMatchedException()
                    }
                    qualityTypeEnum = QualityTypeEnum.UNDEFINED
                }
                qualityBuilder.j()
                VideoQualityProto.setQualityType(qualityBuilder.x as VideoQualityProto, qualityTypeEnum)
                // Only TRACK qualities write a trackId; FILE and UNDEFINED never call setTrackId.
                if (isTrack) {
                    val trackId = (qualityType as TrackQuality).trackId
                    qualityBuilder.j()
                    VideoQualityProto.setTrackId(qualityBuilder.x as VideoQualityProto, trackId)
                }
                videoQualityProto = qualityBuilder.h() as VideoQualityProto
            } else {
                videoQualityProto = null
            }
            builder.j()
            PlaybackSettingsProto.setVideoQuality(builder.x as PlaybackSettingsProto, videoQualityProto)
            val subtitleTrack = updated.subtitleTrack
            val subtitleTrackProto: SubtitleTrackProto?
            if (subtitleTrack != null) {
                // Only id, language, label and url are copied for subtitles.
                val subtitleBuilder: z_2 = SubtitleTrackProto.newBuilder()
                val id = subtitleTrack.id
                subtitleBuilder.j()
                SubtitleTrackProto.setId(subtitleBuilder.x as SubtitleTrackProto, id)
                val language = subtitleTrack.language
                subtitleBuilder.j()
                SubtitleTrackProto.setLanguage(subtitleBuilder.x as SubtitleTrackProto, language)
                val label = subtitleTrack.label
                subtitleBuilder.j()
                SubtitleTrackProto.setLabel(subtitleBuilder.x as SubtitleTrackProto, label)
                val url = subtitleTrack.url
                subtitleBuilder.j()
                SubtitleTrackProto.setUrl(subtitleBuilder.x as SubtitleTrackProto, url)
                subtitleTrackProto = subtitleBuilder.h() as SubtitleTrackProto
            } else {
                subtitleTrackProto = null
            }
            builder.j()
            PlaybackSettingsProto.setSubtitleTrack(builder.x as PlaybackSettingsProto, subtitleTrackProto)
            val playbackSpeed = updated.playbackSpeed
            // A null speed skips this builder, so setPlaybackSpeed below receives the initial
            // null.
            if (playbackSpeed != null) {
                val speedBuilder: z_2 = PlaybackSpeedProto.newBuilder()
                val label = playbackSpeed.label
                speedBuilder.j()
                PlaybackSpeedProto.setLabel(speedBuilder.x as PlaybackSpeedProto, label)
                val isDefault = playbackSpeed.isDefault
                speedBuilder.j()
                PlaybackSpeedProto.setIsDefault(speedBuilder.x as PlaybackSpeedProto, isDefault)
                val value = playbackSpeed.value
                speedBuilder.j()
                PlaybackSpeedProto.setValue(speedBuilder.x as PlaybackSpeedProto, value)
                playbackSpeedProto = speedBuilder.h() as PlaybackSpeedProto
            }
            builder.j()
            PlaybackSettingsProto.setPlaybackSpeed(builder.x as PlaybackSettingsProto, playbackSpeedProto)
            // The newly built proto is the result, returned in place of the stored settings.
            return builder.h() as PlaybackSettingsProto
        }
        // Reached only when transform returned null: the original proto object is returned as it
        // is, without being rebuilt.
        return settings
    }
}
