/*
 * Models a series episode as a video-on-demand asset of type EPISODE that also keeps its season
 * number, a display label and a closing-credits start. The primary constructor hands the shared
 * values to Vod and stores these three extras as mutable properties. The secondary constructor
 * takes no genres, trailers or cast, fills them with empty lists and delegates to the primary, so
 * every instance passes through one path into Vod. Unlike Movie, it forwards the episode number
 * and the parent asset name and id, and leaves notRecommended and slug to Vod's defaults.
 */
package com.ixdezo.android.domain.model.asset.series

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
 * Eight Vod arguments after the type are positional, several of them Strings, so changing Vod's
 * parameter order would silently swap values such as providerName and parentAssetName. The
 * episodeLabel default may use seasonNumber because that parameter is declared earlier:
 * seasonNumber 2 and number 5 give "[S02:E05]", and the all-default case gives "[S00:E00]". A null
 * number is printed as "null" by Java's formatter, giving "[S02:Enull]".
 */
class Episode(
    uuid: String,
    name: String,
    providerName: String = "",
    number: Int? = 0,
    parentAssetName: String = "",
    parentAssetId: String = "",
    providerExternalId: String? = null,
    providerLogo: String = "",
    deviceTypePool: DevicePool? = null,
    imagePool: ImagePool? = null,
    isLiked: Boolean? = false,
    likeCount: Int? = 0,
    isDisliked: Boolean? = false,
    dislikeCount: Int? = 0,
    isFavorite: Boolean? = false,
    isFastForwardEnabled: Boolean = true,
    isPurchased: Boolean?,
    isProtected: Boolean = false,
    paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
    minimalPriceProduct: MinimalPriceProduct? = null,
    subscriberTypes: List<Asset.SubscriberType> = emptyList(),
    isDownloadable: Boolean = false,
    plot: String? = null,
    ratings: List<Rating> = emptyList(),
    ageRating: String? = null,
    releaseYear: Int? = 0,
    durationSec: Int = 0,
    lastLocationSec: Int = 0,
    progress: Int? = 0,
    genres: List<String> = emptyList(),
    trailers: List<Trailer> = emptyList(),
    vodMetaData: VodMetaData? = null,
    castAndCrew: List<CrewMember> = emptyList(),
    lastAudioTrackId: String? = null,
    audioLocalizations: List<AudioLocalization> = emptyList(),
    isDrmRequired: Boolean,
    seasonNumber: Int = 0,
    episodeLabel: String = String.format("[S%02d:E%02d]", seasonNumber, number),
    localizedSubtitles: List<LocalizedSubtitle>,
    closingCreditsStart: Int = 0,
    countryOrigin: List<String> = emptyList(),
    paymentPackageDtos: List<PaymentPackagesDto>,
    introEnd: Int,
    watched: Boolean,
) : Vod(
    uuid,
    name,
    Asset.AssetType.EPISODE,
    number,
    parentAssetName,
    parentAssetId,
    providerName,
    providerLogo,
    providerExternalId,
    deviceTypePool,
    imagePool,
    isLiked = isLiked,
    likeCount = likeCount,
    isDisliked = isDisliked,
    dislikeCount = dislikeCount,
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
) {
    // Kept only in Episode, not passed to Vod; reassigning it later does not rebuild episodeLabel,
    // which was fixed at construction.
    var seasonNumber: Int = seasonNumber
    // Holds the caller's text, the formatted tag from the primary constructor's default, or an
    // empty string when built through the secondary constructor without a label.
    var episodeLabel: String = episodeLabel
    // Defaults to 0 through the primary constructor but has no default in the secondary one, so
    // that path must always supply it.
    var closingCreditsStart: Int = closingCreditsStart

    // Its episodeLabel default is an empty string, which it passes explicitly, so the primary
    // constructor's formatted default never runs on this path. A call that gives
    // closingCreditsStart and omits genres, trailers and castAndCrew fits both constructors. Check
    // which one Kotlin resolves before relying on the label.
    @Suppress("LongParameterList")
    constructor(
        uuid: String,
        name: String,
        providerName: String = "",
        number: Int? = 0,
        parentAssetName: String = "",
        parentAssetId: String = "",
        providerExternalId: String? = null,
        providerLogo: String = "",
        deviceTypePool: DevicePool? = null,
        imagePool: ImagePool? = null,
        isLiked: Boolean? = false,
        likeCount: Int? = 0,
        isDisliked: Boolean? = false,
        dislikeCount: Int? = 0,
        isFavorite: Boolean? = false,
        isFastForwardEnabled: Boolean = true,
        isPurchased: Boolean?,
        isProtected: Boolean = false,
        paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
        minimalPriceProduct: MinimalPriceProduct? = null,
        subscriberTypes: List<Asset.SubscriberType> = emptyList(),
        isDownloadable: Boolean = false,
        plot: String? = null,
        ratings: List<Rating> = emptyList(),
        ageRating: String? = null,
        releaseYear: Int? = 0,
        durationSec: Int = 0,
        lastLocationSec: Int = 0,
        progress: Int? = 0,
        vodMetaData: VodMetaData? = null,
        lastAudioTrackId: String? = null,
        audioLocalizations: List<AudioLocalization> = emptyList(),
        seasonNumber: Int = 0,
        localizedSubtitles: List<LocalizedSubtitle>,
        episodeLabel: String = "",
        closingCreditsStart: Int,
        countryOrigin: List<String> = emptyList(),
        paymentPackageDtos: List<PaymentPackagesDto>,
        introEnd: Int,
        isDrmRequired: Boolean,
        watched: Boolean
    ) : this(
        uuid = uuid,
        name = name,
        providerName = providerName,
        number = number,
        parentAssetName = parentAssetName,
        parentAssetId = parentAssetId,
        providerExternalId = providerExternalId,
        providerLogo = providerLogo,
        deviceTypePool = deviceTypePool,
        imagePool = imagePool,
        isLiked = isLiked,
        likeCount = likeCount,
        isDisliked = isDisliked,
        dislikeCount = dislikeCount,
        isFavorite = isFavorite,
        isFastForwardEnabled = isFastForwardEnabled,
        isPurchased = isPurchased,
        isProtected = isProtected,
        subscriberTypes = subscriberTypes,
        minimalPriceProduct = minimalPriceProduct,
        paymentLabel = paymentLabel,
        isDownloadable = isDownloadable,
        progress = progress,
        localizedSubtitles = localizedSubtitles,
        countryOrigin = countryOrigin,
        paymentPackageDtos = paymentPackageDtos,
        introEnd = introEnd,
        isDrmRequired = isDrmRequired,
        watched = watched,
        plot = plot,
        ratings = ratings,
        ageRating = ageRating,
        releaseYear = releaseYear,
        durationSec = durationSec,
        lastLocationSec = lastLocationSec,
        genres = emptyList(),
        trailers = emptyList(),
        vodMetaData = vodMetaData,
        castAndCrew = emptyList(),
        lastAudioTrackId = lastAudioTrackId,
        audioLocalizations = audioLocalizations,
        seasonNumber = seasonNumber,
        episodeLabel = episodeLabel,
        closingCreditsStart = closingCreditsStart
    )
}
