package events

/**
 * An event carried through navigation: a toast to show, a result or a request. Receivers cast
 * data to the type they expect.
 */
open class ToastEvent(val data: Any? = null)
