/*
 * Supplies the Compose content of a QR-code fragment as a function of a composer and an Integer of
 * change flags. index chooses the role: 0 renders ScreenScaffold with a nested instance of index 1
 * as its body, and any other index reads the fragment's view model and draws QrCodeScreen. Both
 * branches call skipToGroupEnd instead of doing their work when composer.shouldExecute returns
 * false. The same fragment reaches both instances, and a change of fragment instance recreates the
 * three click callbacks.
 */
package app.tv.qrcode;

import androidx.compose.ui.focus.FocusRequester;

import android.graphics.Bitmap;

import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.AbstractQRCodeFragment;
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeFragmentKt;

import app.dispatch3.StateSetterLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import scaffold.ScreenScaffold;

import kotlin.Unit;

public final class QRCodeFragmentContentLambda implements Function2 {
    /**
     * Only 0 selects the scaffold wrapper; every other value, not just 1, selects the screen body.
     */
    public final int index;
    public final AbstractQRCodeFragment fragment;

    public QRCodeFragmentContentLambda(AbstractQRCodeFragment abstractQRCodeFragment, int i) {
        this.index = i;
        this.fragment = abstractQRCodeFragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.index) {
            case 0:
                {
                    // Wraps the screen content (index 1) in the scaffold.
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    // Only the low two bits of changed decide the first argument: changed = 2
                    // gives false, and 0, 1 or 3 give true. The second argument is changed & 1.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The body is a new index-1 instance over the same fragment, passed
                        // through o1.f_2.d with a fixed integer key before reaching
                        // ScreenScaffold.render.
                        ScreenScaffold.render((Function2) o1.f_2.d(-1740533720, new QRCodeFragmentContentLambda(this.fragment, 1), composer), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        AbstractQRCodeFragment fragment = this.fragment;
                        // The bitmap is obtained again on every run of this branch, from the view
                        // model's pending QR code.
                        Bitmap qrBitmap = (Bitmap) androidx.compose.runtime.f_2.b(fragment.getViewModel().getPendingQrCode(), composer).getValue();
                        // Remembered slots are read in a fixed order: spinner state, dismiss
                        // callback, retry, back, then help. Compose matches them by position, so
                        // reordering them or skipping one conditionally would give later reads the
                        // wrong stored object.
                        Object spinnerRemembered = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // On first composition the slot holds the Empty sentinel, so a new state
                        // starting at FALSE is stored. The spinner is therefore hidden until that
                        // state is written.
                        if (spinnerRemembered == empty) {
                            spinnerRemembered = androidx.compose.runtime.f_2.i(Boolean.FALSE);
                            composer.updateRememberedValue(spinnerRemembered);
                        }
                        MutableState spinnerState = (MutableState) spinnerRemembered;
                        // The layout flags are read fresh on each run and are not remembered, so
                        // they follow whatever the view model returns now.
                        QRCodeScreenUiModel uiModel = fragment.getViewModel().getLayoutConfig();
                        boolean showSpinner = (Boolean) spinnerState.getValue();
                        FocusRequester retryLaterFocusRequester = fragment.getViewModel().getLoadingEvent();
                        FocusRequester cancelFocusRequester = fragment.getViewModel().getErrorEvent();
                        String footnote = fragment.getScreenTitle();
                        int errorCode = fragment.getContentLayoutId();
                        boolean needBigVerticalHorizontalPadding = uiModel.needBigVerticalHorizontalPadding;
                        boolean needAdditionalBox = uiModel.needAdditionalBox;
                        boolean needSellCenterInfo = uiModel.needSellCenterInfo;
                        boolean needDownBackButtonFocus = uiModel.needDownBackButtonFocus;
                        boolean needMenuFocus = uiModel.needMenuFocus;
                        FocusRequester contentFocusRequester = fragment.getViewModel().getNavigationEvent();
                        Object dismissRemembered = composer.rememberedValue();
                        // The dismiss callback wraps the remembered spinnerState and is created
                        // only once, because it is not keyed on the fragment.
                        if (dismissRemembered == empty) {
                            dismissRemembered = new StateSetterLambda(spinnerState, 9);
                            composer.updateRememberedValue(dismissRemembered);
                        }
                        kotlin.jvm.functions.Function1 onDismiss = (kotlin.jvm.functions.Function1) dismissRemembered;
                        // The click callbacks are recreated whenever the fragment instance changes.
                        boolean retryChanged = composer.changedInstance(fragment);
                        Object retryRemembered = composer.rememberedValue();
                        if (retryChanged || retryRemembered == empty) {
                            // QRCodeAction tags 0, 1 and 2 become onRetry, onBack and onHelp, and
                            // each captures the current fragment.
                            retryRemembered = new QRCodeAction(fragment, 0);
                            composer.updateRememberedValue(retryRemembered);
                        }
                        kotlin.jvm.functions.Function0 onRetry = (kotlin.jvm.functions.Function0) retryRemembered;
                        boolean backChanged = composer.changedInstance(fragment);
                        Object backRemembered = composer.rememberedValue();
                        if (backChanged || backRemembered == empty) {
                            backRemembered = new QRCodeAction(fragment, 1);
                            composer.updateRememberedValue(backRemembered);
                        }
                        kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) backRemembered;
                        boolean helpChanged = composer.changedInstance(fragment);
                        Object helpRemembered = composer.rememberedValue();
                        if (helpChanged || helpRemembered == empty) {
                            helpRemembered = new QRCodeAction(fragment, 2);
                            composer.updateRememberedValue(helpRemembered);
                        }
                        kotlin.jvm.functions.Function0 onHelp = (kotlin.jvm.functions.Function0) helpRemembered;
                        // QrCodeScreen takes its values by position, in the order
                        // QRCodeScreenLambda forwards them. Several later parameters receive null,
                        // and the trailing integers are passed as literal values.
                        QrCodeFragmentKt.QrCodeScreen(androidx.compose.ui.Modifier.Companion,
                                qrBitmap, showSpinner, onDismiss, onRetry, retryLaterFocusRequester, cancelFocusRequester,
                                onBack, onHelp, true, null, null, footnote, errorCode, needBigVerticalHorizontalPadding,
                                needBigVerticalHorizontalPadding, null, needAdditionalBox, needMenuFocus,
                                needDownBackButtonFocus, needSellCenterInfo, contentFocusRequester, null, null, null, null,
                                null, null, composer, 805309446, 0, 0, 264309760);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
