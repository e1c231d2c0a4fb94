/*
 * Shared stateless one-argument function that reads its argument as an int and returns null.
 */
package lazy.grid;

import kotlin.jvm.functions.Function1;

public final class IntToNullFunction implements Function1 {
    public static final IntToNullFunction INSTANCE;

    static {
        INSTANCE = new IntToNullFunction();
    }

    @Override
    public final Object invoke(Object value) {
        ((Number)value).intValue();
        return null;
    }
}
