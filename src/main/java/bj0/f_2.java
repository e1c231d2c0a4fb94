// Stands in for RxJava 2's Functions and ObjectHelper merged under one minified name (b requireNonNull, c EMPTY_ACTION, d emptyConsumer, e ON_ERROR_MISSING).
package bj0;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

public final class f_2 {
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer<Object> d = Functions.emptyConsumer();
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING;

    private f_2() {
    }

    public static <T> T b(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
