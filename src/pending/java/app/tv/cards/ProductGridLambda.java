/*
 * Stores the arguments of one of two composable calls so that call can be run again: variant 0
 * re-calls ProductGrid and variant 1 re-calls LazyGrids.verticalGrid. Each constructor sets the
 * variant and fills the shared Object slots, the enabled and callback fields and three ints.
 * invoke switches on the variant, casts each slot back to the type that constructor stored there,
 * and passes the values on with the supplied Composer. The integer given to invoke is unboxed but
 * not used, since the changed words are rebuilt from the stored ints.
 */
package app.tv.cards;

import app.tabs.model.TabsUi;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.version.Unit;
import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListScreenKt;
import androidx.compose.ui.focus.FocusRequester;
import foundation.HorizontalArrangement;
import androidx.compose.foundation.layout.PaddingValues;
import foundation.VerticalArrangement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.gestures.FlingBehavior;
import grid.GridColumns;
import tvgrid.LazyGrids;
import androidx.compose.ui.Modifier;

import java.util.List;

/**
 * One lambda class serving two composables; the meaning of the flag fields differs by variant.
 */
public final class ProductGridLambda implements Function2 {
    // Selects which composable this lambda calls
    public final int variant;
    /**
     * The eight Object slots change type by variant: variant 0 keeps title, tabs, three focus
     * requesters, two Function0 callbacks and the list, and variant 1 keeps columns, modifier,
     * grid state, padding, the two arrangements, the fling behavior and the overscroll effect.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Both branches pass this flag straight through, with no cast.
     */
    public final boolean enabled;
    public final Object eighth;
    /**
     * Both branches pass this callback on: as ProductGrid's callback argument and as
     * verticalGrid's content.
     */
    public final Function1 callback;
    public final int flags;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Variant 1, the vertical grid: flags, changedFlags and extraFlags hold the first changed
     * bits, the second changed bits and the defaults mask.
     */
    public ProductGridLambda(final GridColumns columns, final Modifier modifier, final androidx.compose.foundation.lazy.grid.LazyGridState gridState, final PaddingValues contentPadding, final VerticalArrangement verticalArrangement, final HorizontalArrangement horizontalArrangement, final FlingBehavior flingBehavior, final boolean enabled, final androidx.compose.foundation.OverscrollEffect overscroll, final Function1 content, final int flags, final int changedFlags, final int extraFlags) {
        // Each slot written here is read back with a matching cast in the default branch of
        // invoke, so moving a value to another slot needs the same change there.
        this.variant = 1;
        this.first = columns;
        this.second = modifier;
        this.third = gridState;
        this.fourth = contentPadding;
        this.fifth = verticalArrangement;
        this.sixth = horizontalArrangement;
        this.seventh = flingBehavior;
        this.enabled = enabled;
        this.eighth = overscroll;
        this.callback = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // Any variant other than 0 takes the default branch, and the constructors only ever set 0
        // or 1.
        switch (this.variant) {
            case 0: {
                // These casts match the variant 0 constructor's layout and throw
                // ClassCastException if a slot holds another type.
                final String title = (String) this.first;
                final TabsUi tabs = (TabsUi) this.second;
                final FocusRequester focusRequester = (FocusRequester) this.third;
                final FocusRequester secondFocusRequester = (FocusRequester) this.fourth;
                final FocusRequester thirdFocusRequester = (FocusRequester) this.fifth;
                final Function0 onClick = (Function0) this.sixth;
                final Function0 onBack = (Function0) this.seventh;
                final List items = (List) this.eighth;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // In variant 0 changedFlags and extraFlags are the two changed words, and flags is
                // passed through as the defaults mask.
                final int changed = RecomposeUtil.updateChangedFlags(this.changedFlags | 0x1);
                // extraFlags goes to updateChangedFlags without bit 1; with both stored words at
                // 0, the first is updated from 1 and the second from 0.
                final int changed2 = RecomposeUtil.updateChangedFlags(this.extraFlags);
                // The argument order differs from the slot order: enabled goes third, callback
                // seventh, and flags comes just before the composer.
                ProductListScreenKt.ProductGrid(title, tabs, this.enabled, focusRequester, secondFocusRequester, thirdFocusRequester, this.callback, onClick, onBack, items, this.flags, composer, changed, changed2);
                break;
            }
            // Variant 1 reaches this branch.
            default: {
                final GridColumns columns = (GridColumns) this.first;
                final Modifier modifier = (Modifier) this.second;
                final androidx.compose.foundation.lazy.grid.LazyGridState gridState = (androidx.compose.foundation.lazy.grid.LazyGridState) this.third;
                final PaddingValues contentPadding = (PaddingValues) this.fourth;
                final VerticalArrangement verticalArrangement = (VerticalArrangement) this.fifth;
                final HorizontalArrangement horizontalArrangement = (HorizontalArrangement) this.sixth;
                final FlingBehavior flingBehavior = (FlingBehavior) this.seventh;
                final androidx.compose.foundation.OverscrollEffect overscroll = (androidx.compose.foundation.OverscrollEffect) this.eighth;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // In variant 1 flags is the first changed word and gets bit 1, changedFlags is the
                // second, and extraFlags is passed through unchanged.
                final int changed = RecomposeUtil.updateChangedFlags(this.flags | 0x1);
                // Only the first word gets bit 1; changedFlags is updated as stored.
                final int changed2 = RecomposeUtil.updateChangedFlags(this.changedFlags);
                // extraFlags goes after both changed words, not passed through updateChangedFlags.
                LazyGrids.verticalGrid(columns, modifier, gridState, contentPadding, verticalArrangement, horizontalArrangement, flingBehavior, this.enabled, overscroll, this.callback, composer, changed, changed2, this.extraFlags);
                break;
            }
        }
        // Both branches break here, so every call returns Unit.
        return Unit.INSTANCE;
    }

    /**
     * Variant 0: the callback field holds the grid callback and the eighth slot holds the list.
     */
    public ProductGridLambda(final String title, final TabsUi tabs, final boolean enabled, final FocusRequester focusRequester, final FocusRequester secondFocusRequester, final FocusRequester thirdFocusRequester, final Function1 callback, final Function0 onClick, final Function0 onBack, final List items, final int flags, final int changedFlags, final int extraFlags) {
        // enabled and callback have their own fields, and items goes to the eighth slot even
        // though it follows onClick and onBack.
        this.variant = 0;
        this.first = title;
        this.second = tabs;
        this.enabled = enabled;
        this.third = focusRequester;
        this.fourth = secondFocusRequester;
        this.fifth = thirdFocusRequester;
        this.callback = callback;
        this.sixth = onClick;
        this.seventh = onBack;
        this.eighth = items;
        // The three ints are stored exactly as given; invoke decides their roles, turning flags
        // into ProductGrid's defaults argument.
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }
}
