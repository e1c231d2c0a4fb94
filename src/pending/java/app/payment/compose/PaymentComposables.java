/*
 * Holds two composable wrappers built once when the class loads, each from its own ComposerCache
 * and a fixed integer key, plus two zero constants.
 */
package app.payment.compose;

import composables.ComposerCache;

public abstract class PaymentComposables {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_OFFSET = 0;

    public static final androidx.compose.runtime.internal.a_2 firstComposable;

    public static final androidx.compose.runtime.internal.a_2 secondComposable;

    static {
        ComposerCache composerCache = new ComposerCache(24);
        firstComposable = new androidx.compose.runtime.internal.a_2(composerCache, -484387110, false);
        ComposerCache composerCache2 = new ComposerCache(25);
        secondComposable = new androidx.compose.runtime.internal.a_2(composerCache2, 541323270, false);
    }
}
