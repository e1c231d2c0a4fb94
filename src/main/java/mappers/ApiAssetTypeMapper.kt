package mappers

import com.ixdezo.android.domain.model.asset.Asset
import com.lordeLio.dto.assets.AssetType

/**
 * The server's asset type of a played asset's domain type (the reverse of app.asset2.toAssetType):
 * an episode is a TV episode, a series a TV show, a short video a YouTube asset, none unknown.
 */
fun Asset.AssetType.mapToApiAssetType(): AssetType = when (this) {
    Asset.AssetType.MOVIE -> AssetType.Movie
    Asset.AssetType.EPISODE -> AssetType.TvEpisode
    Asset.AssetType.SERIES -> AssetType.TvShow
    Asset.AssetType.LIVE_CHANNEL -> AssetType.LiveChannel
    Asset.AssetType.TRAILER -> AssetType.Trailer
    Asset.AssetType.SPORT_EVENT -> AssetType.SportEvent
    Asset.AssetType.SHORT_VIDEO -> AssetType.YouTubeAsset
    Asset.AssetType.NONE -> AssetType.Unknown
}
