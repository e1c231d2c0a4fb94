/*
 * Builds a domain Series from a TvShow response by passing each nested part to an injected mapper
 * and filling defaults where optional fields are absent. The provider label and image pool are
 * computed first, outside the run block; every other field is read from the TvShow inside
 * source.run. Nullable lists become empty lists, and device names that match no DeviceType fall
 * back to Unknown.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.TvShow
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import com.ixdezo.android.domain.model.asset.series.LastViewed
import com.ixdezo.android.domain.model.asset.series.Season
import com.ixdezo.android.domain.model.asset.series.Series
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.types.DevicePool
import com.ixdezo.android.domain.model.types.DeviceType
import mapper.SingleMapper
import mapper.mapList
import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper

/**
 * Keeps no state besides the injected mappers, so one instance can map any number of shows.
 */
class SeriesResponseMapper(
    private val subscriberTypeMapper: SubscriberTypeMapper,
    private val minimalPriceResponseMapper: MinimalPriceResponseMapper,
    private val paymentLabelResponseMapper: PaymentLabelResponseMapper,
    private val providerMapper: ProviderMapper,
    private val crewMemberMapper: CrewMemberMapper,
    private val ratingResponseMapper: RatingResponseMapper,
    private val ageRatingResponseMapper: ParentalRatingResponseMapper,
    private val trailerResponseMapper: TrailerResponseMapper,
    private val imagePoolMapper: ImagePoolMapper,
) : SingleMapper<TvShow, Series> {
    override fun mapSingle(source: TvShow): Series {
        // A popular show gets the label "epg" whatever its providerName; any other show uses
        // providerName, or empty when it is null.
        val provider = providerMapper.mapToProvider(source.isPopular, source.providerName)
        val imagePool = imagePoolMapper.mapToImagePool(source)

        return source.run {
            // A missing introEnd becomes -1. lastViewed is built only when the last-viewed record
            // has an assetId; in that case seasonNumber and lastLocation must be non-null or the
            // !! throws, while a missing episodeNumber becomes -1 and a missing episodeDuration
            // becomes 0. Each audio track string fills both fields of its AudioLocalization.
            Series(
                uuid = id,
                name = name,
                providerName = provider,
                providerExternalId = source.providerExternalId,
                imagePool = imagePool,
                isLiked = source.isLiked,
                likeCount = source.likesCount,
                isDisliked = source.isDisliked,
                dislikeCount = source.dislikeCount,
                notRecommended = source.notRecommended() ?: false,
                isFavorite = source.isInWatchlist,
                isPurchased = source.isPurchased,
                paymentLabel = paymentLabelResponseMapper.mapSingle(source.paymentLabel),
                subscriberTypes = subscriberTypeMapper.mapList(source.subscriberTypes),
                isDownloadable = source.isDownloadable,
                plot = plot,
                ratings = ratingResponseMapper.mapList(ratings),
                ageRating = ageRatingResponseMapper.mapSingle(parentalRating),
                releaseYear = releaseYear,
                genres = genres,
                trailers = trailerResponseMapper.mapSingle(this),
                castAndCrew = crewMemberMapper.mapList(crew),
                audioLocalizations = localizedAudioTracks?.map { AudioLocalization(it, it) }.orEmpty(),
                localizedSubtitles = localizedSubtitles?.map {
                    LocalizedSubtitle(it.languageCode, it.localizedLanguage)
                }.orEmpty(),
                countryOrigin = countryOrigin ?: emptyList(),
                isProtected = isProtected,
                slug = slug,
                minimalPriceProduct = minimalPriceProduct?.let { minimalPriceResponseMapper.mapSingle(it) },
                paymentPackageDtos = assetPaymentPackages.orEmpty().map { it.toDomain() },
                introEnd = introEnd ?: -1,
                seasons = seasons.map { Season(it.number) },
                lastViewed = lastViewed?.assetId?.let { LastViewed(it, lastViewed.seasonNumber!!, lastViewed.lastLocation!!, lastViewed.episodeNumber ?: -1, lastViewed.episodeDuration ?: 0) },
                isDrmRequired = isDrmRequired,
                watched = isWatched,
                deviceTypePool = DevicePool(
                    devicePool =
                        allowedDevices?.map {
                            // valueOf needs the exact name of an enum constant; any string that
                            // names no constant throws, and the catch maps it to Unknown so one
                            // bad entry cannot fail the whole series.
                            try { DeviceType.valueOf(it) } catch (e: Throwable) { DeviceType.Unknown }
                        }.orEmpty()
                ),
            )
        }
    }
}
