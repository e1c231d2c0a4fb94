package app.tv.listeners

// Piece: imports only the playback-controls keys (kind 4) use; they wait in src/pending/java.
/*
 import android.widget.Toast
*/
// Piece: imports only the playback-controls keys (kind 4) use; they wait in src/pending/java.
/*
 import app.image2.PlainToast
*/
// Piece: imports only the playback-controls keys (kind 4) use; they wait in src/pending/java.
/*
 import app.playback.live.SeekInLiveController
*/
// Piece: imports only the playback-controls keys (kind 4) use; they wait in src/pending/java.
/*
 import com.kyivstar.tv.nonmarket.R
*/
// Piece: imports only the playback-controls keys (kind 4) use; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment
 import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
 import com.selletix.presentation.tv.playback.controls.base.player.control_glue.widget.AppSeekBar
*/
// Piece: imports only the playback-controls keys (kind 4) use; they wait in src/pending/java.
/*
 import app.input.events.InputKeyEvent as RemoteKeyEvent
*/
// Piece: the playback-controls keys (kind 4); AbstractControlGlueFragment constructs it, but the build's LiveWindow has no isLive, position or offset and HideControlsTimer no config; waits in src/pending/java.
/*
            4 -> { (t as AbstractControlGlueFragment<*>).apply {
                // Any key except back restarts the controls timer, so back can dismiss the overlay
                // without keeping it alive.
                if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE) {
                    (getControlGlueManagers().timerManager as ControlGlueTimerManager).restartTimer(isPlaying())
                }
                // Every key is published before handling, so observers see keys even when they are
                // consumed below. A null event throws here.
                getControlGlueViewModel().remotePlaybackControlButtonTypeClickHolder.publish(RemoteKeyEvent(event!!))
                when(keyCode) {
                    KeyEvent.KEYCODE_BACK,
                    KeyEvent.KEYCODE_ESCAPE -> {
                        (getControlGlueManagers().seekController as SeekInLiveController).run {
                            // Seeking ends only on release of back; the flag passed is true only
                            // when a seek bar exists and lacks accessibility focus.
                            if (event.action == KeyEvent.ACTION_UP && seeking) {
                                val binding = seekBarBinding
                                stopSeek(binding != null && !(binding.seekBar as AppSeekBar).isAccessibilityFocused)
                            }
                        }
                        return dismissOverlayIfShown()
                    }
                    KeyEvent.KEYCODE_ENTER,
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        // Press refreshes playback state and is left unconsumed; only the release
                        // can finish an active seek.
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            updatePlaybackState()
                            return false
                        }
                        (getControlGlueManagers().seekController as SeekInLiveController).run {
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
                        // Only the press acts, but the release is consumed too so it does not
                        // reach other handlers.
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
                            // Near the live edge when live, or when a non-negative position minus
                            // offset, each scaled by Int.MAX_VALUE, is below the threshold.
                            // Position 0 and offset 0 give 0, below any positive threshold.
                            val nearLiveEdge = liveWindow.isLive ||
                                (liveWindow.position >= 0 &&
                                    liveWindow.position / maxValue - liveWindow.offset / maxValue <
                                    liveWindow.threshold())
                            // Forward seeking is allowed only when editable and away from the live
                            // edge; otherwise a toast may explain the block.
                            if (isEditable && !nearLiveEdge) {
                                if (seekInLive.startSeek()) {
                                    seekInLive.seekByStep(true)
                                }
                            } else {
                                val liveSeek = seekInLive.liveSeek
                                if (liveSeek != null && liveSeek.config.blocksFastForward && !nearLiveEdge) {
                                    val message = context.getString(R.string.playback_live_fast_forward_blocked)
                                    // The previous toast is cancelled first so repeated presses
                                    // show one message instead of queueing several.
                                    PlainToast.currentToast?.cancel()
                                    PlainToast.currentToast = Toast.makeText(context, message, Toast.LENGTH_LONG)
                                    PlainToast.currentToast?.show()
                                }
                            }
                            onKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                        }
                        return true
                    }
                    // Up is swallowed in this mode so focus does not leave the controls.
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        return true
                    }
                    else -> {
                        // Unlisted keys go to the hot key interceptor; without one they are not
                        // consumed.
                        return getHotKeyInterceptor()?.handleKeyEvent(event) ?: false
                    }
                }
            }
            }
*/
