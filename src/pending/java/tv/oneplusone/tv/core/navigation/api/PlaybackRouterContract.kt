package tv.oneplusone.tv.core.navigation.api

import com.selletix.presentation.tv.core.xml.transferred.navigation.playback.SubscriptionDialogRouterContract

import android.app.Activity
import events.ToastEvent
import java.io.Serializable

/**
 * Serializable, so an implementation can be passed where serialized arguments are required.
 */
interface PlaybackRouterContract : SubscriptionDialogRouterContract, Serializable {
    fun openStreamLimitScreen()

    fun openSuggestion(assetId: String)

    fun showToast(event: ToastEvent)

    fun openHome(activity: Activity)
}
