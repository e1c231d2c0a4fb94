/*
 * Holds one short for display: its ids, title, age and rating pair, genres and year pair, image
 * and video. It also holds the mutable like, dislike, watch-list and not-recommended state that
 * AssetActionModel requires, and these values can be changed in place.
 */
package app.shorts.model

import com.ixdezo.android.domain.model.asset.asset_mutation.AssetActionModel

/**
 * Only isDisliked has a default, which is false. Every other field, including the overridden vars,
 * must be passed by the caller.
 */
data class ShortsModel(
    val shortId: String,
    val assetId: String,
    val title: String,
    val ageAndRating: AgeAndRating,
    val genresAndYear: GenresAndYear,
    val imageUrl: String?,
    val video: ShortVideo,
    val slug: String,
    override var isLiked: Boolean,
    override var isDisliked: Boolean = false,
    override var likeCount: Int,
    override var dislikeCount: Int,
    override var isInWatchList: Boolean,
    override var isNotRecommended: Boolean
) : AssetActionModel {

    companion object {
        /**
         * This is one shared instance with mutable fields. Changing its like or watch-list state
         * is seen by every holder of NO_SHORTS.
         */
        val NO_SHORTS = ShortsModel(
            shortId = "653651e4e4b096bc2c7c5485",
            assetId = "653651e4e4b096bc2c7c5485",
            title = "TestTitle",
            ageAndRating = AgeAndRating("16+", "2/5"),
            genresAndYear = GenresAndYear("\u0414\u0435\u0442\u0435\u043a\u0442\u0438\u0432, \u0416\u0430\u0445\u0438", "2001"),
            imageUrl = null,
            video = ShortVideo("id", "videoUrl", "imgUrl"),
            slug = "653651e4e4b096bc2c7c5485",
            isLiked = false,
            likeCount = 123,
            dislikeCount = 1,
            isInWatchList = false,
            isNotRecommended = false
        )
    }
}
