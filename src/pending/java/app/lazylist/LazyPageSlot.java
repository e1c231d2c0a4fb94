/*
 * Holds the inputs of one lazy list measure pass and turns an item index into a
 * LazyListMeasuredItem. The constructor stores the layout settings and derives childConstraints
 * from the incoming constraints and the orientation. measureItem looks up the item's key and
 * content type, obtains the placeables for the index, and bundles them with the stored settings.
 * It also adds the current layout direction and the list state's placement state.
 */
package app.lazylist;

import androidx.compose.ui.unit.LayoutDirection;

import app.lazylayout.ItemPlacementState;
import app.lazylayout.LazyMeasureScope;
import app.ui.modifier.ItemAlignment;
import app.ui.modifier.UiStateExt;
import app.ui.unit.Constraints;
import app.ui.unit.ConstraintsKt;

import java.util.List;

/**
 * Measures list items for one layout pass.
 */
public final class LazyPageSlot extends androidx.lifecycle.t_2 {
    public final boolean isVertical;
    public final LazyMeasureScope measureScope;
    /**
     * Used only to recognize the index itemCount - 1 in measureItem.
     */
    public final int itemCount;
    public final int spacing;
    public final UiStateExt alignment;
    public final ItemAlignment itemAlignment;
    public final int beforePadding;
    public final int afterPadding;
    /**
     * Passed unchanged to every measured item.
     */
    public final long visualOffset;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final LazyListItemScope itemProvider;
    /**
     * Holds the same object as measureScope. This reference is passed to the placeable lookup,
     * while measureScope supplies the layout direction.
     */
    public final LazyMeasureScope scope;
    /**
     * For a vertical list with a max width of 1080, this holds a max width of 1080 and an
     * unbounded height.
     */
    public final long childConstraints;

    public LazyPageSlot(long constraints, boolean z, LazyListItemScope lazyListItemScope, LazyMeasureScope lazyMeasureScope, int itemCount, int spacing, UiStateExt uiStateExt, ItemAlignment itemAlignment, int beforePadding, int afterPadding, long visualOffset, androidx.compose.foundation.lazy.LazyListState listState) {
        this.isVertical = z;
        this.measureScope = lazyMeasureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.alignment = uiStateExt;
        this.itemAlignment = itemAlignment;
        this.beforePadding = beforePadding;
        this.afterPadding = afterPadding;
        this.visualOffset = visualOffset;
        this.listState = listState;
        // Assigns fields before calling super, which Java 25 flexible constructor bodies allow.
        super(7);
        this.itemProvider = lazyListItemScope;
        this.scope = lazyMeasureScope;
        // Children are only bounded across the scroll axis
        this.childConstraints = ConstraintsKt.create(z ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE, !z ? Constraints.maxHeight(constraints) : Integer.MAX_VALUE, 5);
    }

    /**
     * The index must be a valid global item index, because the key, content type and placeable
     * lookups all use it. The given constraints go to the placeable lookup and are also stored in
     * the result.
     */
    public final LazyListMeasuredItem measureItem(int index, long constraints) {
        LazyListItemScope provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.intervalContent.a(index);
        List placeables = Z1(this.scope, index, constraints);
        // The last item gets no trailing spacing.
        int spacingAfter = index == this.itemCount - 1 ? 0 : this.spacing;
        LayoutDirection layoutDirection = this.measureScope.layoutScope.getLayoutDirection();
        // Read at each call, so each item receives the placement state that the list state holds
        // at measure time.
        ItemPlacementState placementState = this.listState.n;
        boolean z = this.isVertical;
        UiStateExt uiStateExt = this.alignment;
        ItemAlignment itemAlignment = this.itemAlignment;
        int before = this.beforePadding;
        int after = this.afterPadding;
        long offset = this.visualOffset;
        // With 5 items, index 4 gets a spacingAfter of 0, while index 3 gets the full spacing.
        return new LazyListMeasuredItem(index, placeables, z, uiStateExt, itemAlignment, layoutDirection, before, after, spacingAfter, offset, key, contentType, placementState, constraints);
    }
}
