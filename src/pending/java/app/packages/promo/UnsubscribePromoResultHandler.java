/*
 * Kotlin Function1 callback whose behaviour is chosen by kind. With 0, it receives the
 * subscription Disposable and posts true to the view model's loading state. With any other value,
 * it receives a Throwable, prints it and publishes an ErrorMessage built from string resources to
 * errorState. Both branches return Unit.
 */
package app.packages.promo;

import androidx.lifecycle.MutableLiveData;

import app.errors.ErrorMessage;
import resources.ResourceProvider;
import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe.UnsubscribePromoViewModel;
import com.ixdezo.android.domain.exception.Failure;
import com.ixdezo.android.domain.exception.General;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.functions.Function1;

public final class UnsubscribePromoResultHandler implements Function1 {
    // 0: request started, show loading; otherwise: request failed, publish an error message
    public final int kind;
    public final UnsubscribePromoViewModel viewModel;

    public UnsubscribePromoResultHandler(UnsubscribePromoViewModel unsubscribePromoViewModel, int i) {
        this.kind = i;
        this.viewModel = unsubscribePromoViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnsubscribePromoViewModel unsubscribePromoViewModel = this.viewModel;
        switch (i) {
            case 0:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                // postValue allows this to run off the main thread; observers receive the value
                // later on the main thread.
                unsubscribePromoViewModel.getLoadingState().postValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                // A null Throwable skips printing and falls through to the generic server message
                // below.
                Throwable th = (Throwable) obj;
                if (th != null) {
                    th.printStackTrace();
                }
                MutableLiveData errorLiveData = unsubscribePromoViewModel.errorState;
                ResourceProvider resourceProvider = unsubscribePromoViewModel.resourcesProvider;
                String message;
                // Earlier checks win. A network-connection error or unknown host gives the
                // no-internet pair. A request or socket timeout gives the common title with the
                // timeout text. Any other Failure shows its own message, or the server description
                // when that message is null. Everything else gets the common title and server
                // description, so a SocketTimeoutException yields (error_common_title,
                // error_request_timeout).
                errorLiveData.k((th instanceof General.NetworkConnection || (th instanceof UnknownHostException)) ? new ErrorMessage(resourceProvider.getString(R.string.error_message_no_internet), resourceProvider.getString(R.string.error_message_no_internet_check_network)) : ((th instanceof General.RequestTimeout) || (th instanceof SocketTimeoutException)) ? new ErrorMessage(resourceProvider.getString(R.string.error_common_title), resourceProvider.getString(R.string.error_request_timeout)) : th instanceof Failure ? new ErrorMessage(resourceProvider.getString(R.string.error_common_title), (message = th.getMessage()) == null ? resourceProvider.getString(R.string.error_payment_qr_server_desc) : message) : new ErrorMessage(resourceProvider.getString(R.string.error_common_title), resourceProvider.getString(R.string.error_payment_qr_server_desc)));
                return kotlin.Unit.INSTANCE;
        }
    }
}
