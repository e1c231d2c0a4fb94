/*
 * Runs the base mapping and then, only when the response is a ContentGroupInfoResponse, also sets
 * contentAreaId on the result; other response types get no content area from this mapper.
 */
package com.lordeLio.dto.content.mapper

import com.lordeLio.dto.content.BaseContentGroupResponse
import com.lordeLio.dto.content.ContentGroupInfoResponse
import com.ixdezo.android.domain.model.content.ContentGroup

class ContentGroupInfoMapper : BaseContentGroupInfoMapper() {

    override fun mapSingle(source: BaseContentGroupResponse): ContentGroup {
        val contentGroup = super.mapSingle(source)

        if(source is ContentGroupInfoResponse) {
            contentGroup.contentAreaId = source.contentAreaId
        }

        return contentGroup
    }
}
