/*
 * Holds the arguments of a composable call until Compose invokes it with a Composer: kind 2
 * renders the OTP content and kind 3 the payment methods screen. Each constructor fixes the kind
 * and parks its arguments in shared untyped fields. invoke casts these back in the order that
 * screen's function takes them.
 */
package app.dispatch3;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import otpstate.OtpState;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.version.Unit;
import com.selletix.presentation.tv.payment.core.methods.PaymentMethodsScreenKt;
import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpComposeKt;
import ui.payment.model.PaymentMethodsSubtitleUi;

import java.util.List;

public final class PackageContentLambda implements Function2 {
    public final int variant;
    public final Object model;
    public final Function0 onPrimary;
    public final Object focusOrIndex;
    public final Function0 onSecondary;
    public final Object auxiliary;
    public final Object tag;
    public final Object trailing;


    /**
     * Sets kind 2 whatever the trailing int is. model holds the OtpState; focusOrIndex, auxiliary
     * and tag hold the three focus requesters; trailing holds the one-argument callback.
     */
    public PackageContentLambda(Function0 action, OtpState otpState, FocusRequester focusRequesterHandle, FocusRequester focusRequesterHandle2, FocusRequester focusRequesterHandle3, Function1 function1, Function0 action2, int i) {
        this.variant = 2;
        this.onPrimary = action;
        this.model = otpState;
        this.focusOrIndex = focusRequesterHandle;
        this.auxiliary = focusRequesterHandle2;
        this.tag = focusRequesterHandle3;
        this.trailing = function1;
        this.onSecondary = action2;
    }


    /**
     * Sets kind 3, also ignoring the trailing int. Here focusOrIndex holds a nullable Integer
     * rather than a focus requester, and tag and trailing hold the two one-argument callbacks, so
     * what a field holds depends on the kind.
     */
    public PackageContentLambda(List list, PaymentMethodsSubtitleUi paymentMethodsSubtitleUi, Integer num, Function0 action, Function0 action2, Function1 function1, Function1 function12, int i) {
        this.variant = 3;
        this.model = list;
        this.auxiliary = paymentMethodsSubtitleUi;
        this.focusOrIndex = num;
        this.onPrimary = action;
        this.tag = function1;
        this.trailing = function12;
        this.onSecondary = action2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The incoming changed flags are unboxed but not used; each branch passes its own fixed
        // value through RecomposeUtil.updateChangedFlags instead.
        switch (this.variant) {
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                OtpComposeKt.OtpContent(this.onPrimary, (OtpState) this.model, (FocusRequester) this.focusOrIndex, (FocusRequester) this.auxiliary, (FocusRequester) this.tag, (Function1) this.trailing, this.onSecondary, composer3, RecomposeUtil.updateChangedFlags(28033));
                return Unit.INSTANCE;
            // Handles kind 3, the only other kind a constructor here sets.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentMethodsScreenKt.PaymentMethodsScreen((List) this.model, (PaymentMethodsSubtitleUi) this.auxiliary, (Integer) this.focusOrIndex, this.onPrimary, this.onSecondary, (Function1) this.tag, (Function1) this.trailing, composer4, RecomposeUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
