/*
 * One-argument callback that ignores its argument and updates the password view model: switchIndex
 * 0 turns the loading flag on, and any other index posts the incorrect-password error text.
 */
package purchase.screen;

import com.kyivstar.tv.nonmarket.R;

import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordViewModel;

public final class PasswordResultHandler implements kotlin.jvm.functions.Function1 {
    public final int switchIndex;

    public final PurchasePasswordViewModel viewModel;

    public PasswordResultHandler(PurchasePasswordViewModel viewModel, int switchIndex) {
        this.switchIndex = switchIndex;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        switch (switchIndex) {
            case 0:
                // Subscribed: show the loading state
                viewModel.isLoading.setValue(Boolean.TRUE);
                break;
            default:
                // The error text is looked up through the view model's resources provider each
                // time this branch runs.
                viewModel.errorMessage.setValue(viewModel.getResourcesProvider().getString(R.string.auth_incorrect_password));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
