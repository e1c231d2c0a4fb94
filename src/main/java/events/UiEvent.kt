package events

/** Marker for one-shot events a screen's view model sends to its view. */
interface UiEvent
