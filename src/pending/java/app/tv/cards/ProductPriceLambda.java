/*
 * Replays one ProductPrice call with the eight values fixed at construction whenever Compose
 * invokes it with a composer, so the call can be rerun on its own.
 */
package app.tv.cards;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.version.Unit;
import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListScreenKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ProductPriceLambda implements Function2 {
    public final FocusRequester focusRequester;
    public final List items;
    public final int selectedIndex;
    public final Function0 onClick;
    public final Modifier modifier;
    public final FocusRequester nextFocusRequester;
    public final int changedFlags;
    /**
     * Passed through unchanged as ProductPrice's last argument, unlike changedFlags, which goes
     * through updateChangedFlags.
     */
    public final int defaultFlags;

    public ProductPriceLambda(final FocusRequester focusRequester, final List items, final int selectedIndex, final Function0 onClick, final Modifier modifier, final FocusRequester nextFocusRequester, final int changedFlags, final int defaultFlags) {
        this.focusRequester = focusRequester;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onClick = onClick;
        this.modifier = modifier;
        this.nextFocusRequester = nextFocusRequester;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 is OR-ed into the captured changed bits on each invoke, so 6 becomes 7 before
        // updateChangedFlags; the incoming changed value is unboxed and ignored.
        ProductListScreenKt.ProductPrice(this.focusRequester, this.items, this.selectedIndex, this.onClick, this.modifier, this.nextFocusRequester, composer, RecomposeUtil.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
