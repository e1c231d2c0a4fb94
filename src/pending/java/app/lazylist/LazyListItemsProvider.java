/*
 * Answers item-range questions for a lazy list from its latest measure result. It reports the item
 * count, whether any item is visible, and first and last placed indices kept inside the list. It
 * also estimates how many average-size items fit along the scroll axis.
 */
package app.lazylist;

import androidx.compose.foundation.gestures.Orientation;

import app.lazylayout.LazyItemsState;
import app.lazymetrics.LazyListMetrics;
import kotlin.collections.CollectionsKt;

public final class LazyListItemsProvider implements LazyItemsState {
    public final androidx.compose.foundation.lazy.LazyListState state;

    public LazyListItemsProvider(androidx.compose.foundation.lazy.LazyListState state) {
        this.state = state;
    }

    @Override
    public final int lastPlacedIndex() {
        // Capped at count minus one; throws if nothing is visible, because last needs a non-empty
        // list.
        return Math.min(getItemCount() - 1, ((LazyListMeasuredItem) CollectionsKt.last(this.state.h().visibleItems)).index);
    }

    @Override
    public final int firstPlacedIndex() {
        // Any negative value from the state is raised to 0.
        return Math.max(0, this.state.e.a());
    }

    @Override
    public final int itemsPerViewport() {
        androidx.compose.foundation.lazy.LazyListState state = this.state;
        if (state.h().visibleItems.isEmpty()) {
            return 0;
        }
        LazyListMeasureResult lazyListMeasureResult = state.h();
        // The viewport size packs width in the high and height in the low 32 bits
        int viewportSize = (int) (lazyListMeasureResult.orientation == Orientation.Vertical ? lazyListMeasureResult.viewportSize() & 4294967295L : lazyListMeasureResult.viewportSize() >> 32);
        int averageItemSize = LazyListMetrics.averageItemSize(state.h());
        // A zero average would divide by zero; e.g. a 1080 px viewport with 200 px items gives 5,
        // while 150 px with 200 px items rounds to 0 and is raised to 1.
        if (averageItemSize == 0) {
            return 1;
        }
        int perViewport = viewportSize / averageItemSize;
        if (perViewport < 1) {
            return 1;
        }
        return perViewport;
    }

    @Override
    public final boolean hasVisibleItems() {
        return !this.state.h().visibleItems.isEmpty();
    }

    @Override
    public final int getItemCount() {
        return this.state.h().totalItemsCount;
    }
}
