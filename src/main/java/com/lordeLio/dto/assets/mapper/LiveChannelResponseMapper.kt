/*
 * Converts network live-channel records into the domain LiveChannel model, one at a time through
 * mapSingle or as a list through mapList. Payment label, minimal price and access info are handed
 * to the injected mappers. Aspect ratio and channel type are resolved by local helpers. Values
 * that are absent or unrecognised get defaults instead of failing the whole channel.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.LiveChannel
import com.lordeLio.dto.assets.LiveChannelType
import com.lordeLio.dto.purchase.mapper.ProductTypeMapper
import com.ixdezo.android.domain.model.asset.StreamAspectRatio
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import mapper.Mappers as AppHelpers
import mapper.SingleMapper
import app.imagepool.ImagePool

class LiveChannelResponseMapper(
    private val minimalPriceResponseMapper: MinimalPriceResponseMapper,
    private val paymentLabelResponseMapper: PaymentLabelResponseMapper,
    private val productTypeMapper: ProductTypeMapper
) : SingleMapper<LiveChannel, com.ixdezo.android.domain.model.asset.live.LiveChannel> {
    /**
     * Some domain fields get fixed values here: currentProgram is always null and lastLocation
     * always 0. isPurchased becomes false and isFastForwardEnabled becomes true when the source
     * leaves them null.
     */
    override fun mapSingle(source: LiveChannel): com.ixdezo.android.domain.model.asset.live.LiveChannel =
        com.ixdezo.android.domain.model.asset.live.LiveChannel(
            uuid = source.id,
            name = source.name,
            imagePool = ImagePool(large31 = source.logo),
            number = source.number,
            isFavorite = source.isInFavorites,
            paymentLabel = source.paymentLabel?.let { paymentLabelResponseMapper.mapSingle(it) }
                ?: com.ixdezo.android.domain.model.asset.PaymentLabel.DEFAULT,
            minimalPriceProduct = source.minimalPriceProduct?.let { minimalPriceResponseMapper.mapSingle(it) },
            trailerUrl = source.trailerUrl,
            posterUrl = source.posterUrl,
            localizedSubtitles = source.localizedSubtitles?.map {
                LocalizedSubtitle(it.languageCode, it.localizedLanguage)
            }.orEmpty(),
            isProtected = source.isProtected,
            ageRestriction = source.ageRestriction,
            isDrmRequired = source.isDrmRequired,
            isCatchupEnable = source.isCatchupEnabled,
            isPurchased = source.isPurchased ?: false,
            pastSavedDays = source.epgDaysInPast,
            futureSavedDays = source.epgDaysInFuture,
            streamRatio = mapAspectRatio(source.aspectRatio()),
            channelType = mapChannelType(source.channelType),
            cover = source.cover,
            preroll = source.preroll,
            marking = source.marking,
            currentProgram = null,
            lastLocation = 0,
            isFastForwardEnabled = source.isFastForwardingCatchUpEnabled ?: true,
            accessInfo = source.accessInfo.toDomain(productTypeMapper),
            catchUpTier = source.tier.toEpgTier()
        )

    fun mapList(list: List<LiveChannel>): List<com.ixdezo.android.domain.model.asset.live.LiveChannel> =
        AppHelpers.mapList(this, list)

    // Missing or unknown values fall back to NOT_DEFINED.
    private fun mapAspectRatio(aspectRatioRaw: String?) = runCatching {
        // valueOf needs an exact, case-sensitive constant name. A null input makes !! throw, so
        // both cases end up in the getOrDefault branch.
        StreamAspectRatio.valueOf(aspectRatioRaw!!)
    }.getOrDefault(StreamAspectRatio.NOT_DEFINED)
}

/**
 * Only Virtual gets its own domain value; every other LiveChannelType, including any added later,
 * maps to IP.
 */
fun mapChannelType(type: LiveChannelType): ChannelType = when (type) {
    LiveChannelType.Virtual -> ChannelType.VIRTUAL
    else -> ChannelType.IP
}
