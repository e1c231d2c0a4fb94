package app.logging

import android.util.Log
import app.events.EventTask
import app.events.ListenerEntry
import app.listeners.SampleEventListener
import remotelog.ElasticLogger
import java.util.concurrent.CopyOnWriteArrayList

// The list holds listener entries or log senders, depending on how the instance is used.
class LoggerRegistry(variant: Int) {
    @JvmField
    val listeners: CopyOnWriteArrayList<Any>

    init {
        listeners = when (variant) {
            1 -> CopyOnWriteArrayList()
            else -> CopyOnWriteArrayList()
        }
    }

    /**
     * Every element must be a ListenerEntry; any other type in the list throws ClassCastException
     * here. Cancelled entries are skipped, so an entry flagged by unregister gets no further
     * tasks.
     */
    fun postEvent(type: Int, first: Long, second: Long) {
        listeners.forEach { item ->
            val entry = item as ListenerEntry
            if (!entry.cancelled) {
                entry.handler.post(EventTask(entry, first, second, type, 0))
            }
        }
    }

    /**
     * Each element must be an ElasticLogger. After one pass the list is emptied and the shared tag
     * cleared, so the senders added by withSenders serve a single message only.
     */
    fun broadcast(message: String) {
        listeners.forEach { item ->
            (item as ElasticLogger).logMessage(Log.DEBUG, Logger2.tag, message)
        }

        listeners.clear()
        Logger2.tag = ""
    }

    /** Like broadcast, at error priority. */
    fun error(message: String) {
        listeners.forEach { item ->
            (item as ElasticLogger).logMessage(Log.ERROR, Logger2.tag, message)
        }

        listeners.clear()
        Logger2.tag = ""
    }

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so removing entries inside the loop is
     * allowed and every match is still visited.
     */
    fun unregister(target: SampleEventListener) {
        listeners.forEach { item ->
            val entry = item as ListenerEntry
            if (entry.target === target) {
                entry.cancelled = true
                listeners.remove(entry)
            }
        }
    }
}
