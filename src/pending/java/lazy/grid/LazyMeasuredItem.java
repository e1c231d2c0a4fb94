/*
 * Measured entry of a lazy grid that carries its measured children and places them. The
 * constructor derives the largest child size, a clamped offset and a packed size. setPlacement,
 * called directly or through placeAt, then stores the lane, a packed position and the from and to
 * indices, and placeItems places every child at that position. placeItems must follow a placement
 * call, because lane starts at Integer.MIN_VALUE and that value makes it fail.
 */
package lazy.grid;

import androidx.compose.ui.unit.LayoutDirection;

import errors.Checks;

import java.util.Iterator;
import java.util.List;

import layout.ChildPlacer;
import layout.MeasuredChild;

import lazylayout.ItemAnimator;
import lazylayout.MeasuredItem;

import units.IntOffsets;

public final class LazyMeasuredItem implements MeasuredItem {
    public final int index;
    public final int maxSize;
    public final Object key;
    public final ItemAnimator placementProvider;
    public final long extraOffset;
    public final LayoutDirection layoutDirection;
    public final int spacing;
    public final int size;
    public final int contentPadding;
    public final Object contentType;
    public final List placeables;
    public final int offset;
    public final long packedSize;
    public int fromIndex;
    /**
     * Integer.MIN_VALUE until a placement call sets it, which lets placeItems detect the missing
     * call.
     */
    public int lane;
    public boolean isFinished;
    public int toIndex;
    /**
     * Horizontal offset in the high 32 bits, first setPlacement argument in the low 32 bits.
     */
    public long placementOffset;

    public LazyMeasuredItem(int index, Object key, int size, int startOffset, LayoutDirection layoutDirection, int minCrossAxisSize, int maxCrossAxisSize, List placeables, long extraOffset, Object contentType, ItemAnimator placementProvider, long gridItemKey, int contentPadding, int spacing) {
        super();
        
        this.index = index;
        this.key = key;
        this.size = size;
        this.layoutDirection = layoutDirection;
        this.placeables = placeables;
        this.extraOffset = extraOffset;
        this.contentType = contentType;
        this.placementProvider = placementProvider;
        this.contentPadding = contentPadding;
        this.spacing = spacing;
        this.lane = (-2147483648);
        
        int largestChildSize = 0;
        Iterator iterator = placeables.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                break;
            }

            largestChildSize = Math.max(largestChildSize, ((MeasuredChild)iterator.next()).size);
        }

        this.maxSize = largestChildSize;
        int sizeWithOffset = largestChildSize + startOffset;
        // Clamped at zero: children of sizes 30 and 50 with startOffset -60 give 50 - 60 = -10,
        // stored as 0.
        if(sizeWithOffset < 0) {
            sizeWithOffset = 0;
        }

        this.offset = sizeWithOffset;
        // Item size in the high half and largest child size in the low half: size 2 with largest
        // child 50 packs to (2 << 32) | 50.
        this.packedSize = (((long)this.size)) << 32 | ((long)largestChildSize) & 0xFFFFFFFFL;
        this.placementOffset = 0L;
        this.fromIndex = -1;
        this.toIndex = -1;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final int getItemCount() {
        return this.placeables.size();
    }

    @Override
    public final Object getContentType(int index) {
        // Taken from the parent data of the child at index, not from the contentType field.
        return ((MeasuredChild)this.placeables.get(index)).getParentData();
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int getSpacing() {
        return this.spacing;
    }

    @Override
    public final long getPlacementOffset(int placeableIndex) {
        // All children share one offset, so the index is ignored.
        return this.placementOffset;
    }

    @Override
    public final int getContentPadding() {
        return this.contentPadding;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final void markPlaced() {
        this.isFinished = true;
    }

    public final void placeItems(ChildPlacer scope) {
        if(this.lane == (-2147483648)) {
            Checks.fail("position() should be called first");
        }
        List children = this.placeables;
        int count = children.size();
        for(int childIndex = 0; childIndex < count; ++childIndex) {
            MeasuredChild placeable = (MeasuredChild)children.get(childIndex);
            int childSize = placeable.size;
            long offset = this.placementOffset;
            this.placementProvider.getAnimation(childIndex, this.key);
            // Each child lands at the stored placement offset plus extraOffset, so all children of
            // the item share one position.
            ChildPlacer.place(scope, placeable, IntOffsets.plus(offset, this.extraOffset));
        }
    }

    @Override
    public final void placeAt(int lane, int x, int y) {
        // Passes zero as the second argument and -1 for both indices, so the lane field becomes y.
        this.setPlacement(lane, 0, x, y, -1, -1);
    }

    public final void setPlacement(int lane, int mainAxisOffset, int mainAxisLayoutSize, int crossAxisLayoutSize, int fromIndex, int toIndex) {
        // The lane field takes the fourth argument, not the first.
        this.lane = crossAxisLayoutSize;
        // packs both offsets into one long, mirroring the horizontal one for RTL layouts
        int horizontalOffset = this.layoutDirection == LayoutDirection.Rtl ? mainAxisLayoutSize - mainAxisOffset - this.size : mainAxisOffset;
        this.placementOffset = ((long)horizontalOffset) << 32 | ((long)lane) & 0xFFFFFFFFL;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }
}
