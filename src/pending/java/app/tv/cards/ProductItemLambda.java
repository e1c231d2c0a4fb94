/*
 * Captures the arguments of one ProductItem call so Compose can rerun it later as a two-argument
 * lambda; each invoke replays the same values with the composer it is given.
 */
package app.tv.cards;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.version.Unit;
import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListScreenKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ProductItemLambda implements Function2 {
    public final String title;
    public final boolean selected;
    public final FocusRequester focusRequester;
    public final FocusRequester nextFocusRequester;
    public final Function0 onClick;
    public final Function0 onFocused;
    public final List items;
    public final int selectedIndex;
    /**
     * The changed bits recorded when the lambda was built; these, not the changed argument of
     * invoke, set the flags of each replay.
     */
    public final int changedFlags;

    public ProductItemLambda(final String title, final boolean selected, final FocusRequester focusRequester, final FocusRequester nextFocusRequester, final Function0 onClick, final Function0 onFocused, final List items, final int selectedIndex, final int changedFlags) {
        this.title = title;
        this.selected = selected;
        this.focusRequester = focusRequester;
        this.nextFocusRequester = nextFocusRequester;
        this.onClick = onClick;
        this.onFocused = onFocused;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 is set before updateChangedFlags, so a captured value of 0x30 becomes 0x31; the
        // incoming changed value is unboxed and then dropped.
        ProductListScreenKt.ProductItem(this.title, this.selected, this.focusRequester, this.nextFocusRequester, this.onClick, this.onFocused, this.items, this.selectedIndex, composer, RecomposeUtil.updateChangedFlags(this.changedFlags | 0x1));
        return Unit.INSTANCE;
    }
}
