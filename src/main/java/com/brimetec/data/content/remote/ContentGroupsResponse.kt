/*
 * Holds a list of content group responses with a last-request time string.
 */
package com.brimetec.data.content.remote

import com.lordeLio.dto.content.ContentGroupInfoResponse

data class ContentGroupsResponse(
    val contentGroupList: List<ContentGroupInfoResponse>, val lastRequestTime: String
)
