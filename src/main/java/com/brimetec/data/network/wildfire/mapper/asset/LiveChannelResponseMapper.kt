/*
 * Maps a live channel DTO to the domain LiveChannel field by field, with defaults where the DTO
 * leaves values null. The only image is the channel logo, placed in the 3:1 large slot of an
 * otherwise empty pool. Two private helpers convert aspect ratio and channel type, while price,
 * payment label and access info go through injected mappers.
 */
package com.brimetec.data.network.wildfire.mapper.asset

import app.imagepool.ImagePool
import mapper.SingleMapper
import annotations.Mapper
import com.lordeLio.dto.assets.LiveChannel
import com.lordeLio.dto.assets.LiveChannelType
import com.lordeLio.dto.assets.mapper.MinimalPriceResponseMapper
import com.lordeLio.dto.assets.mapper.PaymentLabelResponseMapper
import com.lordeLio.dto.assets.mapper.toDomain
import com.lordeLio.dto.assets.mapper.toEpgTier
import com.lordeLio.dto.purchase.mapper.ProductTypeMapper
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.StreamAspectRatio
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.asset.live.LiveChannel as DomainLiveChannel

@Mapper
class LiveChannelResponseMapper(
    private val minimalPriceResponseMapper: MinimalPriceResponseMapper,
    private val paymentLabelResponseMapper: PaymentLabelResponseMapper,
    private val productTypeMapper: ProductTypeMapper,
) : SingleMapper<LiveChannel, DomainLiveChannel> {

    // Missing or unknown values fall back to NOT_DEFINED
    private fun mapAspectRatio(aspectRatioRaw: String?): StreamAspectRatio {
        // The !! turns null into an exception, so null takes the same catch path as valueOf
        // rejecting a name. The enum name must match exactly and case-sensitively, so a lower-case
        // name also falls back.
        return runCatching { StreamAspectRatio.valueOf(aspectRatioRaw!!) }.getOrDefault(StreamAspectRatio.NOT_DEFINED)
    }

    private fun LiveChannelType.mapChannelType(): ChannelType {
        return when (this) {
            // Only Virtual becomes VIRTUAL, and every other LiveChannelType becomes IP.
            LiveChannelType.Virtual -> ChannelType.VIRTUAL
            else -> ChannelType.IP
        }
    }

    /**
     * Unlike the movie mapper, this one checks paymentLabel for null before mapping it and uses
     * DEFAULT when it is absent.
     */
    override fun mapSingle(source: LiveChannel): DomainLiveChannel {
        // Defaults for null values: purchased is false, fast-forward is true, and subtitles is an
        // empty list. A missing minimal price stays null rather than getting a default.
        return DomainLiveChannel(
            uuid = source.id,
            name = source.name,
            imagePool = ImagePool(
                large31 = source.logo
            ),
            number = source.number,
            isFavorite = source.isInFavorites,
            isCatchupEnable = source.isCatchupEnabled,
            isPurchased = source.purchased ?: false,
            pastSavedDays = source.epgDaysInPast,
            futureSavedDays = source.epgDaysInFuture,
            streamRatio = mapAspectRatio(source.aspectRatio()),
            channelType = source.channelType.mapChannelType(),
            cover = source.cover,
            preroll = source.preroll,
            marking = source.marking,
            minimalPriceProduct = source.minimalPriceProduct?.let { minimalPriceResponseMapper.mapSingle(it) },
            paymentLabel = source.paymentLabel?.let { paymentLabelResponseMapper.mapSingle(it) } ?: PaymentLabel.DEFAULT,
            isFastForwardEnabled = source.isFastForwardingCatchUpEnabled ?: true,
            isProtected = source.isProtected,
            ageRestriction = source.ageRestriction,
            isDrmRequired = source.isDrmRequired,
            localizedSubtitles = source.localizedSubtitles?.map { LocalizedSubtitle(it.languageCode, it.localizedLanguage) } ?: emptyList(),
            accessInfo = source.accessInfo.toDomain(productTypeMapper),
            catchUpTier = source.tier.toEpgTier()
        )
    }
}
