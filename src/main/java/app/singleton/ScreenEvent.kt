package app.singleton

/**
 * One-shot effects the login screens' view models send to their composables.
 */
sealed interface ScreenEvent

/** Focus should go back to the screen's input. */
data object FocusChangedEvent : ScreenEvent

/** A one-time code was sent; the screen hides the keyboard. */
data object OtpRequestSucceededEvent : ScreenEvent
