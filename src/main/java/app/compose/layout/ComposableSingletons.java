/*
 * Holds one static a_2 instance, built once at class load from a SwitchFunction2 with argument 0,
 * and two int constants fixed at zero.
 */
package app.compose.layout;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 composable = new androidx.compose.runtime.internal.a_2(new SwitchFunction2(0), 1917016828, false);
    public static final int stableFlags = 0;
    public static final int stableMask = 0;
}
