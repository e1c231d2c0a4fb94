/*
 * Packages the two actions of the subscription callback screen as no-argument Kotlin functions,
 * chosen by the kind given at construction. Kind 0 calls callMeBack on the fragment's view model,
 * and any other kind closes the screen.
 */
package app.subscription3;

import android.os.Bundle;

import com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackFragment;
import com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackViewModel;

public final class SubscriptionCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SubscriptionCallbackFragment fragment;

    public SubscriptionCallbackAction(SubscriptionCallbackFragment subscriptionCallbackFragment, int i) {
        this.kind = i;
        this.fragment = subscriptionCallbackFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((SubscriptionCallbackViewModel) this.fragment.getViewModel$app()).callMeBack();
                return kotlin.Unit.INSTANCE;
            default:
                // Reports the close result to the parent fragment manager, then goes back.
                Bundle bundle = new Bundle();
                androidx.fragment.app.Fragment subscriptionCallbackFragment = this.fragment;
                // The key is a fixed string and the bundle is empty, so a listener learns only
                // that the screen closed. Back navigation runs after the result is set.
                subscriptionCallbackFragment.getParentFragmentManager().setFragmentResult("SUBSCRIPTION_FRAGMENT_CALLBACK_CLOSE_RESULT", bundle);
                subscriptionCallbackFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return kotlin.Unit.INSTANCE;
        }
    }
}
