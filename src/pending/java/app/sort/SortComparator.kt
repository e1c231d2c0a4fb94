/*
 * Orders values in one of many ways, chosen by the kind fixed at construction. compare casts both
 * arguments to the type that kind expects and orders them by a field, a key or a score, and some
 * kinds put larger values first. Kinds 19 and 20 compare lists of tracks through their best
 * element, and kind 19 creates further SortComparator instances of kinds 22 and 23 to find those
 * elements. Any kind outside 0 to 28 falls through to comparing Pending priorities.
 */
package app.sort

import androidx.media3.common.b_2
import com.google.common.collect.Ordering
import comparison.ActiveChain
import comparison.Chain
import counting.CountedItem
import elements.KeyElement
import entries.OrderedEntry
import indexing.IndexedItem
import keys.SortKeys
import keys.SortableKey
import keys.VersionedEntry
import nodes.IndexedNode
import nodes.RankedNode
import references.KeyReference
import scoring.ScoredEntry
import spans.TextSpan
import tasks.Pending
import trackselection.IndexedTrack
import trackselection.PrimaryTrack
import trackselection.ScoredTrack
import trackselection.TrackSorting
import trackselection.VideoTrack
import weights.WeightedValue
import java.io.File
import java.util.Collections
import java.util.Comparator

/**
 * Comparator whose ordering is selected by [kind].
 */
class SortComparator(val kind: Int) : Comparator<Any?> {

    /**
     * Each branch casts without checking, so a null argument or one of the wrong type makes the
     * cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(o: Any?, o1: Any?): Int {
        when (kind) {
            0 -> {
                val entry = o as KeyedEntry
                val entry1 = o1 as KeyedEntry
                return entry.key.compareTo(entry1.key)
            }
            // Orders by key first, and by id only when the keys tie. Kind 2 uses the reverse
            // priority.
            1 -> {
                val reference = o as KeyReference
                val reference1 = o1 as KeyReference
                val result = reference.key.compareWith(reference1.key)
                return if (result == 0) reference.id.compareTo(reference1.id) else result
            }
            2 -> {
                val reference = o as KeyReference
                val reference1 = o1 as KeyReference
                val result = reference.id.compareTo(reference1.id)
                return if (result == 0) reference.key.compareWith(reference1.key) else result
            }
            // Arguments are swapped, so larger Long values sort first.
            3 -> {
                val value = o as Long
                return (o1 as Long).compareTo(value)
            }
            4 -> {
                // Orders by version value, with the key as the tie-break.
                val entry = o as VersionedEntry
                val entry1 = o1 as VersionedEntry
                val result = entry.version.value.compareTo(entry1.version.value)
                return if (result == 0) entry.key.compareTo(entry1.key) else result
            }
            5 -> {
                val item = o as IndexedItem
                val item1 = o1 as IndexedItem
                return item.index.compareTo(item1.index)
            }
            6 -> return (o as SortableKey).compareWith(o1 as SortableKey)
            7 -> {
                // Both documents are turned into sort keys by SortKeys.of, and those keys decide
                // the order.
                val document = o as com.google.firebase.firestore.model.a_2
                val document1 = o1 as com.google.firebase.firestore.model.a_2
                return SortKeys.of(document).compareWith(SortKeys.of(document1))
            }
            8 -> {
                val entry = o as ScoredEntry
                val entry1 = o1 as ScoredEntry
                return entry.score.compareWith(entry1.score)
            }
            9 -> {
                val entry = o as OrderedEntry
                val entry1 = o1 as OrderedEntry
                return entry.order.compareTo(entry1.order)
            }
            10 -> {
                // Compares the numeric prefixes before the first ':'
                val s = o as String
                val s1 = o1 as String
                // For example, "12:ab" against "3:x" gives 12 - 3 = 9, so "12:ab" sorts after. A
                // prefix that is not an integer makes parseInt throw NumberFormatException.
                return Integer.parseInt(s.split(":")[0]) - Integer.parseInt(s1.split(":")[0])
            }
            11 -> {
                // Orders spans by their length
                val span = o as TextSpan
                val span1 = o1 as TextSpan
                // For example, a span from 2 to 7 (length 5) against a span from 4 to 6 (length 2)
                // returns 3, so the longer span sorts after.
                return span.end - span.start - (span1.end - span1.start)
            }
            // Kinds 12 and 13 both use the first argument's natural ordering.
            12 -> return (o as Comparable<Any?>).compareTo(o1)
            13 -> return (o as Comparable<Any?>).compareTo(o1)
            14 -> {
                // Arguments are swapped, so higher rank sorts first.
                val node = o as RankedNode
                return (o1 as RankedNode).rank.compareTo(node.rank)
            }
            15 -> {
                val node = o as IndexedNode
                val node1 = o1 as IndexedNode
                return node.index.compareTo(node1.index)
            }
            16 -> {
                val item = o as b_2
                // Subtracts the first argument's j from the second's, so larger j sorts first.
                return (o1 as b_2).j - item.j
            }
            17 -> {
                // -1 sorts before every other value; two -1 values are equal
                val integer = o as Int
                val integer1 = o1 as Int
                // Starts at -1, which is kept when only the first argument is -1. For example, (5,
                // -1) gives 1, (-1, 3) gives -1 and (4, 9) gives -5.
                var result = -1
                if (integer == -1) {
                    if (integer1 == -1) {
                        result = 0
                    }
                } else {
                    result = if (integer1 == -1) 1 else integer - integer1
                }
                return result
            }
            18 -> {
                val list = o as List<*>
                val list1 = o1 as List<*>
                // Only the first element of each list is compared, so an empty list makes get(0)
                // throw.
                val track = list[0] as IndexedTrack
                val track1 = list1[0] as IndexedTrack
                return track.order.compareTo(track1.order)
            }
            19 -> {
                val list = o as List<*>
                val list1 = o1 as List<*>
                // The best track of each list under kind 22 is compared first, and that result
                // goes to ActiveChain.classify. The chain it returns then compares the list sizes,
                // and after that the best tracks under kind 23, compared with kind 23 itself.
                return ActiveChain.classify(
                    VideoTrack.comparePreferences(
                        Collections.max(list, SortComparator(22)) as VideoTrack,
                        Collections.max(list1, SortComparator(22)) as VideoTrack
                    )
                ).compare(list.size, list1.size)
                    .compare(
                        Collections.max(list, SortComparator(23)) as VideoTrack,
                        Collections.max(list1, SortComparator(23)) as VideoTrack,
                        SortComparator(23)
                    ).result()
            }
            20 -> {
                val list = o as List<ScoredTrack>
                val list1 = o1 as List<ScoredTrack>
                // Each list's maximum is taken by ScoredTrack's natural ordering, so an empty list
                // makes Collections.max throw NoSuchElementException.
                return Collections.max(list).compareWith(Collections.max(list1))
            }
            21 -> {
                val list = o as List<*>
                val list1 = o1 as List<*>
                return (list[0] as PrimaryTrack).compareWith(list1[0] as PrimaryTrack)
            }
            22 -> return VideoTrack.comparePreferences(o as VideoTrack, o1 as VideoTrack)
            23 -> {
                val track = o as VideoTrack
                val track1 = o1 as VideoTrack
                // The ordering is chosen from the first argument's flags alone, and the second
                // track's flags are never read.
                val withinConstraints = track.withinConstraints
                val quality = track.secondaryQuality
                // Natural value order only when both flags are set, reversed otherwise
                val ordering: Ordering<Int> = if (withinConstraints && track.withinCapabilities) {
                    TrackSorting.VALUE_ORDERING
                } else {
                    TrackSorting.VALUE_ORDERING.reverse()
                }
                // Primary quality decides first, and secondary quality breaks a tie. Both use the
                // same chosen ordering.
                return Chain.ACTIVE.compare(track.primaryQuality, track1.primaryQuality, ordering)
                    .compare(quality, track1.secondaryQuality, ordering).result()
            }
            24 -> {
                val value = o as WeightedValue
                val value1 = o1 as WeightedValue
                // Orders by position ascending, by subtraction.
                return value.position - value1.position
            }
            25 -> {
                val value = o as WeightedValue
                val value1 = o1 as WeightedValue
                return value.weight.compareTo(value1.weight)
            }
            26 -> {
                val item = o as CountedItem
                // Arguments are swapped, so higher counts sort first.
                return (o1 as CountedItem).count.compareTo(item.count)
            }
            27 -> {
                // Newest file first
                val file = o as File
                return (o1 as File).lastModified().compareTo(file.lastModified())
            }
            28 -> {
                val element = o as KeyElement
                val element1 = o1 as KeyElement
                return element.key.compareTo(element1.key)
            }
            else -> {
                // Reached for every kind other than 0 through 28, including negative ones. Lower
                // priority sorts first.
                val pending = o as Pending
                val pending1 = o1 as Pending
                return pending.spec.priority.compareTo(pending1.spec.priority)
            }
        }
    }
}
