/*
 * Encodes a domain asset type as the short request code: "lc" for live channels and "vod" for
 * everything else.
 */
package com.lordeLio.dto.assets.mapper

import com.ixdezo.android.domain.model.asset.Asset
import mapper.Mappers as AppHelpers
import mapper.SingleMapper

internal class AssetTypeRequestMapper : SingleMapper<Asset.AssetType?, String> {
    fun mapList(list: List<Asset.AssetType?>?): List<String?>? {
        return AppHelpers.mapList(this, list)
    }

    override fun mapSingle(source: Asset.AssetType?): String {
        // Null and every non-live type, including NONE and TRAILER, give the vod code.
        return if (source === Asset.AssetType.LIVE_CHANNEL) {
            LIVE_CHANNEL
        } else {
            VOD
        }
    }

    companion object {
        private const val LIVE_CHANNEL = "lc"
        private const val VOD = "vod"
    }
}
