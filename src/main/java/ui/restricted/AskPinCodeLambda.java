/*
 * Callback whose behaviour is chosen by kind, each branch updating the PIN code view model's live
 * data. Kind 0 takes a Disposable and marks loading, kind 1 takes the validation result, and any
 * other kind takes an error. Every branch returns Unit.
 */
package ui.restricted;

import com.kyivstar.tv.nonmarket.R;
import com.ixdezo.tv.ui.restricted_content.AskPinCodeViewModel;

import com.selletix.presentation.tv.core.xml.base.event.RestrictedContentEvent;
import app.version.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.Disposable;

public final class AskPinCodeLambda implements Function1 {

    public final int kind;
    public final AskPinCodeViewModel viewModel;

    public AskPinCodeLambda(AskPinCodeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object0) {
        switch (kind) {
            case 0: {
                Disposable disposable = (Disposable) object0;
                viewModel.isLoading.postValue(Boolean.TRUE);
                break;
            }
            case 1: {
                // Unboxes the argument, so a null value throws NullPointerException.
                boolean valid = (Boolean) object0;
                AskPinCodeViewModel model = viewModel;
                if (valid) {
                    // True posts the confirmed event; false posts the invalid PIN message from
                    // resources.
                    model.pinCodeValidationEvents.postValue(RestrictedContentEvent.PinCodeConfirmed.INSTANCE);
                } else {
                    model.errorMessage.postValue(model.resourcesProvider.getString(R.string.pin_code_invalid_error));
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) object0;
                AskPinCodeViewModel model = viewModel;
                // Errors show the same invalid PIN message as a false validation result.
                model.errorMessage.postValue(model.resourcesProvider.getString(R.string.pin_code_invalid_error));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
