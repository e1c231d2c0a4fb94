package app.asset

import com.selletix.storage.tv.asset.api.model.AssetEntityType
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.Genres
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.PlayOptions
import com.ixdezo.android.domain.model.asset.StreamAspectRatio
import com.ixdezo.android.domain.model.asset.VodMetaData
import com.ixdezo.android.domain.model.asset.event.EventBroadcastState
import com.ixdezo.android.domain.model.asset.event.EventEpgProgramInfo
import com.ixdezo.android.domain.model.asset.event.Participant
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.ixdezo.android.domain.model.asset.series.LastViewed
import com.ixdezo.android.domain.model.types.DevicePool
import app.imagepool.ImagePool

/**
 * Flat model holding the fields of every asset kind in one record.
 */
data class AssetEntity(
    val uuid: String,
    val entityType: AssetEntityType,
    val parentAssetId: String = "",
    val name: String,
    val parentAssetName: String = "",
    val type: Asset.AssetType = Asset.AssetType.NONE,
    val providerName: String,
    val providerLogo: String = "",
    val providerExternalId: String? = null,
    val imagePool: ImagePool? = null,
    val deviceTypePool: DevicePool? = null,
    val number: Int? = null,
    val isPurchased: Boolean? = null,
    val isFavorite: Boolean? = false,
    val isLiked: Boolean? = null,
    val isDisliked: Boolean? = null,
    val likeCount: Int? = null,
    val dislikeCount: Int? = null,
    val notRecommended: Boolean? = null,
    val genresList: Genres? = null,
    val releaseYear: Int? = null,
    val progress: Int? = 0,
    val paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
    val minimalPriceProduct: MinimalPriceProduct? = null,
    val isFastForwardEnabled: Boolean = false,
    val localizedAudioTracks: List<String> = emptyList(),
    val localizedSubtitlesLanguages: List<String> = emptyList(),
    val localizedSubtitles: List<String> = emptyList(),
    val countryOrigin: List<String> = emptyList(),
    val posterUrl: String? = null,
    val trailerUrl: String? = null,
    val isProtected: Boolean = false,
    val isDownloadable: Boolean = false,
    val slug: String = "",
    val subscriberTypes: List<String> = emptyList(),
    val ageRestriction: String? = null,
    val paymentPackageDtos: List<String> = emptyList(),
    val introEnd: Int = -1,
    val isDrmRequired: Boolean = false,
    val plot: String? = null,
    val ratings: List<String> = emptyList(),
    val ageRating: String? = null,
    val durationSec: Int = 0,
    val lastLocationSec: Int = 0,
    val vodMetaData: VodMetaData? = null,
    val lastAudioTrackId: String? = null,
    val audioLocalizations: List<String> = emptyList(),
    val watched: Boolean = false,
    val seasonNumber: Int = 0,
    val episodeLabel: String = "",
    val filterType: String = "",
    val closingCreditsStart: Int = 0,
    val lastViewed: LastViewed? = null,
    val seasons: List<String> = emptyList(),
    val isCatchupEnable: Boolean = false,
    val currentProgram: String? = null,
    val currentProgramStart: Long? = null,
    val currentProgramFinish: Long? = null,
    val pastSavedDays: Int = -1,
    val futureSavedDays: Int = -1,
    val streamRatio: StreamAspectRatio? = null,
    val channelType: ChannelType? = null,
    val cover: String? = null,
    val preroll: String? = null,
    val marking: String? = null,
    val description: String? = null,
    val lastLocation: Int = 0,
    val accessInfo: AssetAccessInfo? = null,
    val imageUrl: String? = null,
    val shortDescription: String? = null,
    val eventAiringTimestamp: Long? = null,
    val eventAiringEndTimestamp: Long? = null,
    val eventLocation: String? = null,
    val countries: List<String> = emptyList(),
    val participants: List<Participant> = emptyList(),
    val relatedEpgProgramInfo: EventEpgProgramInfo? = null,
    val broadcastState: EventBroadcastState? = null,
    val playOption: PlayOptions? = null,
    val eventType: String = "",
    val availability: String = "",
    val availabilityColor: Int = 0,
)
