/*
 * Wraps a MobileNumberViewModel as a no-argument function whose invoke makes one store call chosen
 * by variant and returns Unit. Variants 0 and 2 dispatch LoginAction, and all other values emit
 * PromotionBannersRowPreviewCreator.
 */
package app.compose.layout;

import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberViewModel;

import app.login2.LoginAction;
import app.login2.PromotionBannersRowPreviewCreator;

public final class MobileNumberViewModelAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MobileNumberViewModel viewModel;

    public MobileNumberViewModelAction(MobileNumberViewModel mobileNumberViewModel, int variant) {
        this.variant = variant;
        this.viewModel = mobileNumberViewModel;
    }

    @Override // kk0.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.store.dispatch(LoginAction.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.store.emit(PromotionBannersRowPreviewCreator.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.store.dispatch(LoginAction.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Any variant other than 0, 1 or 2, such as 3 or -1, lands here and emits, with no
            // error raised.
            default:
                this.viewModel.store.emit(PromotionBannersRowPreviewCreator.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
