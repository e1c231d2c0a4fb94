/*
 * Models a video-on-demand asset: it extends Asset with plot, ratings, duration, resume position,
 * audio tracks, trailers and cast. Of its two secondary constructors, the first only forwards to
 * the second, passing empty lists for genres, trailers and castAndCrew. The second passes the
 * shared asset data to Asset, wrapping genres in Genres. It then copies the video-specific values
 * into the mutable properties below. Last, it replaces progress with a percentage worked out from
 * lastLocationSec and durationSec, so any progress argument given to either constructor is
 * overwritten.
 */
package com.ixdezo.android.domain.model.asset.vod

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.Genres
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.PaymentPackagesDto
import com.ixdezo.android.domain.model.asset.Rating
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.asset.VodMetaData
import com.ixdezo.android.domain.model.asset.crew.CrewMember
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.types.DevicePool
import app.imagepool.ImagePool

/**
 * Declared open, so other classes can extend it; each Vod is built through the second constructor,
 * directly or by way of the first.
 */
open class Vod : Asset {
    var plot: String? = null
    var ratings: List<Rating> = emptyList()
    var ageRating: String? = null
    /**
     * A zero duration is not divided by; calcProgress raises the divisor to 1 second.
     */
    var durationSec: Int = 0
    /**
     * Read once, together with durationSec, to set progress at construction; setting it later does
     * not change progress.
     */
    var lastLocationSec: Int = 0
    var vodMetaData: VodMetaData? = null
    var lastAudioTrackId: String? = null
    var audioLocalizations: List<AudioLocalization> = emptyList()
    /**
     * Only the second constructor accepts trailers; the first always leaves this list and
     * castAndCrew empty.
     */
    var trailers: List<Trailer> = emptyList()
    var castAndCrew: List<CrewMember> = emptyList()
    /**
     * Worked out on first read from the inherited genresList, giving an empty list when genresList
     * or its genreList is null; by lazy caches that first value for this instance.
     */
    val genres: List<String> by lazy { genresList?.genreList.orEmpty() }

    /**
     * Takes no genres, trailers or castAndCrew and needs an explicit slug, unlike the second
     * constructor, which defaults slug to an empty string. All arguments are passed by name, so
     * their order here does not have to match the other constructor.
     */
    constructor(
        uuid: String,
        name: String,
        type: AssetType,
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
        notRecommended: Boolean? = false,
        isFavorite: Boolean? = false,
        isFastForwardEnabled: Boolean = true,
        isPurchased: Boolean?,
        isProtected: Boolean = false,
        paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
        minimalPriceProduct: MinimalPriceProduct? = null,
        subscriberTypes: List<SubscriberType> = emptyList(),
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
        localizedSubtitles: List<LocalizedSubtitle>,
        countryOrigin: List<String> = emptyList(),
        slug: String,
        paymentPackageDtos: List<PaymentPackagesDto>,
        introEnd: Int,
        isDrmRequired: Boolean,
        watched: Boolean,
    ) : this(
        uuid = uuid,
        name = name,
        type = type,
        number = number,
        parentAssetName = parentAssetName,
        parentAssetId = parentAssetId,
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
        releaseYear = releaseYear,
        genres = emptyList(),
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
        trailers = emptyList(),
        castAndCrew = emptyList(),
    )

    /**
     * parentAssetId defaults to this asset's own uuid. The first twenty-four arguments to super
     * are positional, so their order must stay in step with Asset's parameter order; swapping two
     * of the same type would compile and quietly bind the wrong values.
     */
    constructor(
        uuid: String,
        name: String,
        type: AssetType,
        number: Int? = 0,
        parentAssetName: String = "",
        parentAssetId: String = uuid,
        providerName: String = "",
        providerLogo: String,
        providerExternalId: String? = null,
        deviceTypePool: DevicePool? = null,
        imagePool: ImagePool? = null,
        isLiked: Boolean? = false,
        likeCount: Int? = 0,
        isDisliked: Boolean? = false,
        dislikeCount: Int? = 0,
        notRecommended: Boolean? = false,
        isFavorite: Boolean? = false,
        isFastForwardEnabled: Boolean = true,
        isPurchased: Boolean?,
        paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
        minimalPriceProduct: MinimalPriceProduct? = null,
        isProtected: Boolean = false,
        subscriberTypes: List<SubscriberType> = emptyList(),
        isDownloadable: Boolean = false,
        progress: Int? = 0,
        releaseYear: Int? = 0,
        genres: List<String> = emptyList(),
        localizedSubtitles: List<LocalizedSubtitle>,
        countryOrigin: List<String> = emptyList(),
        slug: String = "",
        paymentPackageDtos: List<PaymentPackagesDto>,
        introEnd: Int,
        isDrmRequired: Boolean,
        watched: Boolean,
        plot: String? = null,
        ratings: List<Rating> = emptyList(),
        ageRating: String? = null,
        durationSec: Int = 0,
        lastLocationSec: Int = 0,
        vodMetaData: VodMetaData? = null,
        lastAudioTrackId: String? = null,
        audioLocalizations: List<AudioLocalization> = emptyList(),
        trailers: List<Trailer> = emptyList(),
        castAndCrew: List<CrewMember> = emptyList(),
    ) : super(
        uuid,
        parentAssetId,
        name,
        parentAssetName,
        type,
        providerName,
        providerLogo,
        providerExternalId,
        imagePool,
        deviceTypePool,
        number,
        isPurchased,
        isFavorite,
        isLiked,
        isDisliked,
        likeCount,
        dislikeCount,
        notRecommended,
        Genres(genres),
        releaseYear,
        progress,
        paymentLabel,
        minimalPriceProduct,
        isFastForwardEnabled,
        localizedSubtitles = localizedSubtitles,
        countryOrigin = countryOrigin,
        isProtected = isProtected,
        isDownloadable = isDownloadable,
        slug = slug,
        subscriberTypes = subscriberTypes,
        paymentPackageDtos = paymentPackageDtos,
        introEnd = introEnd,
        isDrmRequired = isDrmRequired,
        watched = watched,
    ) {
        // There is no primary constructor, so the property initializers above run after the super
        // call and before this body; these assignments therefore replace those defaults with the
        // arguments.
        this.plot = plot
        this.ratings = ratings
        this.ageRating = ageRating
        this.durationSec = durationSec
        this.lastLocationSec = lastLocationSec
        this.vodMetaData = vodMetaData
        this.lastAudioTrackId = lastAudioTrackId
        this.audioLocalizations = audioLocalizations
        this.trailers = trailers
        this.castAndCrew = castAndCrew

        // This runs after the fields are set and replaces the progress value passed to super. For
        // example, 1800 of 3600 seconds gives 0.5, so 50. A position of 30 with a duration of 0
        // divides by 1, clamps to 1 and gives 100. Both at 0 gives 0, and a negative position
        // clamps to 0.
        this.progress = calcProgress(lastLocationSec, durationSec)
    }

    // Watched share of the duration as a percentage, clamped to 0..100.
    fun calcProgress(lastLocation: Int, duration: Int): Int =
        if (lastLocation == 0 && duration == 0) 0 else ((lastLocation / duration.toFloat().coerceAtLeast(1f)).coerceIn(
            0f,
            1f
        ) * 100).toInt()
}
