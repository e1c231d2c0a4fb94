package com.brimetec.data.live

import vi0.ResultSingle

class ChannelsContentGroupUseCase(private val contentGroupLiveChannelsUseCase: ContentGroupLiveChannelsUseCase) {

    fun getUUIDContentGroupAllInLiveChannelArea(areaId: String): ResultSingle<String> =
        contentGroupLiveChannelsUseCase.getContentGroupsByAreaIdLiveChannels(areaId).flatMap { list ->
            ResultSingle.just(list.firstOrNull { it.contentAreaId == areaId }?.uuid ?: "")
        }
}
