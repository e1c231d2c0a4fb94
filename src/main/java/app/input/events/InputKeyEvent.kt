package app.input.events

import android.view.KeyEvent

/**
 * Key input event.
 *
 * @param event the wrapped [KeyEvent]
 * */
data class InputKeyEvent(
  val event: KeyEvent,
)
