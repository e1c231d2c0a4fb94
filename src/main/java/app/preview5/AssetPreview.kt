/*
 * Groups, as one immutable value, the fields that describe one asset: its identity and entity
 * type, provider, images, access and age flags, playback position and duration, audio
 * localizations, event details and participants, and the current program's name and time bounds.
 * The class holds no logic, and every value is passed through the constructor. Nullable fields may
 * be absent, while non-null fields such as the strings, counts and flags must always be supplied.
 */
package app.preview5

import app.imagepool.ImagePool
import com.ixdezo.android.domain.model.asset.info.AudioLocalization as AssetLocalization
import com.ixdezo.android.domain.model.asset.event.Participant
import com.selletix.storage.tv.asset.api.model.AssetEntityType
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.ixdezo.android.domain.model.asset.series.LastViewed
import oneplusone.ui.tv.galrevia.recycler.preview.event.EventType

/**
 * As a data class, its equality, hashing, toString and copy all use every constructor property.
 * Two previews with the same id but a different progress therefore compare unequal, and copy with
 * named arguments changes one field without restating the rest.
 */
data class AssetPreview(
    val id: String,
    val entityType: AssetEntityType,
    val name: String,
    val providerName: String,
    val providerLogo: String,
    val parentAssetId: String,
    val imagePool: ImagePool?,
    val number: Int?,
    val isPurchased: Boolean?,
    val isProtected: Boolean,
    val watched: Boolean,
    val isDrmRequired: Boolean,
    val ageRating: String?,
    val ageRestriction: String?,
    val durationSec: Int,
    val lastLocationSec: Int,
    val lastAudioTrackId: String?,
    val audioLocalizations: List<AssetLocalization>,
    val closingCreditsStart: Int,
    val lastViewed: LastViewed?,
    val channelType: ChannelType?,
    val slug: String,
    val posterUrl: String?,
    val cover: String?,
    val marking: String?,
    val description: String?,
    val plot: String?,
    val shortDescription: String?,
    val preroll: String?,
    val providerExternalId: String?,
    val imageUrl: String?,
    val eventAiringTimestamp: Long?,
    val progress: Int?,
    val lastLocation: Int,
    val accessInfo: AssetAccessInfo?,
    val episodeLabel: String,
    val filterType: String,
    val eventType: EventType,
    val participants: List<Participant>,
    val availability: String,
    val availabilityColor: Int,
    val currentProgramName: String,
    val currentProgramStart: Long,
    val currentProgramFinish: Long,
)
