/*
 * Maps network asset types onto domain asset types one to one and turns any type not listed into
 * NONE. So mapSingle never returns null, even though the interface allows it.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.AssetType
import com.ixdezo.android.domain.model.asset.Asset
import mapper.Mappers as AppHelpers
import mapper.SingleMapper

class AssetTypeMapper : SingleMapper<AssetType, Asset.AssetType?> {

    fun mapList(list: List<AssetType>?): List<Asset.AssetType?>? {
        return AppHelpers.mapList(this, list)
    }

    override fun mapSingle(source: AssetType): Asset.AssetType {
        // For example, TvShow becomes SERIES, and any unlisted value falls through to NONE.
        return when (source) {
            AssetType.TvEpisode -> Asset.AssetType.EPISODE
            AssetType.Movie -> Asset.AssetType.MOVIE
            AssetType.TvShow -> Asset.AssetType.SERIES
            AssetType.LiveChannel -> Asset.AssetType.LIVE_CHANNEL
            AssetType.Trailer -> Asset.AssetType.TRAILER
            else -> Asset.AssetType.NONE
        }
    }
}
