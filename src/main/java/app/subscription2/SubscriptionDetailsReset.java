/*
 * Rx Action bound to a SubscriptionDetailsViewModel that clears the loading flag by posting FALSE
 * to its loading state. Every position, including unknown ones, does the same, undoing the TRUE
 * that SubscriptionDetailsAction posts.
 */
package app.subscription2;

import com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsViewModel;

public final class SubscriptionDetailsReset implements io.reactivex.functions.Action {

    public final int position;

    public final SubscriptionDetailsViewModel viewModel;

    public SubscriptionDetailsReset(SubscriptionDetailsViewModel viewModel, int position) {
        this.position = position;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        int position = this.position;
        SubscriptionDetailsViewModel viewModel = this.viewModel;
        // The switch has no effect on the outcome: all three branches post FALSE.
        switch(position) {
            case 0:
                viewModel.getLoadingState().postValue(Boolean.FALSE);
                break;
            case 1:
                viewModel.getLoadingState().postValue(Boolean.FALSE);
                break;
            default:
                viewModel.getLoadingState().postValue(Boolean.FALSE);
                break;
        }
    }
}
