/*
 * Builds a movie-typed video-on-demand asset. The class adds no state or behaviour of its own: its
 * constructor forwards every argument it receives to Vod and fixes the asset type to MOVIE.
 * Whatever a caller leaves out falls back to the defaults in the parameter list, so those defaults
 * decide what a freshly mapped movie looks like.
 */
package com.ixdezo.android.domain.model.asset.movie

import app.imagepool.ImagePool
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.PaymentPackagesDto
import com.ixdezo.android.domain.model.asset.Rating
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.asset.VodMetaData
import com.ixdezo.android.domain.model.asset.crew.CrewMember
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.asset.vod.Vod
import com.ixdezo.android.domain.model.types.DevicePool

/**
 * The first three Vod arguments are positional and all others go by name, so reordering this list
 * cannot shift values. Unlike Episode, no number, parentAssetName or parentAssetId is passed, so
 * Vod's own defaults apply to them, while notRecommended and slug are forwarded here but not by
 * Episode. Callers must write out uuid, name, providerLogo, deviceTypePool, isPurchased,
 * localizedSubtitles, paymentPackageDtos, introEnd, isDrmRequired and watched; deviceTypePool and
 * isPurchased are nullable yet have no default, so even a null must be given explicitly.
 */
class Movie(
    uuid: String,
    name: String,
    providerName: String = "",
    providerExternalId: String? = null,
    providerLogo: String,
    deviceTypePool: DevicePool?,
    imagePool: ImagePool? = null,
    isLiked: Boolean = false,
    likeCount: Int = 0,
    isDisliked: Boolean = false,
    dislikeCount: Int = 0,
    notRecommended: Boolean = false,
    isFavorite: Boolean = false,
    isFastForwardEnabled: Boolean = true,
    isProtected: Boolean = false,
    isPurchased: Boolean?,
    paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
    minimalPriceProduct: MinimalPriceProduct? = null,
    subscriberTypes: List<Asset.SubscriberType> = emptyList(),
    isDownloadable: Boolean = false,
    plot: String? = null,
    ratings: List<Rating> = emptyList(),
    ageRating: String? = null,
    releaseYear: Int = 0,
    durationSec: Int = 0,
    lastLocationSec: Int = 0,
    progress: Int = 0,
    genres: List<String> = emptyList(),
    trailers: List<Trailer> = emptyList(),
    vodMetaData: VodMetaData? = null,
    castAndCrew: List<CrewMember> = emptyList(),
    lastAudioTrackId: String? = null,
    audioLocalizations: List<AudioLocalization> = emptyList(),
    localizedSubtitles: List<LocalizedSubtitle>,
    countryOrigin: List<String> = emptyList(),
    slug: String = "",
    paymentPackageDtos: List<PaymentPackagesDto>,
    introEnd: Int,
    isDrmRequired: Boolean,
    watched: Boolean
) : Vod(
    uuid,
    name,
    Asset.AssetType.MOVIE,
    providerName = providerName,
    providerLogo = providerLogo,
    providerExternalId = providerExternalId,
    deviceTypePool = deviceTypePool,
    imagePool = imagePool,
    isLiked = isLiked,
    likeCount = likeCount,
    isDisliked = isDisliked,
    dislikeCount = dislikeCount,
    notRecommended = notRecommended,
    isFavorite = isFavorite,
    isFastForwardEnabled = isFastForwardEnabled,
    isPurchased = isPurchased,
    paymentLabel = paymentLabel,
    minimalPriceProduct = minimalPriceProduct,
    isProtected = isProtected,
    subscriberTypes = subscriberTypes,
    isDownloadable = isDownloadable,
    progress = progress,
    watched = watched,
    releaseYear = releaseYear,
    genres = genres,
    localizedSubtitles = localizedSubtitles,
    countryOrigin = countryOrigin,
    slug = slug,
    paymentPackageDtos = paymentPackageDtos,
    introEnd = introEnd,
    isDrmRequired = isDrmRequired,
    plot = plot,
    ratings = ratings,
    ageRating = ageRating,
    durationSec = durationSec,
    lastLocationSec = lastLocationSec,
    vodMetaData = vodMetaData,
    lastAudioTrackId = lastAudioTrackId,
    audioLocalizations = audioLocalizations,
    trailers = trailers,
    castAndCrew = castAndCrew,
)
