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
import mo.ImageSizeFactory
import app.tv.support.AppHelpers

class VodRecommendationAssetMapper(
    private val imageUrlResolver: ImageUrlProvider,
    private val imagePoolMapper: ImagePoolMapper,
    private val variant: Int
) : VodRecommendationMapper {

    private val aspectRatio: AspectRatio = AspectRatio.Aspect_2_3

    override fun mapList(items: List<Vod>): List<RecommendationAsset> = AppHelpers.mapList(this, items)

    override fun mapSingle(item: Vod): RecommendationAsset {
        return RecommendationAsset(
            title = item.name,
            assetId = item.id,
            description = makeDescription(item),
            contentUrl = imageUrlResolver.getImageUrl(
                imagePoolMapper.mapToImage(item),
                ImageSizeFactory.create(aspectRatio, 240, 360),
                fallbackToAssetImage = true
            ),
            contentType = when (item.type) {
                // External VOD is reported as a movie; any type outside these three throws.
                AssetType.MOVIE, AssetType.EXTERNAL_VOD -> "movie"
                AssetType.TV_SHOW -> "series"
                AssetType.LIVE -> "live"
                else -> throw IllegalStateException("Unsupported type:$item.type")
            },
            lastAccessTime = System.currentTimeMillis(),
            durationMillis = when (item) {
                is TvEpisode -> item.duration
                is TvShow -> item.duration
                is ExternalVod -> item.duration
                is Movie -> item.duration
                else -> 0L
            },
            sequenceInformation = when (item) {
                is TvEpisode -> item.lastLocation
                is TvShow -> item.lastLocation
                is ExternalVod -> item.lastLocation
                is Movie -> item.lastLocation
                else -> 0
            }
        )
    }

    // Variant 0 describes by genres and plot, any other variant by release year and genres.
    private fun makeDescription(item: Vod): String = when (variant) {
        // Genres are joined as "Drama, Comedy"; an empty list turns into the text "null" rather
        // than an empty string.
        0 -> "${
            item.genres.reduceOrNull { acc: String, genre: String -> acc + ", " + genre }
        }\n${item.plot}"
        else -> "${item.releaseYear}, ${item.genres.reduceOrNull { acc: String, genre: String -> acc + ", " + genre }}"
    }
}
