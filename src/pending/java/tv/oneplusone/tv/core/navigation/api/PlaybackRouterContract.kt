package tv.oneplusone.tv.core.navigation.api

import com.selletix.presentation.tv.core.xml.transferred.navigation.playback.SubscriptionDialogRouterContract

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import com.ixdezo.tv.ui.main.MainActivity
import events.ToastEvent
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
}
