/*
 * Turns an optional domain asset type into the string code a request sends: only LIVE_CHANNEL
 * gives "lc", and every other type, including null, gives "vod".
 */
package com.brimetec.data.network.wildfire.mapper.asset

import annotations.Mapper
import mapper.SingleMapper
import com.ixdezo.android.domain.model.asset.Asset

@Mapper
class AssetTypeRequestMapper : SingleMapper<Asset.AssetType?, String> {
    companion object {
        private const val VOD = "vod"
        private const val LIVE_CHANNEL = "lc"
    }

    override fun mapSingle(source: Asset.AssetType?): String {
        return when (source) {
            Asset.AssetType.LIVE_CHANNEL -> LIVE_CHANNEL
            else -> VOD
        }
    }
}
