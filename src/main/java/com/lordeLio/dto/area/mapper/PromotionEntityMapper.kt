/*
 * Builds a domain Promotion from a Vod asset. The injected mappers convert its type, images and
 * ratings, and the remaining fields are copied directly by name.
 */
package com.lordeLio.dto.area.mapper

import com.lordeLio.dto.assets.Vod
import com.lordeLio.dto.assets.mapper.AssetTypeMapper
import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.lordeLio.dto.assets.mapper.RatingResponseMapper
import com.ixdezo.android.domain.model.content.Promotion
import mapper.SingleMapper
import mapper.mapList

class PromotionEntityMapper(
    private val assetTypeMapper: AssetTypeMapper,
    private val ratingResponseMapper: RatingResponseMapper,
    private val imagePoolMapper: ImagePoolMapper
) : SingleMapper<Vod, Promotion> {

    override fun mapSingle(source: Vod): Promotion {
        // wasPurchased is always set to true whatever the Vod holds, and a null providerName
        // becomes an empty string; ratings are converted as a whole list through
        // ratingResponseMapper.
        return Promotion(
            source.id,
            source.name,
            assetTypeMapper.mapSingle(source.type),
            imagePool = imagePoolMapper.mapSingle(source.images),
            isInWatchList = source.isInWatchlist,
            plot = source.plot,
            releaseYear = source.releaseYear,
            liked = source.isLiked,
            genres = source.genres,
            ratings = ratingResponseMapper.mapList(source.ratings),
            wasPurchased = true,
            likeCount = source.likesCount,
            providerName = source.providerName.orEmpty()
        )
    }
}
