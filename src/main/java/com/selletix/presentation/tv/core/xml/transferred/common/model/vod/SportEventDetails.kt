/*
 * Holds everything the sport event details screen needs about one event as a parcelable data class
 * that implements AssetDetails. It carries catalog metadata, purchase and access data, playback
 * position and the event's airing window, location and state. Its var fields (playback position,
 * watch list, like and dislike values, isFinished) are changed in place after the object is built.
 * The companion's EMPTY instance serves as a placeholder before real data arrives, and the
 * AssetDetails members at the end are computed from other fields.
 */
package com.selletix.presentation.tv.core.xml.transferred.common.model.vod

import android.os.Parcelable

import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.ParentalRating
import com.lordeLio.dto.assets.Rating
import com.ixdezo.android.domain.model.asset.PaymentPackagesDto as PaymentPackage
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.asset.info.AudioLocalization as AudioTrack
import com.ixdezo.android.domain.model.image.Image
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.PlayOptions
import com.ixdezo.android.domain.model.asset.event.EventEpgProgramInfo
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import com.ixdezo.android.domain.model.content.preview.EventState

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor properties only. The generated
 * data class equals, hashCode and copy also use only those properties, so two objects that differ
 * only in isFinished compare equal. A copy() always starts with isFinished false, because the
 * property initializer runs again for the new instance.
 */
@Parcelize
data class SportEventDetails(
    override val id: String,
    val providerName: String,
    val name: String,
    val plot: String,
    val shortPlot: String,
    val providerExternalId: String,
    override val releaseDate: Int,
    val images: List<Image>,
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
    val parentAssetId : String?,
    val tracks : List<String>? = null,
    val subtitle: List<String>? = null,
    val audioLocalization:List<AudioTrack>? = null,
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
    val isFastForwardEnabled: Boolean = true,
    val notRecommended:Boolean = false,
    val countOfOrigin: List<String> = listOf(),
    val isDownloadable:Boolean,
    val introEnd:Int?,
    val trailersList: List<Trailer>,
    val paymentPackages : List<PaymentPackage>,
    val assetAccessInfo: AssetAccessInfo,
    val eventAiringTime: Long,
    val eventAiringEndTime: Long,
    val eventState: EventState,
    val eventLocation: String,
    val countryHost: List<String>,
    val playOptions: PlayOptions,
    val backgroundImage: String,
    val eventEpgProgramInfo: EventEpgProgramInfo?,
) : AssetDetails, Parcelable  {

    /**
     * Whether the event's recording was watched to the end; the details screen sets it from the
     * player's progress. Kept outside the parcel, so a restored copy starts unfinished.
     */
    @IgnoredOnParcel
    var isFinished: Boolean = false

    // The companion object holds a single value, so every reference to EMPTY is the same object.
    // Writing one of its var fields, such as lastLocation, isLiked or isFinished, is seen by every
    // holder of EMPTY.
    companion object {
        /**
         * Numeric fields that have no real value use -1: release date, duration, lastLocation,
         * closingCreditsStart, like and dislike counts, and both airing times. avgDurationInMin
         * and introEnd use 0 instead. Lists are empty and optional objects are null. eventState is
         * set to ComingSoon.
         */
        val EMPTY: SportEventDetails = SportEventDetails(
            id = "",
            providerName = "",
            name = "",
            plot = "",
            shortPlot = "",
            providerExternalId = "",
            releaseDate = -1,
            images = listOf(),
            parentalRating = ParentalRating(),
            ratings = listOf(),
            assetType = AssetType.Unknown,
            isPurchased = false,
            duration = -1,
            avgDurationInMin = 0,
            genres = listOf(),
            isDrmRequired = false,
            lastViewed = LastViewed("", "", AssetType.Unknown, "", 0, 0, 0, 0),
            channelLogo = "",
            isPopular = false,
            availableDevices = null,
            paymentLabel = PaymentLabel.DEFAULT,
            minimalPriceProduct = null,
            parentAssetId = null,
            tracks = null,
            subtitle = null,
            audioLocalization = null,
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
            isFastForwardEnabled = true,
            notRecommended = false,
            countOfOrigin = listOf(),
            isDownloadable = false,
            introEnd = 0,
            trailersList = emptyList(),
            assetAccessInfo = AssetAccessInfo(),
            paymentPackages = listOf(),
            eventAiringTime = -1.toLong(),
            eventAiringEndTime = -1.toLong(),
            eventState = EventState.ComingSoon,
            eventLocation = "",
            countryHost = emptyList(),
            playOptions = PlayOptions.UNKNOWN,
            backgroundImage = "",
            eventEpgProgramInfo = null
        )
    }

    // This value is the enum constant's name in lowercase, so AssetType.Unknown, which EMPTY uses,
    // gives "unknown".
    override val type: String get() = assetType.name.lowercase()

    override val episodeNumber: Int get() = avgDurationInMin

    override val seasonNumber: Int get() = releaseDate
}
