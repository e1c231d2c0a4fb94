/*
 * A Compose content lambda with two variants in one class. Variant 0 renders ScreenScaffold around
 * a nested instance of variant 1, and any other variant draws the OTP multiple-accounts screen.
 * Each variant draws only when composer.Q returns true for the given flags, and otherwise calls
 * composer.T.
 */
package tv.ui.misc;

import app.dispatch.DispatchInvoker;

import com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsFragment;
import com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsUiKt;
import com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsViewModel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import scaffold.ScreenScaffold;

import kotlin.Unit;

public final class OtpContentLambda implements Function2 {
    public final int variant;
    public final OtpWithMultipleAccountsFragment fragment;

    public OtpContentLambda(OtpWithMultipleAccountsFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int variant = this.variant;
        Composer composer = (Composer) arg1;
        // The second argument is unboxed from Integer. For changed = 2, Q receives 0 and false.
        int changed = (Integer) arg2;
        switch (variant) {
            case 0:
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Builds the nested lambda as variant 1 around the same fragment, so the
                    // scaffold content reaches the default branch.
                    ScreenScaffold.render(o1.f_2.d(332422765, new OtpContentLambda(fragment, 1), composer), composer, 6);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            default:
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    OtpWithMultipleAccountsFragment fragment = this.fragment;
                    boolean fragmentChanged = composer.h(fragment);
                    Object rememberedValue = composer.N();
                    // A new DispatchInvoker is made only when h reports true or N yields Composer.Empty;
                    // otherwise the value from N is passed on.
                    if (fragmentChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        // The new invoker wraps the fragment with code 25 and is handed to j0
                        // before being used as the screen's Function0.
                        rememberedValue = new DispatchInvoker(fragment, 25);
                        composer.j0(rememberedValue);
                    }
                    // The view model is read through the fragment's viewModelLazy on every drawing
                    // pass, and the back callback is passed along as well.
                    OtpWithMultipleAccountsUiKt.OtpWithMultipleAccountsScreen(
                            (kotlin.jvm.functions.Function0) rememberedValue,
                            (OtpWithMultipleAccountsViewModel) fragment.viewModelLazy.getValue(),
                            fragment.backCallback,
                            composer,
                            0);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
        }
    }
}
