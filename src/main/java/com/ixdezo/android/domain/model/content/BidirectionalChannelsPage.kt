package com.ixdezo.android.domain.model.content

import com.ixdezo.android.domain.model.asset.Asset

/** One page of a channel group: the channels, where the page starts, and the group's size. */
data class BidirectionalChannelsPage(
    val channels: List<Asset>,
    val offset: Int,
    val total: Int
)
