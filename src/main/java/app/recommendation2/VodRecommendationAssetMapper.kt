/*
 * Converts Vod DTOs into RecommendationAsset records. Name and id are copied, and the description
 * is built from genres according to the variant chosen at construction. The logo is resolved as a
 * 240x360 image in 2:3 aspect, and the asset type becomes a lowercase string tag. Duration and
 * last position come from the concrete Vod subtype. lastPlayed is stamped with the current clock
 * time at each mapping, so mapping the same item twice gives different values.
 */
package app.recommendation2

import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.ExternalVod
import com.lordeLio.dto.assets.Movie
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.dto.assets.TvShow
import com.lordeLio.dto.assets.Vod
import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.lordeLio.dto.content.mapper.VodRecommendationMapper
import com.ixdezo.android.domain.model.image.AspectRatio
import com.ixdezo.android.domain.model.recommendation.RecommendationAsset
import app.image2.ImageUrlProvider
import com.ixdezo.android.domain.model.image.ImageSize
import app.tv.support.AppHelpers

class VodRecommendationAssetMapper(
    private val imageUrlResolver: ImageUrlProvider,
    private val imagePoolMapper: ImagePoolMapper,
    private val variant: Int
) : VodRecommendationMapper {

    /**
     * Matches the 240x360 size requested for the logo, which is itself 2:3.
     */
    private val aspectRatio: AspectRatio = AspectRatio.Aspect_2_3

    /**
     * Keeps the input order one-to-one; an unsupported type in any element throws from mapSingle
     * and aborts the whole list.
     */
    fun mapList(items: List<Vod>): List<RecommendationAsset> = items.map(::mapSingle)

    /**
     * Vod subtypes other than the four checked below get duration and last position 0, and both
     * values are widened to Long.
     */
    override fun mapSingle(item: Vod): RecommendationAsset {
        return RecommendationAsset(
            name = item.name,
            id = item.id,
            description = makeDescription(item),
            logoUrl = imageUrlResolver.getImageUrl(
                item.images.orEmpty(),
                ImageSize(240, 360, aspectRatio),
                allowEmpty = true
            ),
            type = when (item.type) {
                // External VOD is reported as a movie; any type outside these four throws.
                AssetType.Movie, AssetType.YouTubeAsset -> "movie"
                AssetType.TvShow -> "series"
                AssetType.TvEpisode -> "episode"
                AssetType.LiveChannel -> "live"
                else -> throw IllegalStateException("Unsupported type:${item.type}")
            },
            lastPlayed = System.currentTimeMillis(),
            duration = when (item) {
                is TvEpisode -> item.duration
                is TvShow -> item.duration
                is ExternalVod -> item.duration
                is Movie -> item.duration
                else -> 0
            }.toLong(),
            lastPosition = when (item) {
                is TvEpisode -> item.lastLocation
                is TvShow -> item.lastLocation
                is ExternalVod -> item.lastLocation
                is Movie -> item.lastLocation
                else -> 0
            }.toLong()
        )
    }

    // Variant 0 describes by genres and plot, any other variant by release year and genres.
    private fun makeDescription(item: Vod): String = when (variant) {
        // Genres are joined with ", ", for example Drama and Comedy with plot X give "Drama,
        // Comedy\nX". With no genres, reduceOrNull returns null and the template prints the text
        // null. The other variant yields "<releaseYear>, Drama, Comedy".
        0 -> "${
            item.genres.reduceOrNull { acc: String, genre: String -> acc + ", " + genre }
        }\n${item.plot}"
        else -> "${item.releaseYear}, ${item.genres.reduceOrNull { acc: String, genre: String -> acc + ", " + genre }}"
    }
}
