/*
 * Treats the channel as not purchased by passing a purchase-first server error, with no cause, to
 * proceedError from a view-model coroutine.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.ixdezo.android.domain.exception.RemoteServerError
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun LivePlaybackViewModel.handleUnPurchasedChannel(
    channelId: String,
    internalId: String
) = viewModelScope.launch {
    val error = RemoteServerError.PlayerPurchaseFirstError(null)
    proceedError(channelId, internalId, error)
}
