/*
 * Holds content counts per type, read from JSON, and derives flags for which content types are
 * present by comparing each count with CONTENT_EMPTY, which is zero.
 */
package com.lordeLio.dto

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Lets Jackson bind the fields directly, whatever their visibility.
 */
@JsonAutoDetect(
    fieldVisibility = JsonAutoDetect.Visibility.ANY
)
@Keep
class VodStatistics(
    @JsonProperty("LIVE_CHANNEL") var liveChannelsCount: Int = 0,
    @JsonProperty("MOVIE") var moviesCount: Int = 0,
    @JsonProperty("SERIES") var seriesCount: Int = 0,
    @JsonProperty("EPISODE") var episodesCount: Int = 0
) {
    val isTVChannelsExist
        get() = liveChannelsCount != CONTENT_EMPTY

    val isMoviesExist
        get() = moviesCount != CONTENT_EMPTY

    val isSeriesExist
        get() = seriesCount != CONTENT_EMPTY

    /**
     * Both counts must differ from zero, so 3 movies and 0 series give false.
     */
    val isMoviesAndSeriesExist
        get() = moviesCount != CONTENT_EMPTY && seriesCount != CONTENT_EMPTY

    val isChannelsAndMoviesExist
        get() = liveChannelsCount != CONTENT_EMPTY && moviesCount != CONTENT_EMPTY

    val isChannelsAndSeriesExist
        get() = liveChannelsCount != CONTENT_EMPTY && seriesCount != CONTENT_EMPTY

    /**
     * Ignores episodesCount, so counts of 0, 0 and 0 with 5 episodes still report empty.
     */
    val isContentEmpty
        get() = liveChannelsCount == CONTENT_EMPTY &&
            moviesCount == CONTENT_EMPTY &&
            seriesCount == CONTENT_EMPTY

    companion object {
        const val CONTENT_EMPTY: Int = 0
    }
}
