/*
 * Resolves the uuid of the first content group whose area id equals the requested one.
 */
package com.brimetec.data.live

import io.reactivex.Single as ResultSingle

class ChannelsContentGroupUseCase(private val contentGroupLiveChannelsUseCase: ContentGroupLiveChannelsUseCase) {

    fun getUUIDContentGroupAllInLiveChannelArea(areaId: String): ResultSingle<String> =
        contentGroupLiveChannelsUseCase.getContentGroupsByAreaIdLiveChannels(areaId).flatMap { list ->
            ResultSingle.just(list.firstOrNull { it.contentAreaId == areaId }?.uuid ?: "")
        }
}
