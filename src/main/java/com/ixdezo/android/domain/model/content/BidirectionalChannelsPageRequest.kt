package com.ixdezo.android.domain.model.content

/**
 * A page of a channel group, read forward from offset or, with isReversed, backward; channelId or
 * channelNumber anchors the page at that channel.
 */
data class BidirectionalChannelsPageRequest(
    val contentGroupId: String,
    val limit: Int,
    val offset: Int? = null,
    val channelId: String? = null,
    val channelNumber: Int? = null,
    val isReversed: Boolean? = null
)
