package app.player

// Piece: imports of kinds 10-12, 16, 27, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.view.View
 import app.media.item.ExoQuality
 import app.payment2.SavedCreditCard
*/
// Piece: import of kind 24, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.tiers.CachedTiers
*/
// Piece: imports of kinds 6, 8, 13-18, 21, 22, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.live.epg.Program
 import androidx.core.view.ViewCompat as ViewDepth
 import compat.ViewReflection
 import ordering.OrderedEntry
 import ranking.RankedItem
 import recycler.EpgRecyclerItem
 import recycler.ItemPosition
 import sortables.ContentSortKey
 import sortables.SortableItem
*/
// Piece: imports of kind 12, 16 and the default order, constructed by no line of the tree; waits in src/pending/java.
/*
 import tv.oneplusone.player.core.model.VideoResolution
 import java.lang.reflect.Field
 import java.lang.reflect.Method
*/
        // Piece: kind 0, constructed by no line of the tree; waits in src/pending/java.
/*
        // Kind 0 sorts ascending by order.
        if (kind == 0) {
            val h = t1 as AssetInfoRowPreviewCreator
            val h2 = t2 as AssetInfoRowPreviewCreator
            return h.order.compareTo(h2.order)
        }
*/
                                                                                                                    // Piece: kind 28 and the default order (kinds above 28), constructed by no line of the tree; waits in src/pending/java.
/*
                                                                                                                    if (kind != 28) {
                                                                                                                        // Any kind not matched above sorts ascending by
                                                                                                                        // method name.
                                                                                                                        return compareValues(
                                                                                                                            (t1 as Method).name,
                                                                                                                            (t2 as Method).name
                                                                                                                        )
                                                                                                                    } else {
                                                                                                                        // Kind 28 uses natural order, the same as kind 17.
                                                                                                                        val first = t1 as Comparable<Any?>
                                                                                                                        return first.compareTo(t2 as Comparable<Any?>)
                                                                                                                    }
*/
                                                                                                                // Piece: kind 27, constructed by no line of the tree; waits in src/pending/java.
/*
                                                                                                                // Kind 27 swaps the arguments, so the most recently
                                                                                                                // created card comes first.
                                                                                                                return compareValues(
                                                                                                                    (t2 as SavedCreditCard).creditCard.created,
                                                                                                                    (t1 as SavedCreditCard).creditCard.created
                                                                                                                )
*/
                                                                                                    // Piece: kind 24, constructed by no line of the tree; waits in src/pending/java.
/*
                                                                                                    // Kind 24 sorts map entries whose values are
                                                                                                    // CachedTiers, oldest updatedAt first.
                                                                                                    return compareValues(
                                                                                                        ((t1 as Map.Entry<*, *>).value as CachedTiers).updatedAt,
                                                                                                        ((t2 as Map.Entry<*, *>).value as CachedTiers).updatedAt
                                                                                                    )
*/
                                                                                                // Piece: kind 23, constructed by no line of the tree; waits in src/pending/java.
/*
                                                                                                // Kind 23 (LONG_ORDER) sorts Long values ascending.
                                                                                                // A null argument fails the cast.
                                                                                                val first = t1 as Long
                                                                                                val second = t2 as Long
                                                                                                return first.compareTo(
                                                                                                    second.toLong()
                                                                                                )
*/
                                                                                            // Piece: kind 22, constructed by no line of the tree; waits in src/pending/java.
/*
                                                                                            // Kind 22 sorts ascending by order.
                                                                                            return compareValues(
                                                                                                (t1 as SortableItem).order,
                                                                                                (t2 as SortableItem).order
                                                                                            )
*/
                                                                                        // Piece: kind 21, constructed by no line of the tree; waits in src/pending/java.
/*
                                                                                        // Kind 21 sorts ascending by key.
                                                                                        val first = t1 as ContentSortKey
                                                                                        return compareValues(
                                                                                            first.key,
                                                                                            (t2 as ContentSortKey).key
                                                                                        )
*/
                                                                                    // Piece: kind 20, constructed by no line of the tree; waits in src/pending/java.
/*
                                                                                    // Kinds 20 and 19 share this rule: map entries by
                                                                                    // Int key, with a null key first.
                                                                                    val firstKey = (t1 as Map.Entry<*, *>).key as Int?
                                                                                    val secondKey = (t2 as Map.Entry<*, *>).key as Int?
                                                                                    return compareValues(
                                                                                        firstKey,
                                                                                        secondKey
                                                                                    )
*/
                                                                                // Piece: kind 19, constructed by no line of the tree; waits in src/pending/java.
/*
                                                                                return compareValues(
                                                                                    (t1 as Map.Entry<*, *>).key as Int?,
                                                                                    (t2 as Map.Entry<*, *>).key as Int?
                                                                                )
*/
                                                                            // Piece: kind 18, constructed by no line of the tree; waits in src/pending/java.
/*
                                                                            // Kind 18 leaves the order to OrderedEntry.
                                                                            return (t1 as OrderedEntry).compareWith(t2 as OrderedEntry)
*/
                                                                        // Piece: kind 17, constructed by no line of the tree; waits in src/pending/java.
/*
                                                                        // Kind 17 needs both arguments to be mutually
                                                                        // Comparable.
                                                                        val first = t1 as Comparable<Any?>
                                                                        return first.compareTo(t2 as Comparable<Any?>)
*/
                                                                    // Piece: kind 16, constructed by no line of the tree; waits in src/pending/java.
/*
                                                                    // Views with a higher Z come first.
                                                                    val firstView = t1 as View
                                                                    val secondView = t2 as View
                                                                    val field: Field = ViewReflection.cachedField
                                                                    // Kind 16 returns 0 on equal depth, so a stable sort
                                                                    // keeps such views in their input order.
                                                                    val firstZ = ViewDepth.getZ(firstView)
                                                                    val secondZ = ViewDepth.getZ(secondView)
                                                                    return if (firstZ > secondZ) -1 else if (firstZ < secondZ) 1 else 0
*/
                                                                // Piece: kind 15, constructed by no line of the tree; waits in src/pending/java.
/*
                                                                // Kind 15 puts the earliest start first, the same as
                                                                // kind 8.
                                                                return compareValues(
                                                                    (t1 as Program).start,
                                                                    (t2 as Program).start
                                                                )
*/
                                                            // Piece: kind 14, constructed by no line of the tree; waits in src/pending/java.
/*
                                                            // Kind 14 puts items attached to a recycler view
                                                            // first, then prioritized items, then higher weight,
                                                            // then lower offset. For example, two attached,
                                                            // unprioritized items with weights 3 and 5 give 5 -
                                                            // 3 = 2, so the weight-5 item comes first.
                                                            t1 as EpgRecyclerItem
                                                            val second = t2 as EpgRecyclerItem
                                                            if ((t1.recyclerView == null) != (second.recyclerView == null)) {
                                                                return if (t1.recyclerView != null) -1 else 1
                                                            } else if (t1.prioritized == second.prioritized) {
                                                                // Weight and offset are subtracted, so their
                                                                // differences must fit in an Int.
                                                                val i = second.weight - t1.weight
                                                                return if (i != 0) i else t1.offset - second.offset
                                                            } else if (t1.prioritized) {
                                                                return -1
                                                            } else {
                                                                return 1
                                                            }
*/
                                                        // Piece: kind 13, constructed by no line of the tree; waits in src/pending/java.
/*
                                                        // Kind 13 sorts by ascending position, and positions
                                                        // must differ by less than the Int range.
                                                        t1 as ItemPosition
                                                        return t1.position - (t2 as ItemPosition).position
*/
                                                    // Piece: kind 12, constructed by no line of the tree; waits in src/pending/java.
/*
                                                    // Kind 12: a non-AUTO resolution compares as true
                                                    // and false sorts first, so AUTO entries come first.
                                                    // Equal results return 0.
                                                    return compareValues(
                                                        (t1 as ExoQuality).videoResolution !== VideoResolution.AUTO,
                                                        (t2 as ExoQuality).videoResolution !== VideoResolution.AUTO
                                                    )
*/
                                                // Piece: kind 11, constructed by no line of the tree; waits in src/pending/java.
/*
                                                // Kind 11 puts the smallest top edge first.
                                                return (t1 as View).top - (t2 as View).top
*/
                                            // Piece: kind 10, constructed by no line of the tree; waits in src/pending/java.
/*
                                            // Kind 10 sorts by first element, so every array needs
                                            // at least one element.
                                            t1 as IntArray
                                            return t1[0] - (t2 as IntArray)[0]
*/
                                    // Piece: kind 8, constructed by no line of the tree; waits in src/pending/java.
/*
                                    // Kind 8 puts the earliest start first.
                                    return compareValues(
                                        (t1 as Program).start,
                                        (t2 as Program).start
                                    )
*/
                            // Piece: kind 6, constructed by no line of the tree; waits in src/pending/java.
/*
                            // Kind 6 subtracts in reverse, so higher rank comes first. The ranks
                            // must differ by less than the Int range.
                            val second = t2 as RankedItem
                            return second.rank() - (t1 as RankedItem).rank()
*/
    // Piece: LONG_ORDER (kind 23), read by no line of the tree; waits in src/pending/java.
/*
    /**
     * kind is fixed and compare keeps no state, so this kind-23 instance can be shared by all
     * callers.
     */
    companion object {
        @JvmField
        val LONG_ORDER: SortComparator = SortComparator(23)
    }
*/
