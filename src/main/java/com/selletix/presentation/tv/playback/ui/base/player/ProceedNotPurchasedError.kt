/*
 * Reports missing purchase of the content through the shared error path.
 */
package com.selletix.presentation.tv.playback.ui.base.player

import com.ixdezo.android.domain.exception.RemoteServerError

private suspend fun BasePlayerViewModel.proceedNotPurchasedError(
    contentId: String,
    providerId: String,
) {
    // A PlayerPurchaseFirstError created with a null argument stands in for a server response, so
    // the user gets the same event flow as a real error.
    proceedError(
        contentId = contentId,
        providerId = providerId,
        error = RemoteServerError.PlayerPurchaseFirstError(null)
    )
}
