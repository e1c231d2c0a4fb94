/*
 * No-argument callback over the mobile-number view model, switched by label. Label 0 forwards to
 * onActionClicked. Any other label starts a countdown with 2000, then copies the state with false
 * in the error-flag position and every other field kept.
 */
package app.ui.compose3;

import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewModel;

import app.state2.PersonalAccountNotConnectedState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelActionLambda implements Function0 {

    public final int label;
    public final MobileNumberNotConnectedViewModel mobileNumberNotConnectedViewModel;

    public ViewModelActionLambda(MobileNumberNotConnectedViewModel mobileNumberNotConnectedViewModel, int i) {
        label = i;
        this.mobileNumberNotConnectedViewModel = mobileNumberNotConnectedViewModel;
    }

    @Override
    public final Object invoke() {
        switch (label) {
            case 0:
                this.mobileNumberNotConnectedViewModel.onActionClicked();
                return Unit.INSTANCE;
            default:
                final MobileNumberNotConnectedViewModel mobileNumberNotConnectedViewModel = this.mobileNumberNotConnectedViewModel;
                mobileNumberNotConnectedViewModel.startCountdown(2000L);
                MutableStateFlow state = mobileNumberNotConnectedViewModel.mutableState;
                Object value;
                // The loop rereads the state and retries compareAndSet whenever another writer
                // changed it in between. This keeps a concurrent update from being overwritten by
                // a stale copy.
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, ((PersonalAccountNotConnectedState) value).copy(((PersonalAccountNotConnectedState) value).getMobileNumber(), false, ((PersonalAccountNotConnectedState) value).getResError(), ((PersonalAccountNotConnectedState) value).isLoading(), ((PersonalAccountNotConnectedState) value).getServerError())));
                return Unit.INSTANCE;
        }
    }
}
