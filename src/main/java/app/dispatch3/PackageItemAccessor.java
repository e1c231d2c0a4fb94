/*
 * Takes a numeric index and reads that element of the held list, returning null whatever it finds.
 */
package app.dispatch3;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PackageItemAccessor implements Function1 {
    public final int variant;
    public final ArrayList items;

    public PackageItemAccessor(int i, ArrayList items) {
        this.variant = i;
        this.items = items;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument may be any Number and is narrowed by intValue. An index outside the
                // list throws IndexOutOfBoundsException.
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                break;
            default:
                int intValue2 = ((Number) obj).intValue();
                this.items.get(intValue2);
                break;
        }
        return null;
    }
}
