/*
 * Describes a catalogue item as one open class whose constructor carries identity, provider,
 * pricing, engagement, track, subtitle and playback fields. Every property is a var, so any holder
 * can change an asset after construction. Only providerName, providerLogo, isPurchased,
 * paymentLabel, isDrmRequired and watched lack defaults and must be passed.
 */
package com.ixdezo.android.domain.model.asset

import app.imagepool.ImagePool
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.types.DevicePool

open class Asset(
    var uuid: String = "",
    var parentAssetId: String = "",
    var name: String = "",
    var parentAssetName: String = "",
    var type: AssetType = AssetType.NONE,
    var providerName: String,
    var providerLogo: String,
    var providerExternalId: String? = null,
    var imagePool: ImagePool? = null,
    var deviceTypePool: DevicePool? = null,
    var number: Int? = null,
    var isPurchased: Boolean?,
    var isFavorite: Boolean? = false,
    @JvmField
    var isLiked: Boolean? = null,
    @JvmField
    var isDisliked: Boolean? = null,
    var likeCount: Int? = null,
    var dislikeCount: Int? = null,
    var notRecommended: Boolean? = null,
    var genresList: Genres? = null,
    var releaseYear: Int? = -1,
    var progress: Int? = 0,
    var paymentLabel: PaymentLabel,
    var minimalPriceProduct: MinimalPriceProduct? = null,
    var isFastForwardEnabled: Boolean = false,
    var localizedAudioTracks: List<String> = emptyList(),
    var localizedSubtitlesLanguages: List<String> = emptyList(),
    var localizedSubtitles: List<LocalizedSubtitle> = emptyList(),
    var countryOrigin: List<String> = emptyList(),
    var posterUrl: String? = null,
    var trailerUrl: String? = null,
    var isProtected: Boolean = false,
    var isDownloadable: Boolean = false,
    var slug: String = "",
    var subscriberTypes: List<SubscriberType> = emptyList(),
    var ageRestriction: String? = null,
    var paymentPackageDtos: List<PaymentPackagesDto> = emptyList(),
    var introEnd: Int = -1,
    var isDrmRequired: Boolean,
    var watched: Boolean
) {
    // Audience categories stored in subscriberTypes, which defaults to an empty list.
    enum class SubscriberType {
        KIDS, ADULT
    }

    // NONE is the type used when the constructor receives none.
    enum class AssetType {
        MOVIE,
        EPISODE,
        SERIES,
        LIVE_CHANNEL,
        TRAILER,
        SPORT_EVENT,
        SHORT_VIDEO,
        NONE
    }
}
