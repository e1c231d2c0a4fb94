/*
 * Computes the item index or grid line just outside the visible items of a lazy grid or list: one
 * past the last visible item when moving forward, one before the first otherwise. The instance
 * fields hold navigation state that these static methods do not read.
 */
package app.lazylist;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.collections.CollectionsKt;
import lazy.grid.LazyGridMeasureResult;
import lazy.grid.LazyMeasuredItem;

public final class LazyFocusNavigator {
    public int index;
    public boolean forward;
    public int lineIndex;
    public float scrollOffset;
    public Object key;

    public static int nextGridIndex(LazyGridMeasureResult lazyGridMeasureResult, boolean forward) {
        if (forward) {
            // CollectionsKt.last throws on an empty list, so at least one item must be visible;
            // the result can fall outside the item range, e.g. -1 when the first visible item is
            // 0.
            return ((LazyMeasuredItem) CollectionsKt.last(lazyGridMeasureResult.visibleItems)).index + 1;
        }
        return ((LazyMeasuredItem) CollectionsKt.first(lazyGridMeasureResult.visibleItems)).index - 1;
    }

    public static int nextGridLine(LazyGridMeasureResult lazyGridMeasureResult, boolean forward) {
        if (forward) {
            LazyMeasuredItem lazyMeasuredItem = (LazyMeasuredItem) CollectionsKt.last(lazyGridMeasureResult.visibleItems);
            // A line is a row in a vertical grid and a column otherwise; e.g. a last visible item
            // in row 4 gives 5 forward.
            return (lazyGridMeasureResult.orientation == Orientation.Vertical ? lazyMeasuredItem.row : lazyMeasuredItem.column) + 1;
        }
        LazyMeasuredItem lazyMeasuredItem2 = (LazyMeasuredItem) CollectionsKt.first(lazyGridMeasureResult.visibleItems);
        return (lazyGridMeasureResult.orientation == Orientation.Vertical ? lazyMeasuredItem2.row : lazyMeasuredItem2.column) - 1;
    }

    public static int nextListIndex(LazyListMeasureResult lazyListMeasureResult, boolean forward) {
        if (forward) {
            return ((LazyListMeasuredItem) CollectionsKt.last(lazyListMeasureResult.visibleItems)).index + 1;
        }
        return ((LazyListMeasuredItem) CollectionsKt.first(lazyListMeasureResult.visibleItems)).index - 1;
    }
}
