/*
 * A no-argument Kotlin function that runs one view-model action chosen by variant. Variant 0 sends
 * auth navigation to LoginTransaction.INSTANCE, and variant 1 calls onConfirmClick.
 */
package tv.ui.misc;



import com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsViewModel;

import app.login2.LoginTransaction;

import kotlin.jvm.functions.Function0;


import kotlin.Unit;

public final class OtpActionLambda implements Function0<Unit> {
    public final int variant;
    public final OtpWithMultipleAccountsViewModel viewModel;

    public OtpActionLambda(OtpWithMultipleAccountsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        // Any other variant matches no case, so nothing runs and Unit is still returned.
        switch (variant) {
            case 0:
                viewModel.getAuthNavigation().navigateToDestination(LoginTransaction.INSTANCE);
                break;
            case 1:
                viewModel.onConfirmClick();
                break;
        }
        return Unit.INSTANCE;
    }
}
