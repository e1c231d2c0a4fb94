// Stands in for the merged Runnable LoggerRegistry posts to each listener's handler (kind 0: one sample event).
package app.events

class EventTask(
    private val entry: ListenerEntry,
    private val first: Long,
    private val second: Long,
    private val type: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0 && !entry.cancelled) {
            entry.target.onSampleEvent(type, first, second)
        }
    }
}
