/*
 * Holds static Compose values built once at class load: two zero constants and one lambda holder
 * built from a ComposerCache.
 */
package app.payment.base;

public abstract class ComposableSingletons {
    public static final int stability = 0;
    public static final int changedFlags = 0;
    public static final androidx.compose.runtime.internal.a_2 composableLambda = new androidx.compose.runtime.internal.a_2(new composables.ComposerCache(10), -1459428611, false);
}
