package com.lordeLio.dto.live.mapper

import com.lordeLio.dto.live.ProgramEntity
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.live.epg.ProgramId
import mapper.SingleMapper

class ProgramResponseMapper(
    private val programPlayTypeMapper: ProgramPlayTypeMapper
) : SingleMapper<ProgramEntity, Program> {

    /**
     * Unlike the EPG mapper, rating comes from the program's own assetId and live and anons keep
     * their defaults.
     */
    override fun mapSingle(source: ProgramEntity): Program {
        return Program(
            id = ProgramId(source.assetId, source.startTime),
            ratingAssetId = source.assetId,
            startTime = source.startTime,
            finishTime = source.finishTime,
            durationMinutes = source.durationMinutes,
            name = source.title,
            desc = source.description,
            playType = programPlayTypeMapper.mapSingle(source.type)
        )
    }
}
