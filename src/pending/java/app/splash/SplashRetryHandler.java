/*
 * Zero-argument action on the fragment's view model, chosen by index: 0 retries with 1L, 1
 * requests proceeding, and any other index retries with 2L.
 */
package app.splash;

import com.ixdezo.tv.ui.splashscreen.SplashFragment;
import com.ixdezo.tv.ui.splashscreen.SplashViewModel;

public final class SplashRetryHandler implements kotlin.jvm.functions.Function0 {
    public final int index;

    public final SplashFragment fragment;

    public SplashRetryHandler(SplashFragment splashFragment, int i) {
        this.index = i;
        this.fragment = splashFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.fragment.getViewModel().retry(1L);
                break;
            case 1:
                SplashViewModel viewModel = this.fragment.getViewModel();
                // The flag is set before ProceedEvent.INSTANCE is handed to events.i, so it is
                // already true when the event goes out.
                viewModel.proceedRequested = true;
                viewModel.events.i(ProceedEvent.INSTANCE);
                break;
            default:
                this.fragment.getViewModel().retry(2L);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
