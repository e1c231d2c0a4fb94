/*
 * Reports which content categories exist, reading -1 in a count as absent rather than zero;
 * episodesCount is checked by none of these methods.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VodStatistics(
    var seriesCount: Int,
    var episodesCount: Int,
    var liveChannelCount: Int,
    var movieCount: Int
) : Parcelable {

    fun isAdditionalContentExist(): Boolean = seriesCount != -1 || movieCount != -1

    fun isChannelsExist(): Boolean = liveChannelCount != -1

    /**
     * Strict comparison on live channels only, so exactly 5 channels gives false.
     */
    fun isContentMoreThanMinimum(): Boolean = liveChannelCount > MINIMUM_COUNT

    fun isEmpty(): Boolean =
        liveChannelCount == -1 && seriesCount == -1 && movieCount == -1

    companion object {
        const val MINIMUM_COUNT = 5
    }
}
