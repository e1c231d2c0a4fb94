/*
 * Holds the arguments of one ProductSection call so it can be run again. The constructor stores
 * all eight values, and invoke passes the first seven back in their original order with the
 * supplied Composer, followed by changed flags rebuilt from the stored ones.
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

/**
 * Recomposition lambda that calls ProductSection again with the captured arguments.
 */
public final class ProductSectionLambda implements Function2 {
    /**
     * Each field is final, so every replay uses the values captured when this object was built.
     */
    public final Modifier modifier;
    public final boolean selected;
    public final FocusRequester focusRequester;
    public final FocusRequester nextFocusRequester;
    public final List items;
    public final int selectedIndex;
    public final Function0 onClick;
    /**
     * Changed bits from the first call; bit 1 is added on every recompose so the section is always
     * recomposed.
     */
    public final int changedFlags;

    /**
     * The list is kept as a reference, so changes made to it elsewhere show up on the next replay.
     */
    public ProductSectionLambda(final Modifier modifier, final boolean selected, final FocusRequester focusRequester, final FocusRequester nextFocusRequester, final List items, final int selectedIndex, final Function0 onClick, final int changedFlags) {
        this.modifier = modifier;
        this.selected = selected;
        this.focusRequester = focusRequester;
        this.nextFocusRequester = nextFocusRequester;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // The cast throws if the first argument is not a Composer.
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The incoming changed value is read but not used.
        ProductListScreenKt.ProductSection(this.modifier, this.selected, this.focusRequester, this.nextFocusRequester, this.items, this.selectedIndex, this.onClick, composer, RecomposeUtil.updateChangedFlags(this.changedFlags | 0x1));
        // Unit is returned because Function2 must give back an Object.
        return Unit.INSTANCE;
    }
}
