/*
 * Serves as the placement block of a lazy layout. Given a PlacementScope, it places every item
 * from items and then every item from extraItems, and finally reads state. Variant 0 casts the
 * elements to LazyListMeasuredItem, and any other variant casts them to LazyMeasuredItem. Apart
 * from that cast, the two branches run the same steps.
 */
package app.lazylist;

import kotlin.jvm.functions.Function1;
import app.ui.compose4.MutableState;
import app.ui.placement.PlacementScope;
import app.version.Unit;

import java.util.ArrayList;
import java.util.List;

import lazy.grid.LazyMeasuredItem;

/** Places measured items; variant 0 handles list items, the other variant grid items. */
public final class LayoutMeasureAction implements Function1 {

    public final int variant;
    public final MutableState state;
    /**
     * Placed first, in list order. Every element must be the item type that the variant expects,
     * or the cast throws.
     */
    public final ArrayList items;
    public final List extraItems;

    /**
     * The boolean argument is not stored.
     */
    public LayoutMeasureAction(MutableState mutableState, ArrayList items, List extraItems, boolean z, int variant) {
        // Only variant and the three references are kept; the lists are stored as given rather
        // than copied here.
        this.variant = variant;
        this.state = mutableState;
        this.items = items;
        this.extraItems = extraItems;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                PlacementScope placementScope = (PlacementScope) obj;
                // The flag stays set only while the loops below place items.
                placementScope.placingItems = true;
                ArrayList arrayList = this.items;
                // The size is read once before the loop, so the list must not shrink while its
                // items are placed, or get throws.
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((LazyListMeasuredItem) arrayList.get(i)).place(placementScope);
                }
                List list = this.extraItems;
                int size2 = list.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((LazyListMeasuredItem) list.get(i2)).place(placementScope);
                }
                placementScope.placingItems = false;
                // Reads the state during placement, so a change to it triggers placement again.
                this.state.getValue();
                break;
            // Any variant other than 0 takes this branch. It runs the same steps as case 0 with
            // grid measured items.
            default:
                PlacementScope placementScope2 = (PlacementScope) obj;
                placementScope2.placingItems = true;
                ArrayList arrayList2 = this.items;
                int size3 = arrayList2.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    ((LazyMeasuredItem) arrayList2.get(i3)).place(placementScope2);
                }
                List list2 = this.extraItems;
                int size4 = list2.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    ((LazyMeasuredItem) list2.get(i4)).place(placementScope2);
                }
                placementScope2.placingItems = false;
                this.state.getValue();
                break;
        }
        return Unit.INSTANCE;
    }
}
