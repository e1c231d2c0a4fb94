/*
 * Parcelable bundle of a VOD item's playback details: stream type, episode position and flags,
 * saved and closing-credits positions, duration and audio options, from which resumePositionSec
 * derives the restart point.
 */
package com.selletix.presentation.tv.playback.api.model.vod

import android.os.Parcelable
import com.ixdezo.android.domain.model.asset.info.AudioLocalization as PlayAudioLocalization
import com.ixdezo.android.domain.model.play.enums.StreamType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties; resumePositionSec has no backing field, so it
 * is recomputed after unparceling, e.g. finished with duration 3600 gives 3564.
 */
@Parcelize
data class VodAdditional(
    val trailerUrl: String? = null,
    val streamType: StreamType,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val lastLocationSec: Int,
    val closingCreditsStartSec: Int,
    val duration: Int,
    val lastAudioTrackId: String?,
    val audioLocalizations: List<PlayAudioLocalization>,
    val finished: Boolean = false,
    val isFirstEpisode: Boolean = false,
    val isLastEpisode: Boolean = false,
    val episodeName: String? = null
) : Parcelable {

    // A finished item resumes just before its end instead of at the last saved location
    val resumePositionSec: Int
        get() = if (finished) (duration * 0.99).toInt() else lastLocationSec

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
