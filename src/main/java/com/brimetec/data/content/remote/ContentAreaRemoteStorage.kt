/*
 * Supplies content areas from the WFSession network layer and converts each raw response into
 * domain ContentArea objects through ContentAreaMapper. Results are RxJava Singles, and session
 * errors pass through unchanged.
 */
package com.brimetec.data.content.remote

import com.lordeLio.dto.area.mapper.ContentAreaMapper
import com.ixdezo.android.domain.model.content.ContentArea
import com.brimetec.data.network.wildfire.WFSession
import io.reactivex.Single as ResultSingle
import contentarea.ContentAreaRemoteSource
import mapper.mapList

class ContentAreaRemoteStorage(
    private val contentAreaMapper: ContentAreaMapper,
    private val wfSession: WFSession
) : ContentAreaRemoteSource {
    /**
     * Passes null as the only argument to the session's content area call.
     */
    override fun getContentAreas(): ResultSingle<List<ContentArea>> =
        wfSession.contentAreas(null).map { contentAreaMapper.mapList(it) }

    override fun getNewContentArea(id: String): ResultSingle<ContentArea> =
        wfSession.getNewContentAreaInfo(id).map { contentAreaMapper.mapSingle(it) }
}
