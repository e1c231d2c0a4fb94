/*
 * Composable content for the personal-account password screen, written as a two-argument function
 * of a Composer and change flags. Kind 0 is the outer layer: it wraps a kind-1 instance for the
 * same fragment with o1.f_2.d and hands it to ScreenScaffold.render. Kind 1 builds the fragment's
 * back and navigate callbacks, keeps them across recompositions, and passes them with the
 * fragment's view model to PasswordScreen.
 */
package app.auth.passwordui;

import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordComposables;
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordFragment;
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordViewModel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import scaffold.ScreenScaffold;

import kotlin.Unit;

public final class PersonalAccountPasswordContent implements Function2 {
    public final int kind;
    public final PersonalAccountPasswordFragment fragment;

    public PersonalAccountPasswordContent(PersonalAccountPasswordFragment personalAccountPasswordFragment, int i) {
        this.kind = i;
        this.fragment = personalAccountPasswordFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The low two bits of the flags report whether inputs changed; when shouldExecute
                // declines, skipToGroupEnd leaves the previously composed content in place.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ScreenScaffold.render(o1.f_2.d(-1890773756, new PersonalAccountPasswordContent(fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    PersonalAccountPasswordFragment fragment = this.fragment;
                    boolean changed = composer.changedInstance(fragment);
                    Object obj3 = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A fresh PasswordActions is built only when the fragment instance changed or
                    // the slot is still empty, so PasswordScreen receives the same callback object
                    // across recompositions.
                    if (changed || obj3 == empty) {
                        obj3 = new PasswordActions(fragment, 0);
                        composer.updateRememberedValue(obj3);
                    }
                    Function0 action = (Function0) obj3;
                    // The view model is read from the fragment's delegate on every composition
                    // rather than remembered.
                    PersonalAccountPasswordViewModel personalAccountPasswordVM = (PersonalAccountPasswordViewModel) fragment.viewModelDelegate.getValue();
                    // The two rememberedValue reads take consecutive slots, so they must keep this
                    // order; swapping them would hand the back action where navigation is
                    // expected.
                    boolean orDefault = composer.changedInstance(fragment);
                    Object obj4 = composer.rememberedValue();
                    if (orDefault || obj4 == empty) {
                        obj4 = new PasswordActions(fragment, 1);
                        composer.updateRememberedValue(obj4);
                    }
                    PersonalAccountPasswordComposables.PasswordScreen(action, personalAccountPasswordVM, (Function0) obj4, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
