/*
 * A line of grid items that share one index. The constructor records the largest item maxSize and
 * that size plus spacing, clamped at zero, and placeItems assigns each item its position by
 * column.
 */
package lazy.grid;

import holders.ValueHolder;

import java.util.List;

public final class LazyMeasuredItemSet {
    public final LazyMeasuredItem[] items;
    public final int index;
    public final ValueHolder positions;
    public final int maxSize;
    public final List itemSpans;
    public final int spacing;
    public final int maxOffset;

    public LazyMeasuredItemSet(int index, LazyMeasuredItem[] items, ValueHolder positions, List itemSpans, int spacing) {
        super();
        
        this.index = index;
        this.items = items;
        this.positions = positions;
        this.itemSpans = itemSpans;
        this.spacing = spacing;
        
        int largestSize = 0;
        for(LazyMeasuredItem item : items) {
            largestSize = Math.max(largestSize, item.maxSize);
        }

        this.maxSize = largestSize;
        int sizeWithSpacing = largestSize + spacing;
        if(sizeWithSpacing < 0) {
            sizeWithSpacing = 0;
        }

        this.maxOffset = sizeWithSpacing;
    }

    public final LazyMeasuredItem[] placeItems(int minOffset, int mainAxisLayoutSize, int crossAxisLayoutSize) {
        LazyMeasuredItem[] items = this.items;
        int spanIndex = 0;
        int column = 0;
        for(int itemIndex = 0; itemIndex < items.length; ++itemIndex) {
            // The span is the low 32 bits of packedValue; spans 1, 2, 1 put the items at columns
            // 0, 1 and 3. Each column's position is read from positions.value, which must be an
            // int array long enough for every column reached.
            int span = (int)((ItemSpan)this.itemSpans.get(spanIndex)).packedValue;
            items[itemIndex].setPlacement(minOffset, ((int[])this.positions.value)[column], mainAxisLayoutSize, crossAxisLayoutSize, this.index, column);
            column += span;
            ++spanIndex;
        }

        return items;
    }
}
