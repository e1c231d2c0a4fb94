/*
 * Takes a numeric index, converts it to an int and reads that element from items, discarding it;
 * both variant branches do the same thing. The read throws for an index outside the list, and
 * invoke always returns null.
 */
package app.tv.cards;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListItemLambda implements Function1 {
    public final int variant;
    public final List items;

    public ListItemLambda(final int variant, final List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object index) {
        switch (this.variant) {
            case 0: {
                final int position = ((Number) index).intValue();
                this.items.get(position);
                break;
            }
            default: {
                final int position = ((Number) index).intValue();
                this.items.get(position);
                break;
            }
        }
        return null;
    }
}
