/*
 * Copies network participant records (id, title, logo and score) into domain Participant objects,
 * singly or as a list.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.ParticipantResponse
import com.ixdezo.android.domain.model.asset.event.Participant
import mapper.Mappers as AppHelpers
import mapper.SingleMapper

class ParticipantResponseMapper : SingleMapper<ParticipantResponse, Participant> {
    /**
     * The copy is field for field, with no defaults or conversion.
     */
    override fun mapSingle(source: ParticipantResponse): Participant = Participant(
        id = source.id,
        title = source.title,
        logoUrl = source.logoUrl,
        score = source.score
    )

    fun mapList(list: List<ParticipantResponse>): List<Participant> = AppHelpers.mapList(this, list)
}
