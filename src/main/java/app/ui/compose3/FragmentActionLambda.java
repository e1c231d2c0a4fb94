/*
 * No-argument callback tied to the mobile-number fragment, whose label picks the action. Label 0
 * sends a back press through the host activity's dispatcher. Any other label asks the fragment's
 * view model to validate the mobile number input. Either way it returns Unit, so it fits any () ->
 * Unit slot.
 */
package app.ui.compose3;

import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedFragment;
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionLambda implements Function0 {

    public final int label;
    public final MobileNumberNotConnectedFragment mobileNumberNotConnectedFragment;

    public FragmentActionLambda(MobileNumberNotConnectedFragment mobileNumberNotConnectedFragment, int i) {
        this.label = i;
        this.mobileNumberNotConnectedFragment = mobileNumberNotConnectedFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0:
                // requireActivity throws while the fragment is detached, so this branch only works
                // while the fragment is attached.
                this.mobileNumberNotConnectedFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                ((MobileNumberNotConnectedViewModel) this.mobileNumberNotConnectedFragment.viewModelLazy.getValue()).validateMobileNumberInput();
                break;
        }
        return Unit.INSTANCE;
    }
}
