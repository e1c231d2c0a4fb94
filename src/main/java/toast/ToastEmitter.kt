package toast

import events.ToastEvent

/** Shows toasts for screens that only hold their host's emitter. */
interface ToastEmitter {
    fun emit(event: ToastEvent)
}
