package events

/** Asks the view to show a message to the user. */
data class ShowMessageEvent(val message: String) : UiEvent
