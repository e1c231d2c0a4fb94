// Stands in for the handler-and-listener pair LoggerRegistry keeps per registered listener.
package app.events

import android.os.Handler
import app.listeners.SampleEventListener

class ListenerEntry(
    @JvmField val handler: Handler,
    @JvmField val target: SampleEventListener
) {
    /** Set by LoggerRegistry.unregister; tasks already posted check it before they run. */
    @Volatile
    @JvmField
    var cancelled = false
}
