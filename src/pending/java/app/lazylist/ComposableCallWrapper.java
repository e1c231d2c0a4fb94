/*
 * Captures every argument of one lazy list composable call, along with its two changed-flag words
 * and its default mask, so that the call can be run again later. The constructor stores the
 * fifteen values exactly as they arrive. invoke takes the Composer and an Integer, discards the
 * Integer's value, and replays the call with the stored fields in their original order.
 */
package app.lazylist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.ui.gestures.ContentGroupAlias;
import app.ui.layout.ContentGroup;
import compose.layout.HorizontalAlignment;
import app.ui.layout.LayoutArrangement;
import app.ui.modifier.ItemAlignment;
import androidx.compose.ui.Modifier;
import app.ui.modifier.UiStateExt;
import app.version.Unit;

/**
 * Re-invokes the lazy list call with stored arguments and both changed-flag words.
 */
public final class ComposableCallWrapper implements Function2 {
    public final Modifier uiState;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final HorizontalAlignment horizontalAlignment;
    public final boolean reverseLayout;
    public final ContentGroupAlias contentGroupAlias;
    public final boolean userScrollEnabled;
    public final androidx.compose.foundation.OverscrollEffect effect;
    public final UiStateExt uiStateExt;
    public final ContentGroup contentGroup;
    public final ItemAlignment itemAlignment;
    public final LayoutArrangement layoutArrangement;
    public final Function1 content;
    /**
     * Holds the flags exactly as the caller gave them; invoke ORs in 1 only in the value it passes
     * on, so this field never changes.
     */
    public final int changedFlags;
    public final int extraChangedFlags;
    public final int defaultFlags;

    /**
     * Both boolean arguments share one type, so swapping them at a call site would compile. The
     * first goes to reverseLayout and the second to userScrollEnabled. The three ints fill
     * changedFlags, extraChangedFlags and defaultFlags, in that order.
     */
    public ComposableCallWrapper(Modifier uiState, androidx.compose.foundation.lazy.LazyListState listState, HorizontalAlignment horizontalAlignment, boolean z, ContentGroupAlias contentGroupAlias, boolean z2, androidx.compose.foundation.OverscrollEffect effect, UiStateExt uiStateExt, ContentGroup contentGroup, ItemAlignment itemAlignment, LayoutArrangement layoutArrangement, Function1 content, int i, int i2, int i3) {
        this.uiState = uiState;
        this.listState = listState;
        this.horizontalAlignment = horizontalAlignment;
        this.reverseLayout = z;
        this.contentGroupAlias = contentGroupAlias;
        this.userScrollEnabled = z2;
        this.effect = effect;
        this.uiStateExt = uiStateExt;
        this.contentGroup = contentGroup;
        this.itemAlignment = itemAlignment;
        this.layoutArrangement = layoutArrangement;
        this.content = content;
        this.changedFlags = i;
        this.extraChangedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException. The second
        // must be a non-null Integer, since getClass on null throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flags word gets the force bit 1; the default-argument mask is passed
        // unchanged.
        androidx.compose.foundation.lazy.a_2.a(this.uiState, this.listState, this.horizontalAlignment, this.reverseLayout, this.contentGroupAlias, this.userScrollEnabled, this.effect, this.uiStateExt, this.contentGroup, this.itemAlignment, this.layoutArrangement, this.content, composer, RecomposeUtil.updateChangedFlags(this.changedFlags | 1), RecomposeUtil.updateChangedFlags(this.extraChangedFlags), this.defaultFlags);
        // The call's effect is the recomposition itself; the returned Unit carries no data.
        return Unit.INSTANCE;
    }
}
