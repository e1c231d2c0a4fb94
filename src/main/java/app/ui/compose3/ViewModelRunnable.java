/*
 * Reactive completion action that switches a loading flag off. Label 7 posts false on the pin-code
 * view model, and any other label sets it on the purchase-password view model. The held object is
 * cast per label, so a mismatched pair throws ClassCastException.
 */
package app.ui.compose3;

import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordViewModel;
import com.ixdezo.tv.ui.restricted_content.AskPinCodeViewModel;
import io.reactivex.functions.Action;

public final class ViewModelRunnable implements Action {

    public final int label;
    public final Object qrCodeLoginViewModel;

    public ViewModelRunnable(Object obj, int i) {
        this.label = i;
        qrCodeLoginViewModel = obj;
    }

    @Override
    public final void run() {
        switch (label) {
            case 7:
                ((AskPinCodeViewModel) qrCodeLoginViewModel).isLoading.postValue(Boolean.FALSE);
                break;
            default:
                ((PurchasePasswordViewModel) qrCodeLoginViewModel).isLoading.setValue(Boolean.FALSE);
                break;
        }
    }
}
