package com.selletix.feature.tv.store.asset.core.usecase

import com.lordeLio.dto.assets.AssetType
import com.selletix.storage.tv.asset.api.model.AssetEntityType

/**
 * The stored kind of a VOD preview's asset type, the inverse of app.preview4.PreviewMapper, which
 * reads TV_EPISODE, TV_SHOW and TRAILER back as those types and every other VOD kind as a movie.
 */
internal fun AssetType.toAssetEntityType(): AssetEntityType = when (this) {
    AssetType.TvEpisode -> AssetEntityType.TV_EPISODE
    AssetType.TvShow -> AssetEntityType.TV_SHOW
    AssetType.Trailer -> AssetEntityType.TRAILER
    else -> AssetEntityType.MOVIE
}
