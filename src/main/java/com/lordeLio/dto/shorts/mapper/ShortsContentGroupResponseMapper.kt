/*
 * Maps group responses to ShortsGroup models, copying the group fields and handing the nested
 * shorts to ShortsDtoMapper.
 */
package com.lordeLio.dto.shorts.mapper

import app.shorts.model.ShortsGroup
import mapper.Mappers as AppHelpers
import com.lordeLio.dto.shorts.ShortsContentGroupResponse
import mapper.SingleMapper

class ShortsContentGroupResponseMapper(
    private val shortsDtoMapper: ShortsDtoMapper
) : SingleMapper<ShortsContentGroupResponse, ShortsGroup> {

    fun mapList(list: List<ShortsContentGroupResponse>): List<ShortsGroup> {
        return AppHelpers.mapList(this, list)
    }

    override fun mapSingle(source: ShortsContentGroupResponse): ShortsGroup {
        // Null assets become an empty list, and ShortsDtoMapper.mapList drops shorts that have no
        // usable id.
        return ShortsGroup(
            assetId = source.assetId,
            name = source.name,
            type = source.type,
            slug = source.slug,
            assets = shortsDtoMapper.mapList(source.assets)
        )
    }
}
