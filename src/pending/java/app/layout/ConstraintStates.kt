/*
 * Keeps an indexed binary min-heap in three untyped array fields, and also loads constraint sets
 * from XML and builds a StateSource. keys holds priorities and slots holds the handle stored at
 * each heap position. positions maps each handle back to its heap position and, for free handles,
 * links to the next free handle, with freeHead at the front of that list. enqueue appends a
 * priority, pops a handle off the free list and sifts the entry up, while swap keeps all three
 * arrays in step.
 */
package app.layout

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.SparseArray
import app.state4.SubscriptionRepository
import app.states.ConstraintSetImpl
import app.states.ConstraintSlot
import app.states.StateBuilder
import app.states.StateSource

class ConstraintStates : StateBuilder {

    @JvmField
    var keys: Any? = null
    @JvmField
    var slots: Any? = null
    @JvmField
    var positions: Any? = null
    /**
     * Next free heap index; live entries occupy the indexes below it.
     */
    @JvmField
    var nextIndex = 0
    @JvmField
    var freeHead = 0

    constructor() {
        keys = SubscriptionRepository(9)
        nextIndex = 8000
        freeHead = 8000
    }

    /**
     * Leaves every field at its default: null arrays and zero counters.
     */
    constructor(ignored: Int)

    fun enqueue(priority: Long): Int {
        val expandedKeys = nextIndex + 1
        val oldKeys = keys as LongArray
        if (expandedKeys > oldKeys.size) {
            // Grows keys and slots by doubling when the new entry would not fit, copying the old
            // entries to the front.
            val newSize = oldKeys.size * 2
            val kns = LongArray(newSize)
            val profile = IntArray(newSize)
            oldKeys.copyInto(kns, 0, 0, oldKeys.size)
            (slots as IntArray).copyInto(profile)
            keys = kns
            slots = profile
        }
        var hole = nextIndex
        nextIndex++
        val size = (positions as IntArray).size
        // Runs out of free handles, so positions doubles: each new cell i links to i + 1 before
        // the old cells are copied over the front. For example, size 4 gives 8 cells with free
        // list 4, 5, 6, 7, and the last link, 8, triggers the next growth.
        if (freeHead >= size) {
            val newSize = size * 2
            val prof = IntArray(newSize)
            for (i in 0 until newSize)
                prof[i] = i + 1
            (positions as IntArray).copyInto(prof)
            positions = prof
        }
        // Pops the head handle off the free list; its cell is then reused to record the entry's
        // heap index.
        val slot = freeHead
        freeHead = (positions as IntArray)[freeHead]
        val kns = keys as LongArray
        kns[hole] = priority
        (slots as IntArray)[hole] = slot
        (positions as IntArray)[slot] = hole
        // Sift the new entry up until its parent is not larger.
        while (hole > 0) {
            // Computes the parent of index i in a 0-based heap as ((i + 1) / 2) - 1, so both 5 and
            // 6 have parent 2.
            val parent = ((hole + 1) ushr 1) - 1
            // Stops on equal priorities, so a new entry stays below earlier equal ones.
            if (kns[parent] <= priority) break
            swap(parent, hole)
            hole = parent
        }
        // Returns the handle rather than the heap index; the handle keeps identifying the entry
        // while swaps move it.
        return slot
    }

    /**
     * Exchanges two entries' priorities and handles, then points both handles' positions at their
     * new indexes.
     */
    fun swap(a: Int, b: Int) {
        val kns = keys as LongArray
        val slo = slots as IntArray
        val pos = positions as IntArray
        val k = kns[a]
        kns[a] = kns[b]
        kns[b] = k
        val s = slo[a]
        val bs = slo[b]
        slo[a] = bs
        slo[b] = s
        // Int.hashCode is the value itself, so this indexes by the handle that moved to a.
        pos[slo[a].hashCode()] = a
        pos[s] = b
    }

    /**
     * Resolves an id from the first attribute named id, loads a ConstraintSet from the parser,
     * stores it in positions under that id and returns without reading any later attributes.
     */
    fun loadState(context: Context, ps: XmlResourceParser) {
        val tmp = ConstraintSet()
        var id = -1

        val length = ps.attributeCount
        for (i in 0 until length) {
            val attrName = ps.getAttributeName(i)
            val attrValue = ps.getAttributeValue(i)
            if (attrName != null && attrValue != null) {
                if ("id" == attrName) {
                    // For a value with a slash, such as "@+id/name", the part after the slash is
                    // looked up as an id resource.
                    if (attrValue.contains("/")) {
                        val split = attrValue.indexOf('/')
                        val name = attrValue.substring(split + 1)
                        id = context.resources.getIdentifier(name, "id", context.packageName)
                    }
                    // With no resolved id, the value minus its first character is parsed as an
                    // Int, so "#12" gives 12. A non-numeric rest throws NumberFormatException, and
                    // a one-character value only logs an error and keeps -1.
                    if (id == -1) {
                        if (attrValue.length > 1) {
                            id = attrValue.substring(1).toInt()
                        } else {
                            Log.e("ConstraintLayoutStates", "error in parsing id")
                        }
                    }
                    tmp.load(context, ps)
                    (positions as SparseArray<ConstraintSet>).put(id, tmp)
                    return
                }
            }
        }
    }

    /**
     * Passes positions, both counters and keys to a ConstraintSetImpl, then adds slots as a slot
     * only when it is not null.
     */
    override fun build(): StateSource {
        val result = ConstraintSetImpl(
            positions as String?,
            nextIndex,
            freeHead,
            keys as SubscriptionRepository?
        )
        (slots as ConstraintSlot?)?.let { result.addSlot(it) }
        return result
    }
}
