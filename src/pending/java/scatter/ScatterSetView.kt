/*
 * Exposes a QualityOptions instance as a MutableSet. Lookups, single removals, retainAll and clear
 * are delegated to it, while iteration, removeAll and addAll work directly on its slot arrays.
 * elements[] holds values, and nodes[] holds a doubly linked insertion order per slot, with head
 * and tail naming the ends and Int.MAX_VALUE meaning no slot. addAll appends new slots after tail,
 * and removeAll finds slots by probing metadata eight bytes at a time.
 */
package scatter

internal class ScatterSetView(private val parent: QualityOptions) : MutableSet<Any?> {

    val mutableScatterSet = parent

    override val size: Int
        get() = parent.size

    override fun isEmpty(): Boolean = parent.size == 0

    // walks the insertion-ordered links starting at the head slot
    override fun iterator(): MutableIterator<Any?> = object : MutableIterator<Any?> {
        private var current = -1
        private var nextIndex = parent.head

        override fun hasNext(): Boolean = nextIndex != Int.MAX_VALUE

        override fun next(): Any? {
            if (!hasNext()) throw NoSuchElementException()
            current = nextIndex
            // The next link sits in bits 31 to 61 of the node and is read before returning, so
            // removing the current slot keeps the position.
            nextIndex = ((parent.nodes[current] ushr 31) and 0x7fffffffL).toInt()
            return parent.elements[current]
        }

        override fun remove() {
            // Resetting current to -1 makes a second remove() without next() do nothing.
            if (current != -1) {
                mutableScatterSet.removeElementAt(current)
                current = -1
            }
        }
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        // An empty collection yields true.
        for (it in elements) {
            if (parent.contains(it)) {
                continue
            }
            return false
        }
        return true
    }

    override fun contains(element: Any?): Boolean = parent.contains(element)

    override fun add(element: Any?): Boolean = mutableScatterSet.add(element)

    override fun remove(element: Any?): Boolean = mutableScatterSet.remove(element)

    override fun retainAll(elements: Collection<Any?>): Boolean =
        mutableScatterSet.retainElements(elements)

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val set = mutableScatterSet
        val oldSize = set.size
        for (element in elements) {
            // hash the element and probe the table eight slots at a time
            val hash = (element?.hashCode() ?: 0) * -862048943
            // The low 7 bits go to h2, which is matched against metadata bytes. The bits above
            // pick the starting slot, with capacity used directly as the index mask.
            val spread = hash xor (hash shl 16)
            val h2 = spread and 0x7f
            val mask = set.capacity
            var probeOffset = (spread ushr 7) and mask
            var probeIndex = 0
            var index = -1
            probe@ while (true) {
                val metadata = set.metadata
                val slot = probeOffset shr 3
                val shift = (probeOffset and 7) shl 3
                // Loads eight metadata bytes from probeOffset across two longs. For example,
                // offset 13 gives slot 1 and shift 40, so bytes 5 to 7 of metadata[1] are joined
                // by bytes 0 to 4 of metadata[2]. When shift is 0 the first term is masked out,
                // since a 64-bit Long shift leaves the value unchanged.
                val group = ((-shift.toLong() shr 63) and (metadata[slot + 1] shl (64 - shift))) or (metadata[slot] ushr shift)
                val match = (h2 * 0x0101010101010101L) xor group
                // Sets the top bit of each zero byte of match, that is, each metadata byte equal
                // to h2. Hits are confirmed by comparing the stored element.
                var candidates = match.inv() and (match - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
                while (candidates != 0L) {
                    // The byte position of the lowest set bit plus probeOffset gives the slot, and
                    // clearing that bit below moves to the next candidate.
                    val candidate = ((candidates.countTrailingZeroBits() shr 3) + probeOffset) and mask
                    if (set.elements[candidate] == element) {
                        index = candidate
                        break@probe
                    }
                    candidates = candidates and (candidates - 1L)
                }
                // an empty slot in the group ends the probe sequence
                if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                    break
                }
                probeIndex += 8
                // The step grows by 8 each round, so the group start moves on by 8, then 16, then
                // 24 slots.
                probeOffset = (probeOffset + probeIndex) and mask
            }
            if (index >= 0) {
                set.removeElementAt(index)
            }
        }
        // Returns true when at least one element was removed.
        return oldSize != set.size
    }

    override fun clear() {
        mutableScatterSet.clear()
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        val set = mutableScatterSet
        val oldSize = set.size
        for (element in elements) {
            // Skipping present elements keeps each value in one slot, even when the input repeats
            // it.
            if (set.contains(element)) continue
            val index = set.findInsertIndex(element)
            set.elements[index] = element
            val nodes = set.nodes
            val tail = set.tail
            // link the slot after the current tail: previous in the low 31 bits, next in the following 31
            nodes[index] = (tail.toLong() and 0x7fffffffL) or 0x3fffffff80000000L
            if (tail != Int.MAX_VALUE) {
                // Points the old tail's next field at the new slot while keeping its previous
                // field.
                nodes[tail] = ((index.toLong() and 0x7fffffffL) shl 31) or (nodes[tail] and 0x3fffffff80000000L.inv())
            }
            set.tail = index
            // Head is Int.MAX_VALUE only while the list is empty, so the first added slot becomes
            // both head and tail.
            if (set.head == Int.MAX_VALUE) {
                set.head = index
            }
        }
        return oldSize != set.size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal only to another view whose parent is equal, so a view never equals a Set of any
        // other type.
        return other is ScatterSetView && parent == other.parent
    }

    override fun hashCode(): Int = parent.hashCode()

    override fun toString(): String = parent.toString()


}
