package com.lordeLio.dto.assets.mapper

import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.ixdezo.android.domain.model.asset.series.Episode
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.types.DevicePool
import com.ixdezo.android.domain.model.types.DeviceType
import com.lordeLio.dto.assets.TvEpisode
import mapper.Mappers
import mapper.SingleMapper

/**
 * Builds a domain episode from the response; the show's id and name become the parent asset.
 */
class EpisodeResponseMapper(
    private val minimalPriceResponseMapper: MinimalPriceResponseMapper,
    private val paymentLabelResponseMapper: PaymentLabelResponseMapper,
    private val imagePoolMapper: ImagePoolMapper,
) : SingleMapper<TvEpisode, Episode> {

    /**
     * Each allowed device name is matched to DeviceType by exact constant name. A name that is no
     * constant makes valueOf throw inside runCatching and becomes Unknown. A null name fails its
     * !! inside runCatching too, so it also becomes Unknown. In the payment packages, a null list
     * gives an empty list, but a null element throws NullPointerException. A null minimal price
     * stays null.
     */
    override fun mapSingle(source: TvEpisode): Episode =
        Episode(
            uuid = source.id,
            name = source.name,
            providerName = source.providerName.orEmpty(),
            number = source.episodeNumber,
            parentAssetName = source.tvShowName.orEmpty(),
            parentAssetId = source.tvShowId.orEmpty(),
            providerExternalId = source.providerExternalId,
            deviceTypePool = DevicePool(source.allowedDevices?.map { deviceType ->
                runCatching { DeviceType.valueOf(deviceType!!) }.getOrDefault(DeviceType.Unknown)
            }.orEmpty()),
            imagePool = imagePoolMapper.mapToImagePool(source),
            isLiked = source.isLiked,
            likeCount = source.likesCount,
            isDisliked = source.isDisliked,
            dislikeCount = source.dislikeCount,
            isFavorite = source.isInWatchlist,
            isPurchased = source.isPurchased,
            isProtected = source.isProtected,
            paymentLabel = paymentLabelResponseMapper.mapSingle(source.paymentLabel),
            minimalPriceProduct = source.minimalPriceProduct?.let { minimalPriceResponseMapper.mapSingle(it) },
            isDownloadable = source.isDownloadable,
            plot = source.plot,
            releaseYear = source.releaseYear,
            durationSec = source.duration,
            lastLocationSec = source.lastLocation,
            genres = source.genres,
            lastAudioTrackId = source.audioTrackLanguageCode,
            isDrmRequired = source.isDrmRequired,
            seasonNumber = source.seasonNumber,
            localizedSubtitles = source.localizedSubtitles?.map { lang ->
                LocalizedSubtitle(languageCode = lang.languageCode, localizedLanguage = lang.localizedLanguage)
            }.orEmpty(),
            countryOrigin = source.countryOrigin.orEmpty(),
            paymentPackageDtos = source.assetPaymentPackages.orEmpty().map { it!!.toDomain() },
            introEnd = source.introEnd ?: -1,
            watched = source.isWatched,
        )

    /**
     * Passes this mapper and the possibly null list to Mappers.mapList.
     */
    fun mapList(list: List<TvEpisode>?): List<Episode> = Mappers.mapList(this, list)
}
