/*
 * Turns a TvShow response into the domain Series model. Images, the payment label and the minimal
 * price go through the three injected mappers, while subtitles and payment packages are converted
 * inline. Nullable lists become empty, and device types are never filled from the response.
 */
package com.brimetec.data.network.wildfire.mapper.asset

import mapper.SingleMapper
import com.lordeLio.dto.assets.TvShow
import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.lordeLio.dto.assets.mapper.MinimalPriceResponseMapper
import com.lordeLio.dto.assets.mapper.PaymentLabelResponseMapper
import com.lordeLio.dto.assets.mapper.toDomain
import com.ixdezo.android.domain.model.asset.series.Series
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.types.DevicePool
import annotations.Mapper as Injectable

@Injectable
class SeriesResponseMapper(
    private val minimalPriceResponseMapper: MinimalPriceResponseMapper,
    private val paymentLabelResponseMapper: PaymentLabelResponseMapper,
    private val imagePoolMapper: ImagePoolMapper
) : SingleMapper<TvShow, Series> {

    /**
     * Missing values get fallbacks instead of nulls: providerName, localizedSubtitles and
     * assetPaymentPackages fall back to empty, and introEnd falls back to -1. minimalPriceProduct
     * is the exception and stays null when absent, because its mapper runs only on a present
     * value. deviceTypePool is always an empty DevicePool.
     */
    override fun mapSingle(source: TvShow) =
        Series(
            source.id,
            source.name,
            source.providerName.orEmpty(),
            imagePool = imagePoolMapper.mapToImagePool(source),
            deviceTypePool = DevicePool(emptyList()),
            isPurchased = source.purchased,
            paymentLabel = paymentLabelResponseMapper.mapSingle(source.paymentLabel),
            minimalPriceProduct = source.minimalPriceProduct?.let(minimalPriceResponseMapper::mapSingle),
            genres = source.genres,
            releaseYear = source.releaseYear,
            localizedSubtitles = source.localizedSubtitles?.map { localizedSubtitle ->
                LocalizedSubtitle(localizedSubtitle.languageCode, localizedSubtitle.localizedLanguage)
            }.orEmpty(),
            paymentPackageDtos = source.assetPaymentPackages.orEmpty().map { it.toDomain() },
            // -1 when the show has no intro end
            introEnd = source.introEnd ?: -1,
            isDrmRequired = source.isDrmRequired,
            watched = source.isWatched
        )
}
