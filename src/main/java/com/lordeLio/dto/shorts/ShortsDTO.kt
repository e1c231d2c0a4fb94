/*
 * Raw JSON form of one short, filled by Jackson and read field by field by ShortsDtoMapper.
 */
package com.lordeLio.dto.shorts

import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.assets.ParentalRating
import com.lordeLio.dto.assets.Rating
import com.fasterxml.jackson.annotation.JsonProperty

class ShortsDTO {

    @JsonProperty("assetId")
    var assetId: String? = null

    @JsonProperty("name")
    var mName = ""

    /**
     * Bound to releaseDate as an int; ShortsDtoMapper shows it only when it is greater than zero.
     */
    @JsonProperty("releaseDate")
    var mReleaseYear = 0

    @JsonProperty("parentalRating")
    var mParentalRating: ParentalRating? = null

    @JsonProperty("genresList")
    var mGenres: List<String>? = null

    @JsonProperty("images")
    var images: List<ImageEntity> = ArrayList()

    @JsonProperty("ratings")
    var mRatings: List<Rating>? = null

    /**
     * ShortsDtoMapper uses only the first entry, for the short's id, like state and video URL.
     */
    @JsonProperty("media")
    var media: List<ShortsMediaDTO>? = null

    @JsonProperty("notRecommended")
    var notRecommended: Boolean? = null

    @JsonProperty("likeCount")
    var mLikesCount = 0

    @JsonProperty("onWatchList")
    var mIsInWatchlist = false

    @JsonProperty("slug")
    var slug: String? = null
}
