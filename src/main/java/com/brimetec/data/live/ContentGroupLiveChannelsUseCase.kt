/*
 * Forwards an area id to the repository and returns its content groups unchanged as a single-value
 * stream, with no filtering or mapping.
 */
package com.brimetec.data.live

import com.ixdezo.android.domain.model.content.ContentGroup
import io.reactivex.Single as ResultSingle
import com.brimetec.data.repository.SubscriptionContentAreaRepository as ContentAreaRepository

class ContentGroupLiveChannelsUseCase(private val contentAreaRepository: ContentAreaRepository) {

    fun getContentGroupsByAreaIdLiveChannels(areaId: String): ResultSingle<List<ContentGroup>> = contentAreaRepository.getContentAreaGroups(areaId)
}
