/*
 * Models a series as a Vod whose asset type is fixed to SERIES. Almost every constructor value is
 * forwarded to the Vod superclass. Series adds its own last-viewed record, a season list and a
 * mutable closing-credits start. Its init block then overwrites the inherited progress using the
 * last viewed episode's location and duration, replacing whatever value the Vod constructor left.
 */
package com.ixdezo.android.domain.model.asset.series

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
import app.imagepool.ImagePool

/**
 * Callers must always supply isPurchased, localizedSubtitles, paymentPackageDtos, introEnd,
 * isDrmRequired and watched, since they have no defaults. The first 24 Vod arguments are passed by
 * position in an order that differs from this constructor's own. For example, providerLogo goes
 * before providerExternalId, and isFastForwardEnabled comes after isFavorite. Editing either list
 * can therefore move a value into a neighbouring parameter of compatible type.
 */
class Series(
    uuid: String,
    name: String,
    providerName: String,
    providerExternalId: String? = null,
    providerLogo: String = "",
    deviceTypePool: DevicePool? = null,
    isFastForwardEnabled: Boolean = true,
    imagePool: ImagePool? = null,
    isLiked: Boolean = false,
    likeCount: Int = 0,
    isDisliked: Boolean = false,
    dislikeCount: Int = 0,
    notRecommended: Boolean = false,
    isFavorite: Boolean = false,
    isPurchased: Boolean?,
    isProtected: Boolean = false,
    paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
    minimalPriceProduct: MinimalPriceProduct? = null,
    subscriberTypes: List<Asset.SubscriberType> = emptyList(),
    isDownloadable: Boolean = false,
    plot: String? = null,
    ratings: List<Rating> = emptyList(),
    ageRating: String? = null,
    releaseYear: Int = 0,
    genres: List<String> = emptyList(),
    trailers: List<Trailer> = emptyList(),
    castAndCrew: List<CrewMember> = emptyList(),
    lastAudioTrackId: String? = null,
    audioLocalizations: List<AudioLocalization> = emptyList(),
    lastLocationSec: Int = 0,
    durationSec: Int = 0,
    vodMetaData: VodMetaData? = null,
    val lastViewed: LastViewed? = null,
    val seasons: List<Season> = emptyList(),
    var closingCreditsStart: Int = 0,
    localizedSubtitles: List<LocalizedSubtitle>,
    countryOrigin: List<String> = emptyList(),
    slug: String = "",
    paymentPackageDtos: List<PaymentPackagesDto>,
    introEnd: Int,
    isDrmRequired: Boolean,
    watched: Boolean
): Vod(
    uuid,
    name,
    Asset.AssetType.SERIES,
    null,
    "",
    "",
    providerName,
    providerLogo,
    providerExternalId,
    deviceTypePool,
    imagePool,
    isLiked,
    likeCount,
    isDisliked,
    dislikeCount,
    notRecommended,
    isFavorite,
    isFastForwardEnabled,
    isPurchased,
    paymentLabel,
    minimalPriceProduct,
    isProtected,
    subscriberTypes,
    isDownloadable,
    releaseYear = releaseYear,
    genres = genres,
    localizedSubtitles = localizedSubtitles,
    countryOrigin = countryOrigin,
    slug = slug,
    paymentPackageDtos = paymentPackageDtos,
    introEnd = introEnd,
    isDrmRequired = isDrmRequired,
    watched = watched,
    plot = plot,
    ratings = ratings,
    ageRating = ageRating,
    durationSec = durationSec,
    lastLocationSec = lastLocationSec,
    vodMetaData = vodMetaData,
    lastAudioTrackId = lastAudioTrackId,
    audioLocalizations = audioLocalizations,
    trailers = trailers,
    castAndCrew = castAndCrew
) {
    // This runs after the Vod constructor, so the assignment wins over any progress set there. A
    // null lastViewed, or a null value inside it, falls back to 0 through the elvis operator. With
    // no record at all, the call becomes calcProgress(0, 0).
    init {
        // Progress of a series follows the last viewed episode
        progress = calcProgress(lastViewed?.lastLocation ?: 0, lastViewed?.episodeDuration ?: 0)
    }
}
