/*
 * Turns a deserialized EpgEntity into the domain EpgItem. `mapPrograms` builds each Program,
 * tagging it with the EPG id and the channel id. The injected ProgramPlayTypeMapper picks each
 * programme's play type.
 */
package com.lordeLio.dto.live.mapper

import com.lordeLio.dto.live.EpgEntity
import com.lordeLio.dto.live.ProgramEntity
import com.ixdezo.android.domain.model.live.epg.EpgItem
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.live.epg.ProgramId
import mapper.SingleMapper

class EpgResponseMapper(
    private val programPlayTypeMapper: ProgramPlayTypeMapper
) : SingleMapper<EpgEntity, EpgItem> {

    override fun mapSingle(source: EpgEntity): EpgItem {
        return EpgItem(
            source.id,
            source.date,
            false,
            false,
            mapPrograms(source.id, source.channelId, source.programs)
        )
    }

    private fun mapPrograms(epgId: String, channelId: String, programs: List<ProgramEntity>): List<Program> {
        if (programs.isEmpty()) return emptyList()
        // Every programme whose assetId equals the first entry's gets `isFirst` true, including
        // later repeats; for example, ids A, B, A yield true, false, true.
        val firstIssetId = programs.first().assetId
        return programs.map {
            // Program.assetId is set to the channel id, while ProgramId pairs the programme's own
            // assetId with its start time.
            Program(
                id = ProgramId(it.assetId, it.startTime),
                assetId = channelId,
                start = it.startTime,
                finish = it.finishTime,
                duration = it.durationMinutes,
                title = it.title,
                description = it.description,
                epgId = epgId,
                isFirst = (it.assetId == firstIssetId),
                playType = programPlayTypeMapper.mapSingle(it.type)
            )
        }
    }
}
