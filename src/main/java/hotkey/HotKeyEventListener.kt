package hotkey

import app.ui.keys2.PlaybackKeyListener
import showreasons.ShowReason

/** The live player screen as its hot-key interceptor sees it: its key calls and its panel of controls. */
interface HotKeyEventListener : PlaybackKeyListener {
    fun isChannelPanelVisible(): Boolean

    fun setPanelVisible(visible: Boolean, source: ShowReason)

    fun isInputBlocked(): Boolean
}
