/*
 * Holds an asset's episode details and lastLocation, with season and episode numbers and duration,
 * mapped from JSON by Jackson.
 */
package com.lordeLio.dto.assets

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A plain class rather than a data class, so instances compare by identity and have no generated
 * copy.
 */
class LastViewed(
    @JsonProperty("assetId")
    var assetId: String? = "",
    @JsonProperty("episodeDuration")
    var episodeDuration: Int? = 0,
    @JsonProperty("episodeName")
    var episodeName: String? = "",
    @JsonProperty("episodeNumber")
    var episodeNumber: Int? = 0,
    @JsonProperty("lastLocation")
    var lastLocation: Int? = 0,
    @JsonProperty("seasonNumber")
    var seasonNumber: Int? = 0,
) {
    override fun toString(): String {
        // Quotes the two string fields, so a null value prints as 'null'.
        return "LastViewed(assetId='$assetId', episodeDuration=$episodeDuration, episodeName='$episodeName', episodeNumber=$episodeNumber, lastLocation=$lastLocation, seasonNumber=$seasonNumber)"
    }

    companion object {
        /**
         * Uses empty strings and zeros rather than nulls, matching the constructor defaults.
         */
        val EMPTY = LastViewed("", 0, "", 0, 0, 0)
    }
}
