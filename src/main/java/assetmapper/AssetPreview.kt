package assetmapper

import app.content.AssetTv
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import com.ixdezo.android.domain.model.asset.series.LastViewed
import com.selletix.storage.tv.asset.api.model.AssetEntityType

/**
 * The playback fields of a stored asset, as the details screen reads them when the asset database
 * changes.
 */
data class AssetPreview(
    val id: String,
    val assetEntityType: AssetEntityType,
    val stopPositionInSeconds: Int,
    val episodeLastLocationInSeconds: Int,
    val play_duration: Int,
    val lastAudioTrackId: String?,
    val tracks: List<AudioLocalization>,
    val lastViewed: LastViewed?,
)

/** Maps the stored asset's fields one to one; each audio language becomes a track of that name. */
fun AssetTv.toAssetPreview(): AssetPreview = AssetPreview(
    id = id,
    assetEntityType = entityType,
    stopPositionInSeconds = lastLocationSec,
    episodeLastLocationInSeconds = closingCreditsStart,
    play_duration = durationSec,
    lastAudioTrackId = lastAudioTrackId,
    tracks = audioLocalizations.map { AudioLocalization(it, it) },
    lastViewed = lastViewed,
)
