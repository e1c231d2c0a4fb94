/*
 * Converts asset, audio-track and product transfer objects into domain model types, and sorts
 * platform names by a fixed order. Each mapper is a standalone extension function with no shared
 * state.
 */
package app.asset2

import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.Product
import com.lordeLio.dto.play.AudioTrackMediaSource
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.AssetAccessInfoProduct
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import tv.oneplusone.core.model.purchase.ProductType

/**
 * This order is the sort key for sortedByPlatform. A name not in the list gets index -1 and sorts
 * ahead of every listed one, e.g. ["iOS", "Linux", "Web"] becomes ["Linux", "Web", "iOS"].
 */
val SUPPORTED_PLATFORMS = listOf(
    "Android", "Android TV", "Apple TV", "Web", "iOS", "Smart TV"
)

// Orders the entries by their position in SUPPORTED_PLATFORMS
fun List<String>.sortedByPlatform(): ImmutableList<String> =
    sortedWith(compareBy { SUPPORTED_PLATFORMS.indexOf(it) }).toImmutableList()

fun AssetType.toAssetType(): Asset.AssetType = when (this) {
    AssetType.Movie -> Asset.AssetType.MOVIE
    AssetType.LiveChannel -> Asset.AssetType.LIVE_CHANNEL
    // Shows and episodes both map to EPISODE; the YouTube case below maps to MOVIE, and Crew and
    // Unknown map to NONE.
    AssetType.TvShow, AssetType.TvEpisode -> Asset.AssetType.EPISODE
    AssetType.Trailer -> Asset.AssetType.TRAILER
    AssetType.SportEvent -> Asset.AssetType.SPORT_EVENT
    AssetType.YouTubeAsset -> Asset.AssetType.MOVIE
    AssetType.Crew -> Asset.AssetType.NONE
    AssetType.Unknown -> Asset.AssetType.NONE
}

/**
 * A null list gives an empty list, and a null code or language name becomes an empty string.
 */
fun List<AudioTrackMediaSource>?.toAudioLocalizations(): List<AudioLocalization> =
    this?.map { AudioLocalization(it.langCode.orEmpty(), it.localizedLanguage.orEmpty()) }.orEmpty()

fun Product?.toAccessInfoProduct(): AssetAccessInfoProduct {
    // A missing product yields an access info built entirely from its defaults.
    if (this == null) return AssetAccessInfoProduct()
    // An unrecognised productType makes valueOf throw, and runCatching turns that into SVOD.
    // toProductType in PurchaseStateResolver falls back to FREE instead.
    return AssetAccessInfoProduct(
        price?.let { com.ixdezo.android.domain.model.menu.service.Price(it.amount.toInt(), it.currency) },
        productId,
        runCatching { ProductType.valueOf(productType) }.getOrDefault(ProductType.SVOD),
        isUpaProduct,
        timeLeft
    )
}
