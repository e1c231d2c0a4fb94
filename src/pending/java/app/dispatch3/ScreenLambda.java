/*
 * Stores the arguments of one of four composable calls and replays that call when invoked with a
 * Composer and an Integer. The four calls are two package card renderers, the multiple-accounts
 * OTP screen and the personal-account password screen. Each constructor sets kind and spreads its
 * arguments over the shared slots arg0 to arg7, and invoke switches on kind and casts those slots
 * back in the same order. The Integer is only dereferenced through getClass, so a null throws
 * NullPointerException, and its value is never read.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.auth.login.LoginAction;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import androidx.compose.ui.focus.FocusRequester;
import app.ui.render.ScreenRenderer;
import androidx.compose.ui.Modifier;
import app.version.Unit;
import auth.otp.state.OtpWithMultipleAccountsState;
import domain.state.PackageCardUi;

import com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsUiKt;
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordUiKt;

/**
 * Deferred composable call; each constructor fixes kind and the argument slot layout that invoke
 * casts back. Changing a slot in one constructor must be matched in the same case.
 */
public final class ScreenLambda implements Function2 {
    /**
     * The slots are typed Object or Function0 so that constructors with different parameter types
     * can share them; arg2 holds a FocusRequester and arg3 and arg4 hold Function0 actions in
     * every kind.
     */
    public final Object arg0;
    public final Object arg1;
    public final FocusRequester arg2;
    public final Function0 arg3;
    public final Function0 arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    /**
     * The caller's change flags, kept as passed in; invoke sets the low bit on them before
     * conversion.
     */
    public final int flags;
    /**
     * Cases 0 to 2 are matched by value; any other value, 3 included, falls to the default branch.
     */
    public final int kind;

    public ScreenLambda(LoginAction loginAction, Function0 action, Function0 action2, FocusRequester focusRequesterHandle, FocusRequester focusRequesterHandle2, FocusRequester focusRequesterHandle3, Function1 function1, Function0 action3, int i) {
        // Kind 3 is served by the default branch of invoke.
        this.kind = 3;
        this.arg0 = loginAction;
        this.arg3 = action;
        this.arg4 = action2;
        this.arg2 = focusRequesterHandle;
        this.arg1 = focusRequesterHandle2;
        this.arg5 = focusRequesterHandle3;
        this.arg7 = function1;
        this.arg6 = action3;
        this.flags = i;
    }

    /**
     * For kind 2, arg0 and arg1 hold FocusRequesters, arg5 holds an action and arg7 the OTP state,
     * all of which case 2 casts back to those types.
     */
    public ScreenLambda(Function0 action, FocusRequester focusRequesterHandle, Function0 action2, Function0 action3, FocusRequester focusRequesterHandle2, FocusRequester focusRequesterHandle3, OtpWithMultipleAccountsState otpWithMultipleAccountsState, Function0 action4, int i) {
        this.kind = 2;
        this.arg3 = action;
        this.arg2 = focusRequesterHandle;
        this.arg4 = action2;
        this.arg6 = action3;
        this.arg0 = focusRequesterHandle2;
        this.arg1 = focusRequesterHandle3;
        this.arg7 = otpWithMultipleAccountsState;
        this.arg5 = action4;
        this.flags = i;
    }

    /**
     * For kind 1, arg6 and arg7 hold the second and third FocusRequesters rather than actions.
     */
    public ScreenLambda(Modifier uiState, PackageCardUi packageCardUi, FocusRequester focusRequesterHandle, FocusRequester focusRequesterHandle2, FocusRequester focusRequesterHandle3, Function0 action, Function0 action2, String str, int i) {
        this.kind = 1;
        this.arg0 = uiState;
        this.arg1 = packageCardUi;
        this.arg2 = focusRequesterHandle;
        this.arg6 = focusRequesterHandle2;
        this.arg7 = focusRequesterHandle3;
        this.arg3 = action;
        this.arg4 = action2;
        this.arg5 = str;
        this.flags = i;
    }

    /**
     * The Function1 is stored in arg7 but is passed fourth to renderPackageCard, right after the
     * primary action in arg3.
     */
    public ScreenLambda(Modifier uiState, PackageCardUi packageCardUi, Function0 action, Function1 function1, FocusRequester focusRequesterHandle, Function0 action2, Function0 action3, String str, int i) {
        this.kind = 0;
        this.arg0 = uiState;
        this.arg1 = packageCardUi;
        this.arg3 = action;
        this.arg7 = function1;
        this.arg2 = focusRequesterHandle;
        this.arg4 = action2;
        this.arg6 = action3;
        this.arg5 = str;
        this.flags = i;
    }

    @Override // app.functional.Action2
    public final Object invoke(Object obj, Object obj2) {
        // The cast comes before the switch, so a first argument that is not a Composer fails with
        // ClassCastException whatever the kind.
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Bit 1 is always added to the stored flags before conversion to change flags.
                ScreenRenderer.renderPackageCard((Modifier) this.arg0, (PackageCardUi) this.arg1, this.arg3, (Function1) this.arg7, this.arg2, this.arg4, (Function0) this.arg6, (String) this.arg5, composer, RecomposeUtil.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // Three focus requesters are passed: arg2, then arg6 and arg7 from the kind 1
                // constructor.
                ScreenRenderer.renderPackageSummary((Modifier) this.arg0, (PackageCardUi) this.arg1, this.arg2, (FocusRequester) this.arg6, (FocusRequester) this.arg7, this.arg3, this.arg4, (String) this.arg5, composer, RecomposeUtil.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                // Slots come back in the constructor's parameter order, for example the fifth
                // parameter, stored in arg0, is passed fifth.
                OtpWithMultipleAccountsUiKt.OtpWithMultipleAccountsContent(this.arg3, this.arg2, this.arg4, (Function0) this.arg6, (FocusRequester) this.arg0, (FocusRequester) this.arg1, (OtpWithMultipleAccountsState) this.arg7, (Function0) this.arg5, composer, RecomposeUtil.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // arg0 is cast to LoginAction, which only the kind 3 constructor stores there.
                PersonalAccountPasswordUiKt.PersonalAccountPasswordContent((LoginAction) this.arg0, this.arg3, this.arg4, this.arg2, (FocusRequester) this.arg1, (FocusRequester) this.arg5, (Function1) this.arg7, (Function0) this.arg6, composer, RecomposeUtil.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
