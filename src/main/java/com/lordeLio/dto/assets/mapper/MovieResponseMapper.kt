/*
 * Builds the domain Movie from a network Movie record. Nested parts such as ratings, crew,
 * trailers, images, provider logo, audio tracks and metadata are delegated to the injected
 * mappers. Playback progress and device types are derived locally. Absent optional values are
 * replaced with empty collections, false or -1, so the domain object has no nulls in those fields.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.Movie
import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.types.DevicePool
import com.ixdezo.android.domain.model.types.DeviceType
import mapper.Mappers as AppHelpers
import mapper.SingleMapper
import mapper.mapList

class MovieResponseMapper(
    private val subscriberTypeMapper: SubscriberTypeMapper,
    private val minimalPriceResponseMapper: MinimalPriceResponseMapper,
    private val paymentLabelResponseMapper: PaymentLabelResponseMapper,
    private val crewMemberMapper: CrewMemberMapper,
    private val ratingResponseMapper: RatingResponseMapper,
    private val ageRatingResponseMapper: ParentalRatingResponseMapper,
    private val trailerResponseMapper: TrailerResponseMapper,
    private val imagePoolMapper: ImagePoolMapper,
    private val providerMapper: ProviderMapper,
    private val audioTrackResponseMapper: AudioTrackResponseMapper,
    private val vodMetaDataResponseMapper: VodMetaDataResponseMapper
) : SingleMapper<Movie, com.ixdezo.android.domain.model.asset.movie.Movie> {
    override fun mapSingle(source: Movie): com.ixdezo.android.domain.model.asset.movie.Movie {
        // Defaults applied here: introEnd becomes -1 when absent, and notRecommended becomes
        // false. Null audio localizations are filtered out, and null subtitle or device lists
        // become empty. progress is computed from the same lastLocation and duration that are
        // stored as seconds.
        return com.ixdezo.android.domain.model.asset.movie.Movie(
            uuid = source.id,
            name = source.name,
            providerName = source.providerName.orEmpty(),
            providerExternalId = source.providerExternalId,
            providerLogo = providerMapper.mapToLogo(source.isPopular, source.channelLogoUrl),
            plot = source.plot,
            isPurchased = source.isPurchased,
            isProtected = source.isProtected,
            imagePool = imagePoolMapper.mapToImagePool(source),
            deviceTypePool = DevicePool(source.allowedDevices?.map { deviceType ->
                runCatching {
                    // Each entry is kept: a null entry (via !!) or a name matching no DeviceType
                    // constant becomes DeviceType.Unknown. As a result, the pool has as many
                    // entries as allowedDevices.
                    DeviceType.valueOf(deviceType!!)
                }.getOrDefault(DeviceType.Unknown)
            }.orEmpty()),
            isFavorite = source.isInWatchlist,
            isLiked = source.isLiked,
            isDisliked = source.isDisliked,
            likeCount = source.likesCount,
            dislikeCount = source.dislikeCount,
            notRecommended = source.notRecommended() ?: false,
            ratings = ratingResponseMapper.mapList(source.ratings),
            ageRating = ageRatingResponseMapper.mapSingle(source.parentalRating),
            releaseYear = source.releaseYear,
            genres = source.genres,
            trailers = trailerResponseMapper.mapSingle(source),
            castAndCrew = crewMemberMapper.mapList(source.crew),
            paymentLabel = paymentLabelResponseMapper.mapSingle(source.paymentLabel),
            minimalPriceProduct = source.minimalPriceProduct?.let { minimalPriceResponseMapper.mapSingle(it) },
            subscriberTypes = subscriberTypeMapper.mapList(source.subscriberTypes),
            isDownloadable = source.isDownloadable,
            durationSec = source.duration,
            lastLocationSec = source.lastLocation,
            progress = calcProgress(source.lastLocation, source.duration),
            vodMetaData = vodMetaDataResponseMapper.mapSingle(source.vodMetaData),
            lastAudioTrackId = source.audioTrackLanguageCode,
            audioLocalizations = audioTrackResponseMapper.mapList(source.mediaSourceAudioTrackLanguages).orEmpty().filterNotNull(),
            localizedSubtitles = source.localizedSubtitles?.map { lang ->
                LocalizedSubtitle(
                    languageCode = lang.languageCode,
                    localizedLanguage = lang.localizedLanguage
                )
            }.orEmpty(),
            countryOrigin = source.countryOrigin.orEmpty(),
            slug = source.slug,
            paymentPackageDtos = source.assetPaymentPackages.orEmpty().map { it!!.toDomain() },
            introEnd = source.introEnd ?: -1,
            isDrmRequired = source.isDrmRequired,
            watched = source.isWatched
        )
    }

    /**
     * Delegates to the shared helper, which runs mapSingle on each element.
     */
    fun mapList(list: List<Movie>): List<com.ixdezo.android.domain.model.asset.movie.Movie> =
        AppHelpers.mapList(this, list)

    // Watched share of the duration in percent, clamped to 0..100.
    private fun calcProgress(lastLocation: Int, duration: Int): Int {
        // A zero position with a zero duration returns 0 directly instead of going through the
        // division.
        if (lastLocation == 0 && duration == 0) return 0
        // The divisor is max(1, duration), so a zero duration never divides by zero. For example,
        // 300 of 1200 gives 0.25, which becomes 25. With a duration of 0, a position of 50 gives
        // 50, which clamps to 1 and yields 100. A negative position clamps to 0.
        return ((lastLocation / 1f.coerceAtLeast(duration.toFloat())).coerceAtMost(1f).coerceAtLeast(0f) * 100).toInt()
    }
}
