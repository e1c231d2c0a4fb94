/*
 * Function1 given a Disposable, where positions 0, 1 and 2 each mark the view model as loading by
 * posting TRUE to its loading state, and the Disposable itself is never read. Any other position
 * does nothing and returns Unit.
 */
package app.subscription2;

import com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsViewModel;


public final class SubscriptionDetailsAction implements kotlin.jvm.functions.Function1 {

    public final int position;

    public final SubscriptionDetailsViewModel viewModel;

    public SubscriptionDetailsAction(SubscriptionDetailsViewModel viewModel, int position) {
        this.position = position;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Positions 0 to 2 behave identically; SubscriptionDetailsReset posts FALSE to the same
        // loading state.
        switch (this.position) {
            case 0:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                // Only TRUE is ever posted from this class.
                viewModel.getLoadingState().postValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                io.reactivex.disposables.Disposable disposable2 = (io.reactivex.disposables.Disposable) obj;
                viewModel.getLoadingState().postValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 2:
                io.reactivex.disposables.Disposable disposable3 = (io.reactivex.disposables.Disposable) obj;
                viewModel.getLoadingState().postValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
        // The other positions wait with their piece.
        return kotlin.Unit.INSTANCE;
    }
}
