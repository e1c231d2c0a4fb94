package tv.oneplusone.tv.core.navigation.api

import com.selletix.presentation.tv.core.xml.transferred.navigation.playback.SubscriptionDialogRouterContract

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import com.ixdezo.tv.ui.main.MainActivity
import events.ToastEvent
import app.error.ErrorArguments
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import java.io.Serializable

/**
 * Serializable, so an implementation can be passed where serialized arguments are required.
 */
interface PlaybackRouterContract : SubscriptionDialogRouterContract, Serializable {
    fun openStreamLimitScreen()

    fun openSuggestion(assetId: String)

    fun showToast(event: ToastEvent)

    /**
     * Opens the home screen from [activity] as the subscription screen's "open app" item does: a
     * running MainActivity is reused (CLEAR_TOP with SINGLE_TOP) and gets the TV key code.
     */
    fun openHome(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java).apply {
            putExtra("keyCode", KeyEvent.KEYCODE_TV)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        activity.startActivity(intent)
    }

    /**
     * Shows the blocked-account [message] in the player dialog; the result comes back to
     * [requestFragment] under "account_blocked".
     */
    fun openAccountBlocked(message: String?, requestFragment: AbstractPlaybackFragment<*, *>) {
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
}
