package remote

import android.view.KeyEvent
import app.input.events.InputKeyEvent

/** Holds whether the last key pressed on the player controls was one of the remote's own playback buttons. */
class RemotePlaybackControlButtonTypeClickHolder {

    @Volatile
    private var clicked = false

    fun publish(event: InputKeyEvent) {
        clicked = event.event.keyCode in PLAYBACK_BUTTONS
    }

    fun isClicked(): Boolean = clicked

    private companion object {
        val PLAYBACK_BUTTONS = setOf(
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_STOP,
            KeyEvent.KEYCODE_MEDIA_REWIND,
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
            KeyEvent.KEYCODE_MEDIA_PREVIOUS,
            KeyEvent.KEYCODE_MEDIA_NEXT,
            KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD,
            KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD
        )
    }
}
