/*
 * Models a live channel as an Asset of type LIVE_CHANNEL, with extra playback and schedule fields.
 * The constructor forwards the shared values to Asset and fixes the other base arguments to empty
 * strings or null. It keeps the channel-specific values as its own properties.
 */
package com.ixdezo.android.domain.model.asset.live

import app.imagepool.ImagePool
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.StreamAspectRatio
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.tiers.upsell.EpgTier

/**
 * Watched is always passed as false. Base arguments not taken from parameters are fixed empty
 * strings or null, so callers cannot set them through this constructor.
 */
class LiveChannel(
    uuid: String,
    name: String,
    imagePool: ImagePool? = null,
    number: Int? = null,
    isFavorite: Boolean? = null,
    paymentLabel: PaymentLabel,
    minimalPriceProduct: MinimalPriceProduct? = null,
    subscriberTypes: List<Asset.SubscriberType> = emptyList(),
    posterUrl: String? = null,
    trailerUrl: String? = null,
    isProtected: Boolean = false,
    ageRestriction: String?,
    isDrmRequired: Boolean,
    isCatchupEnable: Boolean = false,
    isFastForwardEnabled: Boolean = true,
    isPurchased: Boolean?,
    currentProgram: String? = null,
    currentProgramFinish: Long? = null,
    pastSavedDays: Int = -1,
    futureSavedDays: Int = -1,
    streamRatio: StreamAspectRatio = StreamAspectRatio.NOT_DEFINED,
    channelType: ChannelType = ChannelType.IP,
    cover: String? = null,
    preroll: String? = null,
    marking: String? = null,
    description: String? = null,
    lastLocation: Int = 0,
    localizedSubtitles: List<LocalizedSubtitle>,
    accessInfo: AssetAccessInfo? = null,
    catchUpTier: EpgTier? = null,
) : Asset(
    uuid,
    "",
    name,
    "",
    Asset.AssetType.LIVE_CHANNEL,
    "",
    "",
    null,
    imagePool,
    null,
    number,
    isPurchased,
    isFavorite,
    posterUrl = posterUrl,
    trailerUrl = trailerUrl,
    isFastForwardEnabled = isFastForwardEnabled,
    paymentLabel = paymentLabel,
    minimalPriceProduct = minimalPriceProduct,
    isProtected = isProtected,
    subscriberTypes = subscriberTypes,
    ageRestriction = ageRestriction,
    isDrmRequired = isDrmRequired,
    localizedSubtitles = localizedSubtitles, watched = false
) {
    // Channel-specific constructor values are copied into mutable properties, so they can be
    // changed on an existing instance without building a new one.
    var isCatchupEnable: Boolean = isCatchupEnable
    var currentProgram: String? = currentProgram
    var currentProgramFinish: Long? = currentProgramFinish
    var pastSavedDays: Int = pastSavedDays
    var futureSavedDays: Int = futureSavedDays
    var streamRatio: StreamAspectRatio = streamRatio
    var channelType: ChannelType = channelType
    var cover: String? = cover
    var preroll: String? = preroll
    var marking: String? = marking
    var description: String? = description
    // Unlike its neighbours, lastLocation is read-only and fixed at construction.
    val lastLocation: Int = lastLocation
    var accessInfo: AssetAccessInfo? = accessInfo
    var catchUpTier: EpgTier? = catchUpTier

    // This is computed on each read, so reassigning channelType later changes the result.
    val isVirtual: Boolean
        get() = channelType == ChannelType.VIRTUAL
}
