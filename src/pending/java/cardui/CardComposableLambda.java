/*
 * Renders either the body or the header of a stored CardItem from inside a composition. invoke
 * casts its first argument to a Composer and unboxes the Integer second argument. It then passes
 * the stored changed flags, with bit 0 set and run through e1.n_2.w, to the composable that kind
 * selects, and returns Unit.
 */
package cardui;

import cards.CardComposables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardComposableLambda implements Function2 {
    /**
     * Selects 0 for the card body and any other value for the header.
     */
    public final int kind;
    public final CardItem item;
    /**
     * These flags are kept from construction and reused on every invoke, not taken from the call's
     * own changedArg.
     */
    public final int changed;

    public CardComposableLambda(CardItem item, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                {
                    // Sets the lowest bit of the stored flags before calling the composable.
                    int flags = e1.n_2.w(changed | 1);
                    CardComposables.CardBody(item, composer, flags);
                    break;
                }
            // Any kind other than 0, such as 1 or -1, lands here and draws the header.
            default:
                {
                    int flags = e1.n_2.w(changed | 1);
                    CardComposables.CardHeader(item, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
