/*
 * Converts the network VodMetaData into the domain type: an empty first list, the thumbnail frame
 * rate as a string, and the thumbnail URL pattern.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.VodMetaData
import mapper.SingleMapper

class VodMetaDataResponseMapper : SingleMapper<VodMetaData, com.ixdezo.android.domain.model.asset.VodMetaData> {
    override fun mapSingle(source: VodMetaData): com.ixdezo.android.domain.model.asset.VodMetaData {
        return source.run {
            com.ixdezo.android.domain.model.asset.VodMetaData(
                emptyList(),
                "${thumbnails().mFps}",
                thumbnails().mUrlPattern
            )
        }
    }
}
