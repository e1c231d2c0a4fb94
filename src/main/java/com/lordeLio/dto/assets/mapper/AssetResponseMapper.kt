/*
 * Turns a network asset into a domain asset by dispatching on its runtime subtype to one of five
 * injected mappers. Subtypes none of them handle fall back to a generic asset. mapList applies the
 * same dispatch to each element through the shared list helper.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.LiveChannel
import com.lordeLio.dto.assets.Movie
import com.lordeLio.dto.assets.SportEventResponse
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.dto.assets.TvShow
import com.lordeLio.dto.assets.mapper.sport.SportEventResponseMapper
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.PaymentLabel
import mapper.Mappers as AppHelpers
import mapper.SingleMapper

class AssetResponseMapper(
    private val movieResponseMapper: MovieResponseMapper,
    private val seriesResponseMapper: SeriesResponseMapper,
    private val episodeResponseMapper: EpisodeResponseMapper,
    private val liveChannelResponseMapper: LiveChannelResponseMapper,
    private val sportEventResponseMapper: SportEventResponseMapper
) : SingleMapper<com.lordeLio.dto.assets.Asset, Asset?> {

    fun mapList(list: List<com.lordeLio.dto.assets.Asset>?): List<Asset?>? {
        return AppHelpers.mapList(this, list)
    }

    override fun mapSingle(source: com.lordeLio.dto.assets.Asset): Asset? {
        // Branches are tested top to bottom, so a source that matches more than one type goes to
        // the first matching branch.
        when (source) {
            is SportEventResponse -> {
                return sportEventResponseMapper.mapSingle(source)
            }

            is TvEpisode -> {
                return episodeResponseMapper.mapSingle(source)
            }

            is Movie -> {
                return movieResponseMapper.mapSingle(source)
            }

            is LiveChannel -> {
                return liveChannelResponseMapper.mapSingle(source)
            }

            is TvShow -> {
                return seriesResponseMapper.mapSingle(source)
            }

            else -> {
                // Any other subtype still yields a minimal asset with type NONE rather than null.
                return mapToDomainAsset(source)
            }
        }
    }

    /**
     * Fields with no source value here get fixed values: type NONE, empty provider name and logo,
     * and the default payment label. Only id, name, purchase, DRM and watched flags, plus
     * notRecommended(), come from the source.
     */
    private fun mapToDomainAsset(source: com.lordeLio.dto.assets.Asset): Asset {
        return source.run {
            Asset(
                uuid = id,
                name = name,
                type = Asset.AssetType.NONE,
                providerName = "",
                providerLogo = "",
                isPurchased = isPurchased,
                paymentLabel = PaymentLabel.DEFAULT,
                notRecommended = notRecommended(),
                isDrmRequired = isDrmRequired,
                watched = isWatched
            )
        }
    }

}
