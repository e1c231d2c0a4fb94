package com.brimetec.data.network.wildfire.mapper.asset

import mapper.SingleMapper
import annotations.Mapper
import com.lordeLio.dto.assets.mapper.MinimalPriceResponseMapper
import com.lordeLio.dto.assets.mapper.PaymentLabelResponseMapper
import com.lordeLio.dto.assets.mapper.toDomain
import com.ixdezo.android.domain.model.asset.movie.Movie
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.types.DevicePool
import com.lordeLio.dto.assets.Movie as DtoMovie

/**
 * Builds a domain movie from a list-style DTO; description and device subtitles are never filled
 * here.
 */
@Mapper
class MovieResponseMapper(
    private val minimalPriceResponseMapper: MinimalPriceResponseMapper,
    private val paymentLabelResponseMapper: PaymentLabelResponseMapper,
    private val imagePoolMapper: com.lordeLio.dto.assets.mapper.ImagePoolMapper
) : SingleMapper<DtoMovie, Movie> {

    override fun mapSingle(source: DtoMovie): Movie {
        return Movie(
            id = source.id,
            name = source.name,
            providerName = source.providerName.orEmpty(),
            description = "",
            devicePool = DevicePool(
                subtitles = emptyList()
            ),
            images = imagePoolMapper.mapToImagePool(source),
            purchased = source.purchased,
            product = source.minimalPriceProduct?.let { minimalPriceResponseMapper.mapSingle(it) },
            paymentLabel = paymentLabelResponseMapper.mapSingle(source.paymentLabel),
            genres = source.genres,
            duration = source.duration,
            releaseYear = source.releaseYear,
            isFastForwardEnabled = source.fastForwardingCatchUpEnabled ?: true,
            subtitles = source.localizedSubtitles?.map { item -> LocalizedSubtitle(item.languageCode, item.localizedLanguage) } ?: emptyList(),
            assetPaymentPackages = source.assetPaymentPackages?.map { packages -> packages.toDomain() } ?: emptyList(),
            introEnd = source.introEnd ?: -1,
            isDrmRequired = source.isDrmRequired,
            isWatched = source.isWatched
        )
    }
}
