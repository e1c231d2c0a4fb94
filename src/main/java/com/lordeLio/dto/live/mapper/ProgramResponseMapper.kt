/*
 * Maps one ProgramEntity to a domain Program and delegates playType to the injected
 * ProgramPlayTypeMapper.
 */
package com.lordeLio.dto.live.mapper

import com.lordeLio.dto.live.ProgramEntity
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.live.epg.ProgramId
import mapper.SingleMapper

class ProgramResponseMapper(
    private val programPlayTypeMapper: ProgramPlayTypeMapper
) : SingleMapper<ProgramEntity, Program> {

    override fun mapSingle(source: ProgramEntity): Program {
        // Unlike EpgResponseMapper, this sets assetId to the programme's own assetId and omits
        // epgId and isFirst, so Program's defaults apply.
        return Program(
            id = ProgramId(source.assetId, source.startTime),
            assetId = source.assetId,
            start = source.startTime,
            finish = source.finishTime,
            duration = source.durationMinutes,
            title = source.title,
            description = source.description,
            playType = programPlayTypeMapper.mapSingle(source.type)
        )
    }
}
