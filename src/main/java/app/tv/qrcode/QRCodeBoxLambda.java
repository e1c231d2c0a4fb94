/*
 * Holds the arguments for one QrCodeFragmentKt.BackButton call and replays that call each time it
 * is invoked with a composer, then returns Unit. The constructor's trailing int is accepted but
 * never stored. invoke ignores its second argument and passes e1.n_2.w(1) as the final value.
 */
package app.tv.qrcode;

import androidx.compose.ui.focus.FocusRequester;

import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeFragmentKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class QRCodeBoxLambda implements Function2 {
    public final boolean showBox;
    public final kotlin.jvm.functions.Function0 onDismissBox;
    public final FocusRequester onRetryBox;
    public final FocusRequester onCancelBox;
    public final FocusRequester onBackBox;
    public final boolean showBackFocusBox;
    public final boolean showMenuFocusBox;

    /**
     * Arguments are stored in the order given. The three FocusRequesters land in onRetryBox,
     * onCancelBox and onBackBox in that order.
     */
    public QRCodeBoxLambda(boolean z, kotlin.jvm.functions.Function0 action, FocusRequester focusRequesterHandle, FocusRequester focusRequesterHandle2, FocusRequester focusRequesterHandle3, boolean z2, boolean z3, int i) {
        this.showBox = z;
        this.onDismissBox = action;
        this.onRetryBox = focusRequesterHandle;
        this.onCancelBox = focusRequesterHandle2;
        this.onBackBox = focusRequesterHandle3;
        this.showBackFocusBox = z2;
        this.showMenuFocusBox = z3;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // BackButton takes these values by position, so the field order here must match its
        // parameters exactly.
        QrCodeFragmentKt.BackButton(this.showBox, this.onDismissBox, this.onRetryBox, this.onCancelBox, this.onBackBox, this.showBackFocusBox, this.showMenuFocusBox, composer, e1.n_2.w(1));
        return Unit.INSTANCE;
    }
}
