/*
 * Pairs a live channel with its content group ids; @Keep stops shrinking from removing it.
 */
package com.ixdezo.android.domain.model.asset.live

import androidx.annotation.Keep

@Keep
class ChannelByNumber(
    val channel: LiveChannel,
    val contentGroupIds: List<String>
)
