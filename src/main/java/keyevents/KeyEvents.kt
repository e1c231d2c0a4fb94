package keyevents

import android.view.KeyEvent

/**
 * True for the remote's play and pause keys: the combined play/pause key and the separate play and pause keys,
 * the three the playback screens treat as one.
 */
fun KeyEvent.isPlayPauseKey(): Boolean =
    keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
        keyCode == KeyEvent.KEYCODE_MEDIA_PLAY ||
        keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
