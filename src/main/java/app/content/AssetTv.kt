/*
 * Holds the display, access and playback attributes of one TV asset as a single immutable value,
 * with no logic of its own. Any derived value is worked out by the code that builds or reads it.
 * As a data class, it gets value equality, hashCode, copy and componentN over every constructor
 * property.
 */
package app.content

import com.selletix.storage.tv.asset.api.model.AssetEntityType
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.ixdezo.android.domain.model.asset.series.LastViewed
import app.imagepool.ImagePool

/**
 * Nullable fields may be absent, but non-null ones such as durationSec, lastLocationSec and
 * currentProgramStart must be supplied at construction. To change a field, use copy: copy(watched
 * = true) returns a new instance and leaves the original untouched.
 */
data class AssetTv(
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
    val audioLocalizations: List<String>,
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
    val eventType: String,
    val participants: List<String>,
    val availability: String,
    val availabilityColor: Int,
    val currentProgramName: String?,
    val currentProgramStart: Long,
    val currentProgramFinish: Long
)
