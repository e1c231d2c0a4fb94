/*
 * Function1 that drives a PaymentDialogViewModel according to kind and returns Unit. Kinds 0 and 1
 * map an AccountReplenishment through the model's router, built from obj as a String for kind 0
 * and from null for kind 1, and pass any non-null PaymentStateUi to dialogState. Any other kind
 * posts true to the loading state.
 */
package app.subscription.payment;

import com.ixdezo.tv.ui.profile.subscription.payment.PaymentDialogViewModel;

import app.flow2.AccountReplenishment;

import kotlin.jvm.functions.Function1;

import app.version.Unit;

import on.PaymentStateUi;

public final class PaymentDialogCallback implements Function1 {
    public final int kind;
    public final PaymentDialogViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                PaymentDialogViewModel model = viewModel;
                // obj must be a String or null, or the cast throws.
                PaymentStateUi paymentStateUi = (PaymentStateUi) model.router.map(new AccountReplenishment((String) obj));
                // A null mapping result leaves the dialog state untouched.
                if (paymentStateUi != null) {
                    model.dialogState.p(paymentStateUi);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PaymentDialogViewModel model = viewModel;
                PaymentStateUi paymentStateUi = (PaymentStateUi) model.router.map(new AccountReplenishment(null));
                if (paymentStateUi != null) {
                    model.dialogState.p(paymentStateUi);
                }
                return Unit.INSTANCE;
            }
            default:
                viewModel.getLoadingState().postValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    public PaymentDialogCallback(PaymentDialogViewModel paymentDialogViewModel, int i) {
        this.kind = i;
        this.viewModel = paymentDialogViewModel;
    }
}
