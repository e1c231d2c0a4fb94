/*
 * Maps a movie DTO to the domain Movie, reading its images through the shared ImagePoolMapper and
 * its price and payment label through injected mappers. The provider logo is always an empty
 * string and the device pool is always an empty list, whatever the DTO holds.
 */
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

@Mapper
class MovieResponseMapper(
    private val minimalPriceResponseMapper: MinimalPriceResponseMapper,
    private val paymentLabelResponseMapper: PaymentLabelResponseMapper,
    private val imagePoolMapper: ImagePoolMapper
) : SingleMapper<DtoMovie, Movie> {

    /**
     * The payment label is handed to paymentLabelResponseMapper as it is, while a missing minimal
     * price stays null.
     */
    override fun mapSingle(source: DtoMovie): Movie {
        return Movie(
            uuid = source.id,
            name = source.name,
            providerName = source.providerName.orEmpty(),
            providerLogo = "",
            deviceTypePool = DevicePool(
                devicePool = emptyList()
            ),
            imagePool = imagePoolMapper.mapToImagePool(source),
            isPurchased = source.purchased,
            minimalPriceProduct = source.minimalPriceProduct?.let { minimalPriceResponseMapper.mapSingle(it) },
            paymentLabel = paymentLabelResponseMapper.mapSingle(source.paymentLabel),
            genres = source.genres,
            durationSec = source.duration,
            releaseYear = source.releaseYear,
            isFastForwardEnabled = source.fastForwardingCatchUpEnabled ?: true,
            localizedSubtitles = source.localizedSubtitles?.map { item -> LocalizedSubtitle(item.languageCode, item.localizedLanguage) } ?: emptyList(),
            paymentPackageDtos = source.assetPaymentPackages?.map { packages -> packages.toDomain() } ?: emptyList(),
            introEnd = source.introEnd ?: -1,
            isDrmRequired = source.isDrmRequired,
            watched = source.isWatched
        )
    }
}
