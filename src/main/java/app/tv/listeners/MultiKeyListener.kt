package app.tv.listeners

import android.view.KeyEvent
import android.view.View

import app.adapters.SeasonListAdapter
import app.dispatch2.isEmptyString
import app.epg.ui.EPGGridFragment
import app.formatting.findContentGroupsFragment
import app.leanback.SettingsItemPresenter
import app.widget.adapter.KeyHandlingWidgetAdapter

import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.RequestChannelFocusData


import ui.button.ButtonGroupHolder

/**
 * One key listener shared by several owners; type selects how t is cast: 4 playback controls, 0
 * button group, 1 EPG grid, 2 widget adapter, 3 season list, anything else settings item. A wrong
 * t for the type throws ClassCastException.
 */
class MultiKeyListener(private val t: Any, private val type: Int) : View.OnKeyListener {


    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (type) {

            0 -> { (t as ButtonGroupHolder).disposable?.onKeyEvent(event!!) }
            1 -> { (t as EPGGridFragment).apply {
                when(keyCode) {
                    KeyEvent.KEYCODE_BACK,
                    KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_ENTER -> {
                        // These keys act on release only; the press passes through unconsumed.
                        if(event!!.action == KeyEvent.ACTION_UP) {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // A null selected group becomes an empty string, which skips the focus
                        // request.
                        val contentGroupId = findContentGroupsFragment().selectedContentGroupId ?: ""
                        if (!isEmptyString(contentGroupId)) {
                            focusContentGroup(contentGroupId, null)
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        val contentGroupId = findContentGroupsFragment().selectedContentGroupId
                        val channelId = findContentGroupsFragment().viewModel.channelId
                        requestChannelFocus(RequestChannelFocusData(contentGroupId ?: "", channelId))
                        restoreContentGroupFocus()
                    }
                }

                // The EPG grid consumes every key, including ones it does not handle.
                return true
            }
            }

            2 -> { return (t as KeyHandlingWidgetAdapter).onKeyEvent(event!!) }

            3 -> { (t as SeasonListAdapter).run {
                val keyEvent = event!!
                // The season list lets the interceptor see the key but never consumes it.
                extraListener?.run {
                    (this as HotKeyInterceptor).handleKeyEvent(keyEvent)
                }
            }
            return false}

            else ->
                return (t as SettingsItemPresenter).keyListener?.onKey(v, keyCode, event) ?: false
        }
        // Reached by the button group and EPG branches that fall through; their keys stay
        // unconsumed.
        return false
    }

}
