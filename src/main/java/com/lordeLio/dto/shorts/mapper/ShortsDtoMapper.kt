/*
 * Turns raw short DTOs into ShortsModel objects for display. mapSingle builds each model from the
 * first media entry and the DTO fields. Private helpers produce the age label, rating text, genres
 * and year, video and image. mapList runs mapSingle over a list and keeps only the models that end
 * up with an id.
 */
package com.lordeLio.dto.shorts.mapper

import app.shorts.model.AgeAndRating
import app.shorts.model.GenresAndYear
import app.shorts.model.ShortVideo
import app.shorts.model.ShortsModel
import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.lordeLio.dto.shorts.ShortsDTO
import com.lordeLio.dto.shorts.ShortsMediaDTO
import com.ixdezo.android.core.objects.SpannableBuilder
import mapper.SingleMapper

class ShortsDtoMapper(
    private val isTablet: Boolean
) : SingleMapper<ShortsDTO, ShortsModel> {

    private val imagePoolMapper = ImagePoolMapper()

    fun mapList(source: List<ShortsDTO>?): List<ShortsModel> {
        
        val list = (source ?: emptyList()).map { dto -> mapSingle(dto) }
        // Drops shorts whose shortId is empty, for example one with no media id and a null or
        // empty assetId.
        return list.filter{it.shortId.isNotEmpty()}
    }

    override fun mapSingle(source: ShortsDTO): ShortsModel {
        val firstMedia = source.media?.firstOrNull()
        // shortId prefers a non-empty first mediaId, then assetId, then an empty string; slug
        // falls back to assetId in the same way.
        return ShortsModel(
            shortId = firstMedia?.mediaId?.ifEmpty { null } ?: source.assetId ?: "",
            assetId = source.assetId ?: "",
            title = source.mName,
            ageAndRating = mapAgeAndRating(source),
            genresAndYear = mapGenresAndYear(source),
            isLiked = firstMedia?.liked == true,
            likeCount = source.mLikesCount,
            dislikeCount = 0,
            imageUrl = retrieveImageUrl(source),
            video = mapVideo(firstMedia, source.assetId ?: ""),
            isInWatchList = source.mIsInWatchlist,
            slug = source.slug ?: source.assetId ?: "",
            isNotRecommended = source.notRecommended ?: false
        )
    }

    private fun mapAgeAndRating(source: ShortsDTO): AgeAndRating {
        return AgeAndRating(
            formatAgeRating(
                value = source.mParentalRating?.value
            ),
            source.mRatings?.firstOrNull()?.let {
                getSpannableRating(rating = it.value).toString()
            }.orEmpty()
        )
    }

    private fun formatAgeRating(value: String?): String {
        return when (value) {
            // Examples: "0" or "NR" give "0+", "12" gives "12+", and null or empty gives an empty
            // string.
            null, "" -> ""
            "0", "0+", "ALL", "NR", "NR+" -> "0+"
            else -> "$value+"
        }
    }

    /**
     * Appends the rating between spaces with a /10 suffix, so 7.5 becomes 7.5/10 wrapped in
     * spaces.
     */
    private fun getSpannableRating(rating: Double): SpannableBuilder {
        return SpannableBuilder().apply {
            appendWithSpans(" ")
            appendWithSpans("$rating")
            appendWithSpans("/10")
            appendWithSpans(" ")
        }
    }

    private fun mapGenresAndYear(source: ShortsDTO): GenresAndYear {
        // Keeps at most two genres joined by a comma and a space, so three genres give "Drama,
        // Comedy"; a year of zero or less is left blank.
        return GenresAndYear(
            source.mGenres?.take(2)?.joinToString() ?: "",
            if (source.mReleaseYear > 0) source.mReleaseYear.toString() else ""
        )
    }

    private fun mapVideo(
        media: ShortsMediaDTO?,
        assetId: String
    ): ShortVideo {
        // Uses the same id fallback as shortId; with no media, the video URL is empty.
        return ShortVideo(
            id = media?.mediaId?.ifEmpty { null } ?: assetId,
            videoUrl = media?.url ?: "",
            imageUrl = null
        )
    }

    private fun retrieveImageUrl(dto: ShortsDTO): String {
        val poolImages = imagePoolMapper.mapSingle(dto.images)
        // Prefers the large 2:3 image, then the medium one, and otherwise returns an empty string.
        return if (isTablet) {
            poolImages.large2To3 ?: poolImages.medium2To3
        } else {
            poolImages.large2To3 ?: poolImages.medium2To3
        }.orEmpty()
    }
}
