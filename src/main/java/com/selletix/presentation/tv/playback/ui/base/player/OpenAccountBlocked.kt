package com.selletix.presentation.tv.playback.ui.base.player

import app.error.ErrorArguments
import com.kyivstar.tv.nonmarket.R
import tv.oneplusone.tv.core.navigation.api.PlaybackRouterContract

/**
 * Shows the blocked-account message through the router's player dialog; without a message the
 * generic error text is shown. The result comes back to [requestFragment] under "account_blocked".
 */
fun PlaybackRouterContract.openAccountBlocked(message: String?, requestFragment: AbstractPlaybackFragment<*, *>) {
    val context = requestFragment.requireContext()
    showPlayerDialog(
        requestFragment,
        ErrorArguments(
            resultKey = "account_blocked",
            title = "",
            message = message ?: context.getString(R.string.error_unknown),
            okButton = context.getString(R.string.action_ok),
        )
    )
}
