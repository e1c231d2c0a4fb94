/*
 * Indexes a list of items by key so each item's list index, starting offset and span can be found
 * and adjusted. The constructor records an IntTriple of index, running offset and span for each
 * key. updateSpan later changes one item's span and shifts the offsets of items at or after it.
 */
package app.ui.compose4;

import app.geometry.IntTriple;

import app.subscription.payment.ViewFactory;

import app.version.Lazy;

import items.ItemInfo;

import java.util.ArrayList;

import kotlinx.coroutines.flow.FlowCollector;
import scatter.ScatterMapBase;

public final class IndexedItemTracker {
    public final ArrayList items;
    public final int startIndex;
    public final ArrayList groups;
    public final FlowCollector indexMap;
    public final Lazy lazyLookup;
    public int revision;

    public IndexedItemTracker(int i, ArrayList arrayList) {
        this.items = arrayList;
        this.startIndex = i;
        // A negative start index is rejected through Checks.throwIllegalArgument before any
        // indexing.
        if (i < 0) {
            Checks.throwIllegalArgument("Invalid start index");
        }
        this.groups = new ArrayList();
        FlowCollector scatterMap = new FlowCollector();
        int size = arrayList.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            ItemInfo itemInfo = (ItemInfo) this.items.get(i3);
            scatterMap.put(itemInfo.key, new IntTriple(i3, i2, itemInfo.span));
            // Offsets accumulate spans: spans 2, 3 and 1 give offsets 0, 2 and 5.
            i2 += itemInfo.span;
        }
        this.indexMap = scatterMap;
        this.lazyLookup = kotlin.LazyKt.lazy(new ViewFactory(this, 4));
    }

    /**
     * Returns false when the key has no entry, otherwise true after storing the new span. With
     * offsets 0, 2 and 5, raising the middle span from 3 to 5 gives a difference of 2 and moves
     * the last offset to 7.
     */
    public final boolean updateSpan(int i, int i2) {
        ScatterMapBase scatterMap = this.indexMap;
        Object obj = scatterMap.get(i);
        if (obj != null) {
            IntTriple intTriple = (IntTriple) obj;
            int i3 = intTriple.second;
            int i4 = i2 - intTriple.third;
            intTriple.third = i2;
            if (i4 != 0) {
                // Shifts the offset of every later entry by the span difference.
                Object[] objArr = scatterMap.values;
                // Each control word describes eight slots, one byte per slot. A byte below 128
                // marks an occupied slot, and j >>= 8 steps to the next one.
                long[] jArr = scatterMap.controls;
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i5 = 0;
                    while (true) {
                        long j = jArr[i5];
                        // Words that the mask test shows to hold no occupied slot are skipped
                        // whole.
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            // i6 is 8 for every word except the last, where it becomes 7 and the
                            // break after the inner loop ends the scan.
                            int i6 = 8 - (~(i5 - length) >>> 31);
                            for (int i7 = 0; i7 < i6; i7++) {
                                if (((j & 255) < 128) && (true)) {
                                    Object obj2 = objArr[(i5 << 3) + i7];
                                    IntTriple intTriple2 = (IntTriple) obj2;
                                    // Entries at or after the updated offset move, including other
                                    // entries at the same offset. The equals check keeps the
                                    // looked-up entry from shifting itself.
                                    if ((intTriple2.second >= i3) && !intTriple2.equals(obj)) {
                                        int i9 = intTriple2.second;
                                        int i10 = i9 + i4;
                                        // A shift that would make an offset negative leaves that
                                        // offset unchanged.
                                        if (i10 >= 0) {
                                            intTriple2.second = i10;
                                        }
                                    }
                                }
                                j >>= 8;
                            }
                            if (i6 != 8) {
                                break;
                            }
                        }
                        if (i5 == length) {
                            break;
                        }
                        i5++;
                    }
                }
                return true;
            }
            return true;
        }
        return false;
    }
}
