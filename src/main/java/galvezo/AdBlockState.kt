/*
 * Keeps one mutable list, items, that separate groups of methods read as different element kinds.
 * These kinds are cue groups with start and end times, alternating name/value strings, UTF-8 byte
 * chunks, decoder entries, or work constraint controllers. Each constructor sizes or fills the
 * list for one of these uses and fixes variant. Every reading method casts elements to the kind it
 * expects, so mixing kinds in one instance ends in ClassCastException. The timed methods rely on
 * items staying sorted by start time, which addTimedCues maintains, and share indexAfter for
 * lookups.
 */
package galvezo

import android.net.ConnectivityManager
import android.os.Build
import app.data.registry.DecoderEntry
import app.storage2.TrackerSet
import com.google.common.base.Preconditions as Checks
import com.google.android.gms.internal.measurement.w3_2
import com.google.common.collect.ImmutableList
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.NetworkRequestConstraintController
import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.NetworkConnectedControllerPre28
import androidx.work.impl.constraints.controllers.NetworkMeteredControllerPre28
import androidx.work.impl.constraints.controllers.NetworkNotRoamingControllerPre28
import androidx.work.impl.constraints.controllers.NetworkUnmeteredControllerPre28
import androidx.work.impl.constraints.controllers.StorageNotLowController
import androidx.media3.extractor.text.CuesWithTiming as TimedCues
import dialog.BaseDialogFragment
import app.settings.Defaults
import image.transform.Decoder
import java.util.AbstractMap
import java.util.Collections

// One list-backed holder shared by several uses; `variant` selects the toString behaviour.
// -9223372036854775807L marks an unset time.
class AdBlockState {
    /**
     * Fixed by the constructor; toString only tests it for 4.
     */
    val variant: Int
    /**
     * Reassigned by several constructors; no method checks element types before casting.
     */
    var items: ArrayList<Any?>

    /**
     * Only the initial capacity depends on variant: 20 for 2 and 8, 32 for 5, default otherwise.
     */
    constructor(variant: Int, marker: Byte) {
        this.variant = variant
        when (variant) {
            1 -> {
                this.items = ArrayList()
                this.items = ArrayList()
            }
            2, 8 -> this.items = ArrayList(20)
            5 -> this.items = ArrayList(32)
            else -> this.items = ArrayList()
        }
    }

    /**
     * Keeps the caller's list itself, so changes made through either reference show in both.
     */
    constructor(items: ArrayList<Any?>) {
        this.variant = 7
        this.items = items
    }

    constructor(capacity: Int) {
        this.variant = 12
        this.items = ArrayList(capacity)
    }

    constructor(s: String) {
        this.variant = 1
        val arr = ArrayList<Any?>()
        this.items = ArrayList()
        this.items = arr
        // Splits the UTF-8 bytes into chunks of at most 4095 bytes.
        val invariantStringSerialized = s.toByteArray(Charsets.UTF_8)
        val len = invariantStringSerialized.size
        if (len > 0) {
            // Rounds up, e.g. 5000 bytes gives 5000/4095 = 1 with remainder 905, so 2 blocks;
            // exactly 4095 bytes gives 1 block.
            val blocks = (len / 4095).let { if (len % 4095 == 0) it else it + 1 }
            for (i in 0 until blocks) {
                // The last block ends at len, so it may be shorter than 4095; for 5000 bytes it
                // spans 4095 until 5000.
                if (i == blocks - 1) {
                    val start = i * 4095
                    this.items.add(invariantStringSerialized.copyOfRange(start, len))
                } else {
                    val start = i * 4095
                    val end = start + 4095
                    this.items.add(invariantStringSerialized.copyOfRange(start, end))
                }
            }
        }
    }

    /**
     * Builds the work constraint controllers in a fixed order: charging, battery not low, storage
     * not low, the four network checks, then the network request check.
     */
    constructor(trackers: TrackerSet) {
        this.variant = 13
        val context = trackers.appContext
        val constraint1 = BatteryChargingController(trackers.batteryChargingTracker)
        val constraint2 = BatteryNotLowController(trackers.batteryNotLowTracker)
        val constraint3 = StorageNotLowController(trackers.storageTracker)
        // This one network tracker feeds four of the controllers below.
        val constraint4 = trackers.networkTracker
        val constraint5 = NetworkConnectedControllerPre28(constraint4)
        val constraint6 = NetworkUnmeteredControllerPre28(constraint4)
        val constraint7 = NetworkNotRoamingControllerPre28(constraint4)
        val constraint8 = NetworkMeteredControllerPre28(constraint4)
        val constraint9: NetworkRequestConstraintController?
        if (Build.VERSION.SDK_INT >= 28) {
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            constraint9 = NetworkRequestConstraintController(manager)
        } else {
            constraint9 = null
        }

        // filterNotNullTo drops the absent request controller below API 28, leaving seven
        // controllers in the same order.
        this.items = arrayOf<ConstraintController?>(
            constraint1, constraint2, constraint3, constraint5,
            constraint6, constraint7, constraint8, constraint9
        ).filterNotNullTo(ArrayList<Any?>())
    }

    /**
     * Next time after time at which the visible cues change, or Long.MIN_VALUE if none. With
     * groups 0..5 and 10..15, time 3 gives 5, time 7 gives 10, time 12 gives 15 and time 20 gives
     * Long.MIN_VALUE.
     */
    fun getNextChangeTime(time: Long): Long {
        val list = this.items
        if (list.isEmpty()) {
            return Long.MIN_VALUE
        }
        if (time < (list[0] as TimedCues).startTimeUs) {
            return (list[0] as TimedCues).startTimeUs
        }
        for (i in 1 until list.size) {
            val start = (list[i] as TimedCues).startTimeUs
            if (time < start) {
                val previousEnd = (list[i - 1] as TimedCues).endTimeUs
                // An end falling between time and the next start is an earlier change, when the
                // previous cues stop showing.
                if (previousEnd != -9223372036854775807L && previousEnd > time && previousEnd < start) {
                    return previousEnd
                }
                return start
            }
        }
        val lastEnd = (list.last() as TimedCues).endTimeUs
        if (lastEnd != -9223372036854775807L && time < lastEnd) {
            return lastEnd
        }
        return Long.MIN_VALUE
    }

    /**
     * Inserts after every group with an equal or smaller start, keeping the list sorted. It
     * returns whether the new group is the one showing at time. With starts 0 and 4, adding start
     * 2 at time 5 returns false, because the group at 4 already covers time.
     */
    fun addTimedCues(group: TimedCues, time: Long): Boolean {
        val start = group.startTimeUs
        Checks.checkArgument(start != -9223372036854775807L)
        var showing = if (start <= time) {
            val end = group.endTimeUs
            end == -9223372036854775807L || time < end
        } else {
            false
        }
        val list = this.items
        for (i in list.size - 1 downTo 0) {
            if (start >= (list[i] as TimedCues).startTimeUs) {
                list.add(i + 1, group)
                return showing
            }
            // A later-starting group that has begun by time takes precedence in getCuesAt, so the
            // new group is hidden.
            if ((list[i] as TimedCues).startTimeUs <= time) {
                showing = false
            }
        }
        list.add(0, group)
        return showing
    }

    /**
     * Uses the last group starting at or before time and returns its cues unless that group has
     * already ended.
     */
    fun getCuesAt(time: Long): ImmutableList<*> {
        val index = indexAfter(time)
        if (index == 0) {
            return ImmutableList.of<Any>()
        }
        val group = this.items[index - 1] as TimedCues
        val end = group.endTimeUs
        if (end != -9223372036854775807L && time >= end) {
            return ImmutableList.of<Any>()
        }
        return group.cues
    }

    fun clear() {
        this.items.clear()
    }

    /**
     * Latest change time at or before time. With groups 0..5 and 10..15, time 3 gives 0, time 7
     * gives 5, time 10 gives 10 and time 20 gives 15. An empty list or a time before the first
     * start gives the unset marker.
     */
    fun getPreviousChangeTime(time: Long): Long {
        val list = this.items
        if (!list.isEmpty() && time >= (list[0] as TimedCues).startTimeUs) {
            for (i in 1 until list.size) {
                val start = (list[i] as TimedCues).startTimeUs
                if (time == start) {
                    return start
                }
                if (time < start) {
                    val previous = list[i - 1] as TimedCues
                    val end = previous.endTimeUs
                    if (end != -9223372036854775807L && end <= time) {
                        return end
                    }
                    return previous.startTimeUs
                }
            }
            val last = list.last() as TimedCues
            val end = last.endTimeUs
            if (end != -9223372036854775807L && time >= end) {
                return end
            }
            return last.startTimeUs
        }
        return -9223372036854775807L
    }

    /**
     * Drops groups that can no longer show at time or later. With 0..5 and 10..15, time 12 keeps
     * only 10..15, and time 20 drops both.
     */
    fun discardBefore(time: Long) {
        val index = indexAfter(time)
        if (index == 0) {
            return
        }
        val list = this.items
        val end = (list[index - 1] as TimedCues).endTimeUs
        list.subList(0, if (end == -9223372036854775807L || end >= time) index - 1 else index).clear()
    }

    fun addItem(obj: Any?) {
        this.items.add(obj)
    }

    fun addHeader(name: String, value: String) {
        w3_2.s(name)
        w3_2.t(value, name)
        w3_2.j(this, name, value)
    }

    /**
     * The search starts at index 1, so a leading colon stays in the name: ":path:/a" gives name
     * ":path" and value "/a". An empty string throws at str[0].
     */
    fun addHeaderLine(str: String) {
        val i = str.indexOf(':', 1)
        if (i != -1) {
            addLenient(str.substring(0, i), str.substring(i + 1))
        } else if (str[0] == ':') {
            addLenient("", str.substring(1))
        } else {
            addLenient("", str)
        }
    }

    fun addLenient(name: String, value: String) {
        w3_2.j(this, name, value)
    }

    /**
     * Null adds nothing. Collection is tested before Iterable so it takes the bulk addAll path.
     * Anything else, such as a Map, throws.
     */
    fun addAllObjects(obj: Any?) {
        if (obj == null) {
            return
        }
        val arr = this.items
        when (obj) {
            is Array<*> -> {
                if (obj.isEmpty()) return
                arr.ensureCapacity(arr.size + obj.size)
                Collections.addAll(arr, *obj)
            }
            is Collection<*> -> {
                arr.addAll(obj)
            }
            is Iterable<*> -> {
                obj.forEach { element -> arr.add(element) }
            }
            is Iterator<*> -> {
                while (obj.hasNext()) {
                    arr.add(obj.next())
                }
            }
            else -> throw UnsupportedOperationException(
                "Don't know how to spread ${obj::class.java}"
            )
        }
    }

    /**
     * Appends the key with value as an immutable entry and always returns null.
     */
    fun put(key: BaseDialogFragment, value: Any?, extra: Any?): Any? {
        val entry = AbstractMap.SimpleImmutableEntry(key, value)
        this.items.add(entry)
        return null
    }

    fun addWithoutValueCheck(name: String, value: String) {
        w3_2.s(name)
        addLenient(name, value)
    }

    /**
     * Stored as "key=value"; a null value becomes the text "null".
     */
    fun addParam(value: Any?, key: String) {
        this.items.add("$key=$value")
    }


    fun addDefault() {
        this.items.add(Defaults.EMPTY)
    }


    /**
     * Reads items as name/value pairs from the end, ignoring case, so the last match wins:
     * ["A","1","a","2"] gives "2" for "A".
     */
    fun get(name: String): String? {
        val list = this.items
        for (i in list.size - 2 downTo 0 step 2) {
            if (name.equals(list[i] as String, ignoreCase = true)) {
                return list[i + 1] as String
            }
        }
        return null
    }

    /**
     * The first entry whose dataClass is the same as or a supertype of dataClass wins, so list
     * order decides among overlapping entries.
     */
    @Synchronized
    fun getDecoder(dataClass: Class<*>): Decoder? {
        val size = this.items.size
        for (i in 0 until size) {
            val entry = this.items[i] as DecoderEntry
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.decoder
            }
        }
        return null
    }

    /**
     * Concatenates the chunks in list order, reversing the String constructor; an empty list
     * yields an empty array.
     */
    fun joinBytes(): ByteArray {
        val list = this.items
        var total = 0
        for (i in 0 until list.size) {
            total += (list[i] as ByteArray).size
        }
        val bytes = ByteArray(total)
        var offset = 0
        for (i in 0 until list.size) {
            System.arraycopy(list[i] as ByteArray, 0, bytes, offset, (list[i] as ByteArray).size)
            offset += (list[i] as ByteArray).size
        }
        return bytes
    }

    // Index of the first entry that starts after the given time, or the size when none does.
    fun indexAfter(time: Long): Int {
        val list = this.items
        for (i in list.indices) {
            if (time < (list[i] as TimedCues).startTimeUs) {
                return i
            }
        }
        return list.size
    }

    override fun toString(): String {
        return when (variant) {
            4 -> this.items.toString()
            else -> super.toString()
        }
    }


    /**
     * Removes each matching name together with the value after it. Stepping back by 2 rechecks the
     * same index, so ["a","1","A","2"] becomes empty for "a".
     */
    fun removeAll(name: String) {
        var i = 0
        while (i < this.items.size) {
            if (name.equals(this.items[i] as String, ignoreCase = true)) {
                this.items.removeAt(i)
                this.items.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

}
