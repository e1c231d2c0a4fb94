/*
 * Maps an EPG program response to the domain info of its live program and channel, copying the
 * catch-up flag unchanged.
 */
package com.lordeLio.dto.assets.mapper

import com.ixdezo.android.domain.model.asset.event.EventEpgProgramInfo
import com.lordeLio.dto.assets.EventEpgProgramInfoResponse
import mapper.SingleMapper

class EventChannelInfoResponseMapper : SingleMapper<EventEpgProgramInfoResponse, EventEpgProgramInfo> {
    /**
     * Missing ids, name and logo become empty strings.
     */
    override fun mapSingle(source: EventEpgProgramInfoResponse): EventEpgProgramInfo =
        EventEpgProgramInfo(
            programId = source.liveProgramId.orEmpty(),
            channelId = source.channelId.orEmpty(),
            channelName = source.channelName.orEmpty(),
            channelLogoUrl = source.channelLogo.orEmpty(),
            isCatchupEnabled = source.catchupEnabled
        )
}
