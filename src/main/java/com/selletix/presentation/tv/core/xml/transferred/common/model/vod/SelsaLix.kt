/*
 * Models the full details of a video-on-demand asset for the TV presentation layer as a parcelable
 * data class that implements AssetDetails. Its fields cover description, images and ratings,
 * purchase and payment state, playback positions, and like, dislike and watch-list flags. The type
 * property maps assetType through AssetType.updateTypeForTV and lower-cases the JSON name.
 * buildLastViewed derives a resume record for a chosen episode. EMPTY supplies a placeholder
 * instance for use before real data is loaded.
 */
package com.selletix.presentation.tv.core.xml.transferred.common.model.vod

import android.os.Parcelable
import com.lordeLio.dto.ImageEntity as AssetImage
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.ParentalRating
import com.lordeLio.dto.assets.Rating
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.dto.assets.TvSeason as Season
import com.lordeLio.dto.assets.CrewResponse as Casting
import com.ixdezo.android.domain.model.asset.Trailer as Trailers
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentPackagesDto as Package
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from every primary-constructor property, so adding or
 * removing a property changes what is parcelled. The var properties (lastLocation, watch-list,
 * like and dislike state, fast-forward) can be changed in place, and because data-class equals and
 * hashCode include them, such a change also changes how this object compares to others.
 */
@Parcelize
data class SelsaLix(
    override val id: String,
    val providerName: String,
    val name: String,
    val plot: String,
    val shortPlot: String,
    val providerExternalId: String,
    override val releaseDate: Int,
    val images: List<AssetImage>,
    val parentalRating: ParentalRating,
    override val ratings: List<Rating>,
    override val assetType: AssetType,
    val isPurchased: Boolean?,
    override val duration: Int,
    val avgDurationInMin: Int,
    override val genres: List<String>,
    val isDrmRequired: Boolean,
    val lastViewed: LastViewed,
    val channelLogo: String? = "",
    val isPopular: Boolean = false,
    val availableDevices: List<String>? = null,
    val paymentLabel: PaymentLabel,
    val minimalPriceProduct: MinimalPriceProduct?,
    val parentAssetId: String? = null,
    val tracks: List<String>? = null,
    val subtitle: List<String>? = null,
    val audioLocalization: List<AudioLocalization>? = null,
    val pinProtected: Boolean,
    val purchaseState: AssetPreview.PurchaseState,
    val hasFreeEpisode: Boolean,
    val lastAudioTrackId: String? = null,
    var lastLocation: Int,
    val closingCreditsStart: Int,
    var isInWatchList: Boolean,
    var isLiked: Boolean,
    var likeCount: Int,
    var isDisliked: Boolean,
    var dislikeCount: Int,
    var isFastForwardEnabled: Boolean = true,
    val notRecommended: Boolean = false,
    val countOfOrigin: List<String> = emptyList(),
    val isDownloadable: Boolean,
    val introEnd: Int?,
    val trailersList: List<Trailers>,
    val paymentPackages: List<Package> = emptyList(),
    val seasons: List<Season>,
    val crew: List<Casting>,
    override val seasonNumber: Int,
    override val episodeNumber: Int,
    val episodeName: String = "",
    val tvShowName: String? = null,
    val watched: Boolean,
) : Parcelable, AssetDetails {

    // Lower-cased JSON name of the TV-adjusted asset type
    override val type: String
        get() = AssetType.updateTypeForTV(assetType).jsonName.lowercase()

    // Returns a new LastViewed that keeps the existing record's other fields but points at the
    // given episode and resets lastLocation to 0, so playback of that episode starts from the
    // beginning. For example, a record for season 1 episode 3 at location 1200, given episode 4,
    // becomes episode 4 at location 0. This asset's own lastViewed is left unchanged, so the
    // caller must keep the result.
    fun buildLastViewed(episode: TvEpisode) =
        lastViewed.copy(
            id = episode.id,
            episodeDuration = episode.duration,
            episodeNumber = episode.episodeNumber,
            seasonNumber = episode.seasonNumber,
            lastLocation = 0,
        )

    companion object {
        // JvmField exposes EMPTY to Java as a plain static field instead of a getter. It is one
        // shared instance, so setting any of its var properties affects every holder. Most unknown
        // numbers use -1 (release date, duration, last location, closing credits, like and dislike
        // counts, season and episode), while avgDurationInMin and introEnd use 0.
        @JvmField
        val EMPTY = SelsaLix(
            id = "",
            providerName = "",
            name = "",
            plot = "",
            shortPlot = "",
            providerExternalId = "",
            releaseDate = -1,
            images = emptyList(),
            parentalRating = ParentalRating(),
            ratings = emptyList(),
            assetType = AssetType.Unknown,
            isPurchased = false,
            duration = -1,
            avgDurationInMin = 0,
            genres = emptyList(),
            isDrmRequired = false,
            lastViewed = LastViewed("", "", AssetType.Unknown, "", 0, 0, 0, 0),
            paymentLabel = PaymentLabel.DEFAULT,
            minimalPriceProduct = null,
            pinProtected = false,
            purchaseState = AssetPreview.PurchaseState.UNKNOWN,
            hasFreeEpisode = false,
            lastAudioTrackId = null,
            lastLocation = -1,
            closingCreditsStart = -1,
            isInWatchList = false,
            isLiked = false,
            likeCount = -1,
            isDisliked = false,
            dislikeCount = -1,
            isDownloadable = false,
            introEnd = 0,
            trailersList = emptyList(),
            seasons = emptyList(),
            crew = emptyList(),
            seasonNumber = -1,
            episodeNumber = -1,
            watched = false
        )
    }
}
