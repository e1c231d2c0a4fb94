/*
 * Compose content for the mobile number screen, chosen by kind. Kind 0 renders ScreenScaffold, and
 * its content is a new instance of this class with kind 1. Any other kind shows
 * EnterMobileNumberScreen with the fragment's view model and a remembered DispatchInvoker
 * callback. Both branches skip their group when shouldExecute returns false.
 */
package app.compose.layout;

import app.compose.ComposeUtils;
import app.dispatch.DispatchInvoker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import scaffold.ScreenScaffold;
import app.version.Unit;

import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberFragment;
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberFragmentKt;
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberViewModel;

public final class MobileNumberContentLambda implements Function2 {
    public final int kind;
    public final MobileNumberFragment fragment;

    public MobileNumberContentLambda(MobileNumberFragment mobileNumberFragment, int kind) {
        this.kind = kind;
        this.fragment = mobileNumberFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // A mask whose two low bits equal 2, such as 6, reports unchanged parameters to
                // shouldExecute, which can then let the group be skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The kind-1 branch of this same class, which shares the fragment, supplies
                    // the scaffold's content; 6 is passed as the changed flags.
                    ScreenScaffold.render(ComposeUtils.rememberComposableLambda(-856863717, new MobileNumberContentLambda(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    MobileNumberFragment mobileNumberFragment = this.fragment;
                    // The DispatchInvoker is rebuilt only when the fragment instance has changed
                    // or nothing is stored yet (the EMPTY marker); otherwise the stored one is
                    // reused, so the callback stays the same Function0 across recompositions.
                    boolean fragmentChanged = composer2.changedInstance(mobileNumberFragment);
                    Object remembered = composer2.rememberedValue();
                    if (fragmentChanged || remembered == ComposerConstants.EMPTY) {
                        remembered = new DispatchInvoker(mobileNumberFragment, 1);
                        composer2.updateRememberedValue(remembered);
                    }
                    // Reads the view model from viewModelLazy each time this branch runs, and
                    // casts the stored value to Function0 for the callback.
                    MobileNumberFragmentKt.EnterMobileNumberScreen((Function0) remembered, (MobileNumberViewModel) mobileNumberFragment.viewModelLazy.getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
