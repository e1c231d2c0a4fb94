/*
 * Runnable over a LivePlaybackFragment: variant 0 shows a profile toast through the subscription
 * router, and any other variant calls runDeferredUpdate.
 */
package app.tv.dispatch

import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import app.login.LoginNavigator
import events.ToastEvent

class PlaybackRunnable(val fragment: LivePlaybackFragment, val variant: Int) : Runnable {
    override fun run() {
        when(variant) {
            0 -> {
                val contract = fragment.subscriptionRouter
                val cache = fragment.localCache
                // The cached user is read twice, once for each field; a null user gives an empty
                // avatar and an empty nickname.
                val avatar = cache.getUser()?.avatar ?: ""
                val cache2 = fragment.localCache
                val nickname = cache2.getUser()?.nickname ?: ""
                val type = ToastType.ProfileType(avatar, nickname)
                val data = ToastNavigationData(null, type, 7)
                // subscriptionRouter must be a LoginNavigator, or the cast made when showing the
                // toast throws ClassCastException.
                val event = ToastEvent(data)
                (contract as LoginNavigator).showToast(event)
            }
            else -> {
                fragment.runDeferredUpdate()
            }
        }
    }

}
