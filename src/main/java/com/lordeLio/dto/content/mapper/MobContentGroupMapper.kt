/*
 * Extends the base mapping by appending mapped assets to the group. It reads the Vod list directly
 * from a ContentGroupResponse, or from the pageable wrapper of a ContentGroupV1Response.
 */
package com.lordeLio.dto.content.mapper

import com.lordeLio.dto.assets.mapper.AssetResponseMapper
import com.lordeLio.dto.content.BaseContentGroupResponse
import com.lordeLio.dto.content.ContentGroupResponse
import com.lordeLio.dto.content.ContentGroupV1Response
import com.ixdezo.android.domain.model.content.ContentGroup

class MobContentGroupMapper(
    private val assetResponseMapper: AssetResponseMapper
) : BaseContentGroupInfoMapper() {

    override fun mapSingle(source: BaseContentGroupResponse): ContentGroup {
        val contentGroup = super.mapSingle(source)

        if (source is ContentGroupResponse) {
            // Assets for which the mapper returns null are dropped, and a null list adds nothing.
            contentGroup.assets += source.vodList?.mapNotNull { assetResponseMapper.mapSingle(it) }.orEmpty()
        } else if (source is ContentGroupV1Response<*>) {
            contentGroup.assets += (
                source.pageableListAssets?.vodList?.mapNotNull { assetResponseMapper.mapSingle(it) }.orEmpty()
            )
        }

        return contentGroup
    }
}
