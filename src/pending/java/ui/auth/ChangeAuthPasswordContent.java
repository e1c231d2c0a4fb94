/*
 * Composable body for the change-password fragment, in two variants chosen by the arity field.
 * Variant 0 renders ScreenScaffold around a remembered lambda, which is variant 1 of this class
 * for the same fragment. Variant 1 remembers two ChangePasswordFragmentAction callbacks of kinds 0
 * and 1 and passes them, along with the fragment's view model, to ChangeAuthPasswordScreen.
 */
package ui.auth;

import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordFragment;
import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordFragmentKt;
import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordViewModel;

import scaffold.ScreenScaffold;

import app.compose.ComposeUtils;

import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;

import app.version.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChangeAuthPasswordContent implements Function2 {

    /**
     * Despite its name, this value selects the variant: 0 for the scaffold, any other value for
     * the screen.
     */
    public final int arity;
    public final ChangeAuthPasswordFragment fragment;

    public ChangeAuthPasswordContent(ChangeAuthPasswordFragment fragment, int arity) {
        this.arity = arity;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // Variant 0 wraps the screen in the scaffold, the other variant draws the screen itself
        switch (arity) {
            case 0:
                // With flags 2 or 6 the low two bits equal 2, so the first argument is false and
                // the composer may skip, in which case skipToGroupEnd keeps the group structure
                // intact. Flags 0 or 1 make the first argument true.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ScreenScaffold.render(ComposeUtils.rememberComposableLambda(-1577419464, new ChangeAuthPasswordContent(fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ChangeAuthPasswordFragment fragment = this.fragment;
                    final boolean changed = composer.changed(fragment);
                    Object rememberedValue = composer.rememberedValue();
                    final Object empty = ComposerConstants.EMPTY;
                    // A new action is stored when the fragment has changed or the slot still holds
                    // EMPTY on first composition; otherwise the remembered action is reused.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ChangePasswordFragmentAction(fragment, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final Function0 firstAction = (Function0) rememberedValue;
                    // The two remembered reads must keep this order: each rememberedValue call
                    // takes the next slot, so swapping them would give each callback the other's
                    // slot.
                    final boolean changed2 = composer.changed(fragment);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ChangePasswordFragmentAction(fragment, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The view model is read from viewModelDelegate on every run and is not
                    // remembered.
                    ChangeAuthPasswordFragmentKt.ChangeAuthPasswordScreen(firstAction, (Function0) rememberedValue2,
                            (ChangeAuthPasswordViewModel) fragment.viewModelDelegate.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
