/*
 * One key listener sends each key down one of five paths chosen by an integer type, each casting
 * the stored target t to the type that path expects. Type 4 drives playback controls: it restarts
 * the controls timer, republishes the key, and then handles back, select, directional and seek
 * keys against a live seek controller. Types 0, 2 and 3 pass the event to a button holder, a
 * widget adapter or a season list adapter, and type 1 navigates the EPG grid. Any other type
 * defers to a settings item's key listener. A true result means the key is consumed.
 */
package app.tv.listeners

import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import app.adapters.SeasonListAdapter
import app.dispatch2.isEmptyString
import app.epg.ui.EPGGridFragment
import app.formatting.findContentGroupsFragment
import app.image2.PlainToast
import app.leanback.SettingsItemPresenter
import app.playback.live.SeekInLiveController
import app.widget.adapter.KeyHandlingWidgetAdapter

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.widget.AppSeekBar
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.RequestChannelFocusData

import app.input.events.InputKeyEvent as RemoteKeyEvent

import ui.button.ButtonGroupHolder

/**
 * A t that does not match the cast of its type's branch throws ClassCastException on the first
 * key.
 */
class MultiKeyListener(private val t: Any, private val type: Int) : View.OnKeyListener {


    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (type) {
            4 -> { (t as AbstractControlGlueFragment<*>).apply {
                // Every key except back and escape counts as activity and restarts the controls
                // timer with the current playing state.
                if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE) {
                    (getControlGlueManagers().timerManager as ControlGlueTimerManager).restartTimer(isPlaying())
                }
                // This is published for both press and release, before any key-specific handling,
                // and event must be non-null or the !! throws.
                getControlGlueViewModel().remotePlaybackControlButtonTypeClickHolder.publish(RemoteKeyEvent(event!!))
                when(keyCode) {
                    KeyEvent.KEYCODE_BACK,
                    KeyEvent.KEYCODE_ESCAPE -> {
                        (getControlGlueManagers().seekController as SeekInLiveController).run {
                            // Releasing back during a seek stops the seek; the argument is true
                            // only when a seek bar binding exists and its seek bar lacks
                            // accessibility focus.
                            if (event.action == KeyEvent.ACTION_UP && seeking) {
                                val binding = seekBarBinding
                                stopSeek(binding != null && !(binding.seekBar as AppSeekBar).isAccessibilityFocused)
                            }
                        }
                        // The result is whatever dismissing an overlay returns, told whether this
                        // event is the release.
                        return dismissOverlayIfShown(event.action == KeyEvent.ACTION_UP)
                    }
                    KeyEvent.KEYCODE_ENTER,
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        // On press, the playback state is refreshed and the key is left
                        // unconsumed.
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            updatePlaybackState()
                            return false
                        }
                        (getControlGlueManagers().seekController as SeekInLiveController).run {
                            // A release with no seek in progress is left unconsumed; during a
                            // seek, the release stops the seek and the key is consumed.
                            if (!seeking) {
                                return false
                            }
                            if (event.action == KeyEvent.ACTION_UP) stopSeek(false)
                        }
                        return true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // DPAD_DOWN is always consumed
                        if ((getControlGlueManagers().seekController as SeekInLiveController).seeking || event.action != KeyEvent.ACTION_DOWN) {
                            return true
                        }
                        hideControlSafely()
                        return true
                    }
                    KeyEvent.KEYCODE_MINUS,
                    KeyEvent.KEYCODE_MEDIA_REWIND,
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // Each press reports a backward rewind, steps the seek back if a seek can
                        // start, and then reports DPAD_LEFT whichever of the three keys arrived.
                        // Releases are consumed with no action.
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            handleRewind(false)
                            (getControlGlueManagers().seekController as SeekInLiveController).run {
                                if (startSeek()) {
                                    seekByStep(false)
                                }
                            }
                            onKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT)
                        }
                        return true
                    }
                    KeyEvent.KEYCODE_PLUS,
                    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            handleRewind(true)
                            val seekInLive = getControlGlueManagers().seekController as SeekInLiveController
                            val isEditable: Boolean = getButtonsLayout().isFastForwardEnabled
                            val context = requireContext()
                            val liveWindow = seekInLive.liveWindow
                            val maxValue = Int.MAX_VALUE.toFloat()
                            // The condition is live, or a non-negative position within threshold()
                            // of the offset after both are divided by Int.MAX_VALUE. For example,
                            // position 1000 and offset 400 give 600/2147483647, about 2.8e-7,
                            // which counts only if the threshold is larger.
                            val nearLiveEdge = liveWindow.isLive ||
                                (liveWindow.position >= 0 &&
                                    liveWindow.position / maxValue - liveWindow.offset / maxValue <
                                    liveWindow.threshold())
                            // A forward step requires fast forward to be enabled and the position
                            // to be away from the live edge. Otherwise, a config that blocks fast
                            // forward shows a toast, again only away from the edge.
                            if (isEditable && !nearLiveEdge) {
                                if (seekInLive.startSeek()) {
                                    seekInLive.seekByStep(true)
                                }
                            } else {
                                val liveSeek = seekInLive.liveSeek
                                if (liveSeek != null && liveSeek.config.blocksFastForward && !nearLiveEdge) {
                                    val message = context.getString(R.string.playback_live_fast_forward_blocked)
                                    // The shared toast is cancelled before the new one is shown,
                                    // so repeated presses leave only the latest message.
                                    PlainToast.currentToast?.cancel()
                                    PlainToast.currentToast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG)
                                    PlainToast.currentToast?.show()
                                }
                            }
                            // DPAD_RIGHT is reported on every press, even when the seek was
                            // blocked or skipped.
                            onKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                        }
                        return true
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // DPAD_UP is consumed with no action.
                        return true
                    }
                    else -> {
                        // Other keys go to the hot key interceptor when one exists; without it
                        // they are left unconsumed.
                        return getHotKeyInterceptor()?.handleKeyEvent(event) ?: false
                    }
                }
            }
            }

            // Type 0 only forwards the event to the holder's disposable when it is set. It then
            // falls through to the final false, so it never consumes the key.
            0 -> { (t as ButtonGroupHolder).disposable?.onKeyEvent(event!!) }
            1 -> { (t as EPGGridFragment).apply {
                when(keyCode) {
                    KeyEvent.KEYCODE_BACK,
                    KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_ENTER -> {
                        // Back and select leave the EPG on release by dispatching back; the
                        // matching press is consumed with nothing done.
                        if(event!!.action == KeyEvent.ACTION_UP) {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // A null selection becomes "" so it goes through the isEmptyString check
                        // before any focus request.
                        val contentGroupId = findContentGroupsFragment().selectedContentGroupId ?: ""
                        if (!isEmptyString(contentGroupId)) {
                            focusContentGroup(contentGroupId, null)
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // Right asks the grid to focus the channel within the selected group,
                        // using "" when no group is selected, and then restores the group's focus.
                        // This runs for both press and release.
                        val contentGroupId = findContentGroupsFragment().selectedContentGroupId
                        val channelId = findContentGroupsFragment().viewModel.channelId
                        requestChannelFocus(RequestChannelFocusData(contentGroupId ?: "", channelId))
                        restoreContentGroupFocus()
                    }
                }

                // Type 1 consumes every key, including those no branch handles.
                return true
            }
            }

            // Type 2 returns the adapter's own result.
            2 -> { return (t as KeyHandlingWidgetAdapter).onKeyEvent(event!!) }

            3 -> { (t as SeasonListAdapter).run {
                val keyEvent = event!!
                // The extra listener, if set, must be a HotKeyInterceptor. Its result is discarded
                // and type 3 always returns false.
                extraListener?.run {
                    (this as HotKeyInterceptor).handleKeyEvent(keyEvent)
                }
            }
            return false}

            else ->
                return (t as SettingsItemPresenter).keyListener?.onKey(v, keyCode, event) ?: false
        }
        // Only type 0 reaches this line, because every other branch returns on its own.
        return false
    }

}
