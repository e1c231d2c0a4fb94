/*
 * When invoked with a Composer and an Integer, calls one of two QrCodeTextContent composables with
 * a stored key, index and flags, then returns Unit.
 */
package core.compose.lambdas;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ParameterizedComposableLambda implements Function2 {

    public final int variant;
    public final String key;
    public final int index;
    public final int flags;

    public ParameterizedComposableLambda(String key, int index, int flags, int variant) {
        this.variant = variant;
        this.key = key;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object nav2) {
        Composer composerInstance = (Composer) composer;
        ((Integer) nav2).intValue();
        // variant 0 draws the primary text, any other value the secondary one
        switch (variant) {
            // variant is fixed at construction, so each instance always renders the same one of
            // the two texts.
            case 0:
                {
                    // Bit 0 is forced on before the value goes through e1.n_2.w: flags 4 becomes
                    // 5, and flags 5 stays 5.
                    int changed = e1.n_2.w(flags | 1);
                    QrCodeTextContent.PrimaryText(key, index, composerInstance, changed);
                    break;
                }
            default:
                {
                    int changed = e1.n_2.w(flags | 1);
                    QrCodeTextContent.SecondaryText(key, index, composerInstance, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
