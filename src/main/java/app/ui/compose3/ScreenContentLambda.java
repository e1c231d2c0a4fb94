/*
 * Composable content for the mobile-number screen, with two roles chosen by label. Label 0 renders
 * the screen scaffold and gives it a remembered instance of this class with label 1. Label 1 reads
 * the fragment's view model and remembers three callbacks: back, number validation and login. It
 * then calls the screen composable with them. Both roles skip their body when the composer reports
 * nothing to redo.
 */
package app.ui.compose3;

import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedFragment;
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedLoginAction;
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewKt;
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewModel;

import app.compose.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import scaffold.ScreenScaffold;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final int label;
    public final MobileNumberNotConnectedFragment mobileNumberNotConnectedFragment;

    public ScreenContentLambda(MobileNumberNotConnectedFragment mobileNumberNotConnectedFragment, int i) {
        label = i;
        this.mobileNumberNotConnectedFragment = mobileNumberNotConnectedFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (label) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed mask report whether inputs changed. For example,
                // mask 2 gives false and 0, so the composer may skip, while mask 0 gives true and
                // runs the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The fixed key lets rememberComposableLambda return the same lambda across
                    // recompositions, so the scaffold gets stable content.
                    ScreenScaffold.render(ComposeUtils.rememberComposableLambda(-1367357231, new ScreenContentLambda(this.mobileNumberNotConnectedFragment, 1), composer), composer, 6);
                } else {
                    // When skipping, the composer must still move past this group's slots, or
                    // later reads would be misaligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    final MobileNumberNotConnectedFragment mobileNumberNotConnectedFragment = this.mobileNumberNotConnectedFragment;
                    final MobileNumberNotConnectedViewModel mobileNumberNotConnectedViewModel = (MobileNumberNotConnectedViewModel) mobileNumberNotConnectedFragment.viewModelLazy.getValue();
                    // changedInstance compares the fragment with the one seen last time; a new
                    // fragment forces a fresh callback.
                    final boolean b = composer.changedInstance(mobileNumberNotConnectedFragment);
                    Object fragmentActionLambda = composer.rememberedValue();
                    final Object empty = ComposerConstants.EMPTY;
                    // EMPTY marks a slot that was never written, so the first composition creates
                    // the callback.
                    if (b || fragmentActionLambda == empty) {
                        fragmentActionLambda = new FragmentActionLambda(mobileNumberNotConnectedFragment, 0);
                        composer.updateRememberedValue(fragmentActionLambda);
                    }
                    final Function0 onBack = (Function0) fragmentActionLambda;
                    // Each remember block reads the next slot in order. Reordering, adding or
                    // removing one shifts the slots the others read.
                    final boolean b3 = composer.changedInstance(mobileNumberNotConnectedFragment);
                    Object onContinue = composer.rememberedValue();
                    if (b3 || onContinue == empty) {
                        onContinue = new FragmentActionLambda(mobileNumberNotConnectedFragment, 1);
                        composer.updateRememberedValue(onContinue);
                    }
                    final Function0 onSendOtp = (Function0) onContinue;
                    final boolean b5 = composer.changedInstance(mobileNumberNotConnectedFragment);
                    Object onLogin = composer.rememberedValue();
                    if (b5 || onLogin == empty) {
                        onLogin = new MobileNumberNotConnectedLoginAction(mobileNumberNotConnectedFragment);
                        composer.updateRememberedValue(onLogin);
                    }
                    MobileNumberNotConnectedViewKt.MobileNumberNotConnectedScreen(onBack, mobileNumberNotConnectedViewModel, onSendOtp, (Function0) onLogin, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
