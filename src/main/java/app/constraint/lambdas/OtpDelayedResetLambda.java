/*
 * A Function0 whose action depends on variant. With 0 it calls retry on the OTP view model. Any
 * other value calls resendOtpAfterDelay(2000L) and then sets the second field of the view model's
 * OtpState to false.
 */
package app.constraint.lambdas;

import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import otpstate.OtpState;

import kotlin.Unit;

public final class OtpDelayedResetLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final OtpViewModel viewModel;

    public OtpDelayedResetLambda(OtpViewModel otpViewModel, int i) {
        this.variant = i;
        this.viewModel = otpViewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.retry();
                return Unit.INSTANCE;
            default:
                // The value 2000L is passed as is, and resendOtpAfterDelay decides its unit.
                this.viewModel.resendOtpAfterDelay(2000L);
                MutableStateFlow stateFlow = this.viewModel.state;
                Object value = stateFlow.getValue();
                // This compare-and-set loop copies the state with the second copy argument set to
                // false and every other field kept. If another writer changed the state in
                // between, it rereads and retries, so that change is not lost.
                while (!stateFlow.compareAndSet(value, ((OtpState) value).copy(((OtpState) value).getCode(), false, ((OtpState) value).getInputState(), ((OtpState) value).getHasError(), ((OtpState) value).isResendAvailable(), ((OtpState) value).getResendTimerSeconds(), ((OtpState) value).getMobileNumber(), ((OtpState) value).getShowMultipleAccountsDialog(), ((OtpState) value).getErrorMessage(), ((OtpState) value).getPopup()))) {
                    value = stateFlow.getValue();
                }
                return Unit.INSTANCE;
        }
    }
}
