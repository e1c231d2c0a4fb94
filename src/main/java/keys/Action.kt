package keys

import callback.HotKeyAction
import com.selletix.presentation.tv.playback.ui.live.control.LiveHotKeyInterceptor

/**
 * A key's action for the live player: [kind] names the key as the interceptor sends it, and the screen's key
 * listener gets the matching call.
 */
class Action(val interceptor: LiveHotKeyInterceptor, val kind: Int) : HotKeyAction {
    override fun invoke() {
        val screen = interceptor.hotKeyEventListener
        when (kind) {
            0 -> screen.onLeftKey()
            1, 10 -> screen.onPlayKey()
            2 -> screen.onChannelUpKey()
            3 -> screen.onChannelDownKey()
            4 -> screen.onRewindKey()
            5 -> screen.onFastForwardKey()
            6 -> screen.onRightKey()
            7 -> screen.onUpKey()
            8 -> screen.onDownKey()
            9, 11 -> screen.onPauseKey()
        }
    }
}
