/*
 * Turns remote-control key presses on the live playback screen into hot-key categories with
 * optional actions. handleKeyEvent maps each key-down code to a category and action.
 * dispatchHotKey asks the listener whether input is blocked, changes panel visibility, and runs
 * the action only when the press is accepted. A key-down left unhandled, other than Back or a
 * volume key, shows the panel instead.
 */
package com.selletix.presentation.tv.playback.ui.live.control

import android.view.KeyEvent
import callback.HotKeyAction
import keys.KeyCategory as d_2
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import focus.FocusSourceDefault
import focus.FocusSourceLast
import hotkey.HotKeyEventListener
import keys.Action
import keys.ChannelKeyCategory
import keys.MediaKeyCategory
import keys.NumberKeyAction
import keys.SeekKeyCategory
import keys.SelectKeyCategory

/**
 * All state lives in the listener, which answers the panel and input-blocked queries and receives
 * visibility changes.
 */
class LiveHotKeyInterceptor(
    val hotKeyEventListener: HotKeyEventListener
) : HotKeyInterceptor {

    override fun handleKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events act; auto-repeat while a key is held still arrives as key-down, so
        // each repeat dispatches again.
        if (event.action != KeyEvent.ACTION_DOWN) return false

        val handled = when (event.keyCode) {

            // Select carries no action: it only shows the panel with the last focus source.
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER ->
                dispatchHotKey(SelectKeyCategory, null)

            // Media keys are always accepted, so their actions run even while input is blocked.
            KeyEvent.KEYCODE_MEDIA_PLAY ->
                dispatchHotKey(MediaKeyCategory, Action(this, 1))

            KeyEvent.KEYCODE_MEDIA_PAUSE ->
                dispatchHotKey(MediaKeyCategory, Action(this, 11))

            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ->
                dispatchHotKey(MediaKeyCategory, Action(this, 10))

            KeyEvent.KEYCODE_MEDIA_STOP ->
                dispatchHotKey(MediaKeyCategory, Action(this, 9))

            KeyEvent.KEYCODE_DPAD_LEFT ->
                dispatchHotKey(SeekKeyCategory, Action(this, 0))

            KeyEvent.KEYCODE_DPAD_RIGHT ->
                dispatchHotKey(SeekKeyCategory, Action(this, 6))

            KeyEvent.KEYCODE_PAGE_DOWN,
            KeyEvent.KEYCODE_CHANNEL_DOWN ->
                dispatchHotKey(ChannelKeyCategory, Action(this, 3))

            KeyEvent.KEYCODE_PAGE_UP,
            KeyEvent.KEYCODE_CHANNEL_UP ->
                dispatchHotKey(ChannelKeyCategory, Action(this, 2))

            KeyEvent.KEYCODE_MEDIA_NEXT ->
                dispatchHotKey(MediaKeyCategory, Action(this, 5))

            KeyEvent.KEYCODE_MEDIA_PREVIOUS ->
                dispatchHotKey(MediaKeyCategory, Action(this, 4))

            // With the channel panel hidden, up and down behave like select; with it shown they
            // become channel actions, which also hide the panel.
            KeyEvent.KEYCODE_DPAD_UP ->
                if (!hotKeyEventListener.isChannelPanelVisible())
                    dispatchHotKey(SelectKeyCategory, null)
                else
                    dispatchHotKey(ChannelKeyCategory, Action(this, 7))
            KeyEvent.KEYCODE_DPAD_DOWN ->
                if (!hotKeyEventListener.isChannelPanelVisible())
                    dispatchHotKey(SelectKeyCategory, null)
                else
                    dispatchHotKey(ChannelKeyCategory, Action(this, 8))


            KeyEvent.KEYCODE_0,
            KeyEvent.KEYCODE_1,
            KeyEvent.KEYCODE_2,
            KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5,
            KeyEvent.KEYCODE_6,
            KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_8,
            KeyEvent.KEYCODE_9 -> {
                // Maps the key code to its digit, e.g. KEYCODE_7 gives 7; the else branch exists
                // because a when on Int must be exhaustive.
                val index = when (event.keyCode) {
                    KeyEvent.KEYCODE_0 -> 0
                    KeyEvent.KEYCODE_1 -> 1
                    KeyEvent.KEYCODE_2 -> 2
                    KeyEvent.KEYCODE_3 -> 3
                    KeyEvent.KEYCODE_4 -> 4
                    KeyEvent.KEYCODE_5 -> 5
                    KeyEvent.KEYCODE_6 -> 6
                    KeyEvent.KEYCODE_7 -> 7
                    KeyEvent.KEYCODE_8 -> 8
                    KeyEvent.KEYCODE_9 -> 9
                    else -> -1
                }

                if (index != -1) {
                    // Digits also use the media category, so blocked input never stops them.
                    dispatchHotKey(
                        MediaKeyCategory,
                        NumberKeyAction(this, index, 0)
                    )
                } else false
            }

            // Returning here skips the panel step below, so volume keys never show the panel.
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_MUTE -> return false

            else -> false
        }

        // Unhandled keys other than Back bring up the panel
        if (!handled && event.keyCode != KeyEvent.KEYCODE_BACK) {
            // Also reached when a dispatch was refused because input is blocked, so a blocked
            // select or seek press still shows the panel with the default focus source.
            hotKeyEventListener.setPanelVisible(visible = true, source = FocusSourceDefault)
        }

        return handled
    }

    // -----------------------------
    // Dispatch Hot Key
    // -----------------------------
    fun dispatchHotKey(
        key: d_2,
        action: HotKeyAction?
    ): Boolean {

        // Blocked input refuses channel, seek and select presses. When accepted, channel hides the
        // panel, seek shows it with the default focus source and select shows it with the last
        // one.
        val handled = when (key) {

            ChannelKeyCategory -> {
                if (hotKeyEventListener.isInputBlocked()) false
                else {
                    hotKeyEventListener.setPanelVisible(false, FocusSourceDefault)
                    true
                }
            }

            SeekKeyCategory -> {
                if (hotKeyEventListener.isInputBlocked()) false
                else {
                    hotKeyEventListener.setPanelVisible(true, FocusSourceDefault)
                    true
                }
            }

            MediaKeyCategory -> true

            SelectKeyCategory -> {
                if (hotKeyEventListener.isInputBlocked()) false
                else {
                    hotKeyEventListener.setPanelVisible(true, FocusSourceLast)
                    true
                }
            }
        }

        // The action runs after the panel change and only when the press was accepted.
        if (handled) action?.invoke()

        return handled
    }
}
