/*
 * Two click actions for the password fragment, chosen by kind at construction: 0 goes through the
 * activity's back-press dispatcher, and any other value asks the fragment's view model to navigate
 * with PasswordNavigationEvent. Both return Unit.
 */
package app.auth.passwordui;

import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordFragment;
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordViewModel;

import kotlin.jvm.functions.Function0;

import app.login2.PasswordNavigationEvent;

import kotlin.Unit;

public final class PasswordActions implements Function0 {
    public final int kind;
    public final PersonalAccountPasswordFragment fragment;

    public PasswordActions(PersonalAccountPasswordFragment personalAccountPasswordFragment, int i) {
        this.kind = i;
        this.fragment = personalAccountPasswordFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this action must only run while it is attached.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                ((PersonalAccountPasswordViewModel) fragment.getViewModelDelegate().getValue()).getAuthNavigationHolder().navigateToDestination(PasswordNavigationEvent.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
