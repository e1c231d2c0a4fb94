/*
 * Supplies composable content for a SubscriptionComponentHolder as a two-argument Kotlin function
 * taking a Composer and change flags. The one-argument constructor gives kind 0, which remembers
 * two CloseResultAction instances and passes them to x4_2.a and PurchaseFailureScreen. The
 * two-argument constructor always gives kind 1, whatever its int argument, and that kind forwards
 * to the holder's content method.
 */
package app.subscription3;

import com.google.android.gms.internal.measurement.x4_2;
import kotlin.jvm.functions.Function2;
import ui.purchase.PurchaseFailureScreenKt;

public final class ComposableContentLambda implements Function2 {
    public final int kind;
    public final SubscriptionComponentHolder holder;

    public ComposableContentLambda(SubscriptionComponentHolder subscriptionComponentHolder) {
        this.kind = 0;
        this.holder = subscriptionComponentHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object rememberedAgain;
        SubscriptionComponentHolder subscriptionComponentHolder = this.holder;
        switch (i) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // Q receives the low bit and whether the two low bits differ from 2. For example,
                // flags 2 give 0 and false, while flags 3 give 1 and true. When Q returns false, T
                // runs instead of the body.
                if (composer.Q(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean changed = composer.h(subscriptionComponentHolder);
                    Object remembered = composer.N();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A new CloseResultAction is built and passed to j0 only when h(holder)
                    // returns true or N() returns the Companion empty marker; otherwise the object
                    // from N() is reused. The second action below follows the same pattern.
                    if (changed || remembered == empty) {
                        remembered = new CloseResultAction(subscriptionComponentHolder, 0);
                        composer.j0(remembered);
                    }
                    x4_2.a(false, (kotlin.jvm.functions.Function0) remembered, composer, 0);
                    boolean changedAgain = composer.h(subscriptionComponentHolder);
                    rememberedAgain = composer.N();
                    if (changedAgain || rememberedAgain == empty) {
                        rememberedAgain = new CloseResultAction(subscriptionComponentHolder, 1);
                        composer.j0(rememberedAgain);
                    }
                    PurchaseFailureScreenKt.PurchaseFailureScreen((kotlin.jvm.functions.Function0) rememberedAgain, composer, 0);
                } else {
                    composer.T();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The int argument is read and then ignored. content receives e1.n_2.w(1) and the
                // composer.
                subscriptionComponentHolder.content(e1.n_2.w(1), composer2);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ComposableContentLambda(SubscriptionComponentHolder subscriptionComponentHolder, int i) {
        this.kind = 1;
        this.holder = subscriptionComponentHolder;
    }
}
