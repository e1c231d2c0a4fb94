/*
 * Converts a network asset DTO into a domain Asset by checking its concrete subtype and handing it
 * to the matching per-type mapper. The constructor takes shared price, payment-label and
 * product-type mappers and builds the type-specific mappers from them once, so every mapSingle
 * call reuses the same instances. A DTO that matches none of the listed subtypes gets a minimal
 * generic Asset instead.
 */
package com.brimetec.data.network.wildfire.mapper.asset

import annotations.Mapper
import mapper.SingleMapper
import com.lordeLio.dto.assets.LiveChannel
import com.lordeLio.dto.assets.Movie
import com.lordeLio.dto.assets.SportEventResponse
import com.lordeLio.dto.assets.TvShow
import com.lordeLio.dto.assets.mapper.MinimalPriceResponseMapper
import com.lordeLio.dto.assets.mapper.PaymentLabelResponseMapper
import com.lordeLio.dto.assets.mapper.EventChannelInfoResponseMapper
import com.lordeLio.dto.assets.mapper.ParentalRatingResponseMapper
import com.lordeLio.dto.assets.mapper.ParticipantResponseMapper
import com.lordeLio.dto.assets.mapper.sport.SportEventMinimalPriceProductMapper
import com.lordeLio.dto.assets.mapper.sport.SportEventPaymentLabelMapper
import com.lordeLio.dto.assets.mapper.sport.SportEventResponseMapper
import com.lordeLio.dto.purchase.mapper.ProductTypeMapper
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.lordeLio.dto.assets.Asset as DtoAsset

@Mapper
class AssetResponseMapper(
    paymentLabelResponseMapper: PaymentLabelResponseMapper,
    minimalPriceResponseMapper: MinimalPriceResponseMapper,
    productTypeMapper: ProductTypeMapper
) : SingleMapper<DtoAsset, Asset> {
    /**
     * One instance is shared by the movie and series mappers; the live channel mapper does not use
     * it because it builds its pool from the logo alone.
     */
    private val imagePoolMapper = ImagePoolMapper()
    private val movieResponseMapper = MovieResponseMapper(minimalPriceResponseMapper, paymentLabelResponseMapper, imagePoolMapper)
    private val liveChannelResponseMapper = LiveChannelResponseMapper(minimalPriceResponseMapper, paymentLabelResponseMapper, productTypeMapper)
    private val seriesResponseMapper = SeriesResponseMapper(minimalPriceResponseMapper, paymentLabelResponseMapper, imagePoolMapper)
    /**
     * The sport event mapper gets the shared price and payment-label mappers wrapped in
     * sport-specific adapters, plus its own participant, channel-info and parental-rating mappers.
     */
    private val sportEventResponseMapper = SportEventResponseMapper(SportEventMinimalPriceProductMapper(minimalPriceResponseMapper),
        SportEventPaymentLabelMapper(paymentLabelResponseMapper), ParticipantResponseMapper(), EventChannelInfoResponseMapper(),
        ParentalRatingResponseMapper(), productTypeMapper)

    override fun mapSingle(source: DtoAsset): Asset {
        // A sport event becomes a SportEvent (the player's sport path reads its broadcast state);
        // any unlisted subtype gets the generic asset with type NONE, so new subtypes never throw here.
        return when (source) {
            is Movie -> movieResponseMapper.mapSingle(source)
            is LiveChannel -> liveChannelResponseMapper.mapSingle(source)
            is TvShow -> seriesResponseMapper.mapSingle(source)
            is SportEventResponse -> sportEventResponseMapper.mapSingle(source)
            else -> source.mapToDomainAsset()
        }
    }

    /**
     * The fallback keeps only id, name, and the purchased, DRM and watched flags. Both provider
     * fields are empty strings and the payment label is DEFAULT, so no price data reaches the
     * caller.
     */
    private fun DtoAsset.mapToDomainAsset() = Asset(
        uuid = this.id,
        name = this.name,
        type = Asset.AssetType.NONE,
        providerName = "",
        providerLogo = "",
        isPurchased = this.purchased,
        isDrmRequired = this.isDrmRequired,
        watched = this.isWatched,
        paymentLabel = PaymentLabel.DEFAULT
    )
}
