/*
 * Composable content for payment screens, written as a function of a Composer and a flags Integer.
 * The constructor chosen fixes kind: the one taking the Modifier first gives kind 0, which calls
 * ScreenRenderer.render. The one taking the two strings first gives kind 1, which calls
 * SubmitPaymentComposables.ReceiptRow. Both pass first, second and the Modifier along.
 */
package app.payment.ui;

import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentComposables;

import androidx.compose.runtime.Composer;

import screen.ScreenRenderer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class PaymentSubmitAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String first;
    public final String second;
    public final Modifier callback;

    public PaymentSubmitAction(Modifier s5, String first, String second, int variant) {
        this.kind = 0;
        this.callback = s5;
        this.first = first;
        this.second = second;
    }

    public PaymentSubmitAction(String first, String second, Modifier callback, int variant) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Each branch passes its own fixed value through e1.n_2.w rather than the incoming
                // flags.
                int changed = e1.n_2.w(7);
                ScreenRenderer.render(changed, composer, first, second, callback);
                break;
            default:
                final int changed2 = e1.n_2.w(1);
                SubmitPaymentComposables.ReceiptRow(changed2, composer, first, second, callback);
                break;
        }
        return Unit.INSTANCE;
    }
}
