package app.debug

/**
 * A simple event class that contains a timestamp and a data object.
 *
 * @param time The timestamp of the event.
 * @param data The data object of the event.
 */
class TimedEvent(time: Long, data: Any?) {
    @JvmField
    val time: Long
    @JvmField
    val data: Any?

    init {
        this.time = time
        this.data = data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TimedEvent) {
            return false
        }
        if (time != other.time) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    /**
     * Folds the 64-bit time into an Int by xoring its halves, then mixes in data with 31, matching
     * the fields compared in equals.
     */
    override fun hashCode(): Int {
        return (time xor (time ushr 32)).toInt() * 31 + (data?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TimedEvent(time=" + time + ", data=" + data + ")"
    }
}
