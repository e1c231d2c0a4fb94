package keys

import callback.HotKeyAction
import com.selletix.presentation.tv.playback.ui.live.control.LiveHotKeyInterceptor

/** A digit key for the live player: the screen takes [number] as part of a channel number. */
class NumberKeyAction(val interceptor: LiveHotKeyInterceptor, val number: Int, val kind: Int) : HotKeyAction {
    override fun invoke() {
        interceptor.hotKeyEventListener.onNumberKey(number)
    }
}
