/*
 * Keeps the arguments of one PackagesRow call, plus its two int masks, so the composer can run
 * that same call again later. Each invoke replays the stored values in their original order with
 * the composer it is given.
 */
package app.dispatch3;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.tv.packages.TabItems;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import androidx.compose.ui.Modifier;
import app.version.Unit;
import com.selletix.presentation.tv.packages.core.component.packages.PackagesRowKt;

import java.util.List;

/**
 * Restart lambda that re-invokes PackagesRow with the arguments captured on the previous call.
 */
public final class PackagesGridContent implements Function2 {
    public final TabItems selection;
    public final LazyListState listState;
    public final List packages;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final float padding;
    public final Function1 onLoadMore;
    public final FocusRequester contentModifier;
    public final Function1 onRetry;
    public final Function1 onDismiss;
    public final int changedFlags;
    public final int flags;

    /**
     * Stores each argument as given, with no copies or checks, so the list and callbacks are the
     * same references PackagesRow saw.
     */
    public PackagesGridContent(TabItems tabItems, LazyListState listState, List packages, Function1 onSelect, Modifier modifier, float f, Function1 onLoadMore, FocusRequester contentModifier, Function1 onRetry, Function1 onDismiss, int i, int i2) {
        this.selection = tabItems;
        this.listState = listState;
        this.packages = packages;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.padding = f;
        this.onLoadMore = onLoadMore;
        this.contentModifier = contentModifier;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        // Caller's changed flags from the original call; the force bit is added on replay so the
        // row recomposes.
        this.changedFlags = i;
        // Kept apart from changedFlags and passed to PackagesRow as its last argument without the
        // force bit.
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // This is the composer doing the replay, not the one from the first call. The Integer
        // after it is cast and dropped, so a non-Integer there throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags is passed through unchanged as the default-argument mask.
        PackagesRowKt.PackagesRow(this.selection, this.listState, this.packages, this.onSelect, this.modifier, this.padding, this.onLoadMore, this.contentModifier, this.onRetry, this.onDismiss, composer, RecomposeUtil.updateChangedFlags(this.changedFlags | 1), this.flags);
        // Example: a stored changedFlags of 6 is replayed as 6 | 1 = 7 before updateChangedFlags
        // runs.
        return Unit.INSTANCE;
    }
}
