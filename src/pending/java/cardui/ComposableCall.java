/*
 * Wraps a composable call as a function of a Composer and a change value, so it can be run again
 * later with the stored arguments. The kind picks the target: a card, a product item, a QR code
 * action, a selectable button, or, for any other kind, a call on pt0.d_2. Each branch casts first
 * and second to the types its target takes, so the constructor used must match the kind. The
 * change value passed to invoke is only checked and discarded; the stored changed value is used
 * instead.
 */
package cardui;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.foundation.text.selection.f_2;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import buttons.ButtonComposables;

import cards.CardComposables;

import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductComposables;
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeComposables;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.lordeLio.dto.assets.Product;

import androidx.compose.ui.Modifier;

// Calls one of several composables, selected by kind, with the stored arguments.
public final class ComposableCall implements Function2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    /**
     * Each invoke sets bit 1 on this value and passes the result through e1.n_2.w.
     */
    public final int changed;

    /**
     * first and second must have the types the chosen kind's branch casts to, or invoke throws
     * ClassCastException.
     */
    public ComposableCall(Object first, boolean flag, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    CardItem item = (CardItem) first;
                    Modifier modifier = (Modifier) second;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // For example, a stored changed of 6 becomes 7 before going through e1.n_2.w.
                    int flags = e1.n_2.w(changed | 1);
                    CardComposables.Card(item, flag, modifier, composer, flags);
                    break;
                }
            case 1:
                {
                    Product product = (Product) first;
                    Function1 onClick = (Function1) second;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = e1.n_2.w(changed | 1);
                    ProductComposables.ProductItem(product, flag, onClick, composer, flags);
                    break;
                }
            case 2:
                {
                    FocusRequester text = (FocusRequester) first;
                    Function0 onClick = (Function0) second;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = e1.n_2.w(changed | 1);
                    QrCodeComposables.QrCodeAction(text, flag, onClick, composer, flags);
                    break;
                }
            case 3:
                {
                    // Kind 3 keeps the modifier in second and the click handler in first, the
                    // reverse of the order the call takes them.
                    Modifier modifier = (Modifier) second;
                    Function0 onClick = (Function0) first;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = e1.n_2.w(changed | 1);
                    ButtonComposables.SelectableButton(modifier, onClick, flag, composer, flags);
                    break;
                }
            default:
                {
                    ResolvedTextDirection direction = (ResolvedTextDirection) first;
                    f_2 handle = (f_2) second;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = e1.n_2.w(changed | 1);
                    pt0.d_2.b(flag, direction, handle, composer, flags);
                    break;
                }
        }
        // Every branch ends here, returning Unit as the Function2 result.
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind 3 and stores each argument in the slot its branch reads.
     */
    public ComposableCall(Modifier modifier, Function0 onClick, boolean flag, int changed) {
        kind = 3;
        second = modifier;
        first = onClick;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Fixes kind 4, which invoke handles in its default branch together with any kind above 3.
     */
    public ComposableCall(boolean flag, ResolvedTextDirection direction, f_2 handle, int changed) {
        kind = 4;
        this.flag = flag;
        first = direction;
        second = handle;
        this.changed = changed;
    }
}
