// Stands in for the listener LoggerRegistry's listener entries notify (a sample of two values per event type).
package app.listeners

interface SampleEventListener {
    fun onSampleEvent(type: Int, first: Long, second: Long)
}
