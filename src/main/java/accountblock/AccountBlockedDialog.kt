package accountblock

import app.error.ErrorArguments
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.navigation.playback.SubscriptionDialogRouterContract
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment

/**
 * Shows the blocked-account message through the router's player dialog; its result comes back
 * to [requestFragment] under "account_blocked".
 */
fun showAccountBlockedDialog(router: SubscriptionDialogRouterContract, requestFragment: AbstractPlaybackFragment<*, *>) {
    val context = requestFragment.requireContext()
    router.showPlayerDialog(
        requestFragment,
        ErrorArguments(
            resultKey = "account_blocked",
            title = "",
            message = context.getString(R.string.error_unknown),
            okButton = context.getString(R.string.action_ok),
        )
    )
}
