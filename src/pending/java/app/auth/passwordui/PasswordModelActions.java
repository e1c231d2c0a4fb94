/*
 * View-model actions for the password screen, selected by kind. Kind 0 calls submit. Any other
 * value calls scheduleLogin with 2000L, then sets one flag of the LoginAction held in uiState to
 * false. Each branch returns Unit.
 */
package app.auth.passwordui;

import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import password.LoginAction;

import kotlin.Unit;

public final class PasswordModelActions implements Function0 {
    public final int kind;
    public final PersonalAccountPasswordViewModel model;

    public PasswordModelActions(PersonalAccountPasswordViewModel personalAccountPasswordViewModel, int i) {
        this.kind = i;
        this.model = personalAccountPasswordViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                model.submit();
                return Unit.INSTANCE;
            default:
                PersonalAccountPasswordViewModel viewmodel = (PersonalAccountPasswordViewModel) model;
                viewmodel.scheduleLogin(2000L);
                MutableStateFlow stateFlow = viewmodel.uiState;
                Object value;
                // copy that sets only the third value to false and keeps the rest
                do {
                    // The read, copy and compareAndSet repeat until no other writer has changed
                    // uiState between the read and the write, so a concurrent update is not
                    // overwritten with stale data.
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, LoginAction.copy$default((LoginAction) value, null, null, false, null, false, false, null, 123)));
                return Unit.INSTANCE;
        }
    }
}
