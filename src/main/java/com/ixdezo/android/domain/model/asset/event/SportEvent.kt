/*
 * Defines a sport event as an Asset whose type is fixed to SPORT_EVENT, with added fields for
 * schedule, participants, broadcast state and playback. Plain constructor parameters go only to
 * the Asset constructor. Parameters declared with var or val become properties of SportEvent
 * itself. Several of those properties have types that other classes in this package turn into
 * strings: AssetAccessInfo, EventBroadcastState, EventEpgProgramInfo, a Participant list and
 * PlayOptions.
 */
package com.ixdezo.android.domain.model.asset.event

import app.imagepool.ImagePool
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.PaymentPackagesDto
import com.ixdezo.android.domain.model.asset.PlayOptions
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import com.ixdezo.android.domain.model.types.DevicePool

/**
 * Several parameters have no default and must be supplied: isPurchased, isDrmRequired,
 * paymentPackageDtos, watched, imageUrl, both airing timestamps, broadcastState, durationSec and
 * accessInfo, though accessInfo may be null. providerLogo is always passed to Asset as an empty
 * string. Nothing here checks that the start timestamp comes before the end timestamp.
 */
class SportEvent(
    uuid: String,
    name: String,
    providerName: String,
    providerExternalId: String? = null,
    deviceTypePool: DevicePool? = null,
    imagePool: ImagePool? = null,
    isLiked: Boolean? = false,
    likeCount: Int? = 0,
    isDisliked: Boolean? = false,
    dislikeCount: Int? = 0,
    notRecommended: Boolean? = false,
    isFavorite: Boolean? = false,
    isPurchased: Boolean?,
    isProtected: Boolean = false,
    paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
    minimalPriceProduct: MinimalPriceProduct? = null,
    subscriberTypes: List<Asset.SubscriberType> = emptyList(),
    isDrmRequired: Boolean,
    paymentPackageDtos: List<PaymentPackagesDto>,
    watched: Boolean,
    var imageUrl: String,
    var description: String? = null,
    var shortDescription: String? = null,
    var eventAiringTimestamp: Long,
    var eventAiringEndTimestamp: Long,
    var eventLocation: String? = null,
    var countries: List<String> = emptyList(),
    var participants: List<Participant> = emptyList(),
    var relatedEpgProgramInfo: EventEpgProgramInfo? = null,
    var broadcastState: EventBroadcastState,
    val playOption: PlayOptions = PlayOptions.UNKNOWN,
    val durationSec: Int,
    var lastLocationSec: Int = 0,
    var lastAudioTrackId: String? = null,
    var audioLocalizations: List<AudioLocalization> = emptyList(),
    var ageRating: String? = null,
    slug: String = "",
    var accessInfo: AssetAccessInfo?
) : Asset(
    uuid = uuid,
    name = name,
    type = Asset.AssetType.SPORT_EVENT,
    providerName = providerName,
    providerLogo = "",
    providerExternalId = providerExternalId,
    imagePool = imagePool,
    deviceTypePool = deviceTypePool,
    isPurchased = isPurchased,
    isFavorite = isFavorite,
    isLiked = isLiked,
    isDisliked = isDisliked,
    likeCount = likeCount,
    dislikeCount = dislikeCount,
    notRecommended = notRecommended,
    paymentLabel = paymentLabel,
    minimalPriceProduct = minimalPriceProduct,
    isProtected = isProtected,
    slug = slug,
    subscriberTypes = subscriberTypes,
    paymentPackageDtos = paymentPackageDtos,
    isDrmRequired = isDrmRequired,
    watched = watched
)
