/*
 * Captures every argument of one QrCodeScreen call, including its four integer flag words, so that
 * invoking it with a composer repeats the same call. Only the composer argument is used; the
 * second argument of invoke is ignored. All fields are final and set once in the constructor, so
 * every invocation draws the same configuration.
 */
package app.tv.qrcode;

import androidx.compose.ui.focus.FocusRequester;

import android.graphics.Bitmap;

import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeFragmentKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.replenishment.ActionButtonUi;

import coil.request.ImageRequest;

import androidx.compose.ui.Modifier;

public final class QRCodeScreenLambda implements Function2 {
    /**
     * Before forwarding, changedFlags has its lowest bit set, so 6 becomes 7 and 7 stays 7.
     * changedFlagsTwo and changedFlagsThree go to e1.n_2.w as they are, and defaultFlags is passed
     * without any wrapping.
     */
    public final int changedFlags;
    public final int changedFlagsTwo;
    public final int changedFlagsThree;
    public final int defaultFlags;
    public final Modifier modifier;
    public final Bitmap qrBitmap;
    public final boolean showSpinner;
    public final Function1 onDismiss;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final FocusRequester onRetryLater;
    public final FocusRequester onCancel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onHelp;
    public final boolean showAdditionalBox;
    public final String title;
    public final String subtitle;
    public final String footnote;
    public final int errorCode;
    public final boolean showSellCenterInfo;
    public final boolean showBackFocus;
    public final String extraText;
    public final boolean showMenuFocus;
    public final boolean showPadding;
    public final boolean showFlagU;
    public final boolean showFlagV;
    public final FocusRequester onFocus;
    public final kotlin.jvm.functions.Function0 onClose;
    public final ImageRequest stateHolder;
    public final androidx.compose.foundation.layout.Arrangement.Vertical theme;
    public final String actionLabel;
    public final ActionButtonUi config;
    public final FocusRequester onAction;

    /**
     * Parameters map onto fields in declaration order. The four trailing ints fill changedFlags,
     * changedFlagsTwo, changedFlagsThree and defaultFlags, and the fields named onRetryLater,
     * onCancel, onFocus and onAction hold FocusRequester values.
     */
    public QRCodeScreenLambda(Modifier uiState, Bitmap bitmap, boolean z, Function1 function1, kotlin.jvm.functions.Function0 action, FocusRequester focusRequesterHandle, FocusRequester focusRequesterHandle2, kotlin.jvm.functions.Function0 action2, kotlin.jvm.functions.Function0 action3, boolean z2, String str, String str2, String str3, int i, boolean z3, boolean z4, String str4, boolean z5, boolean z6, boolean z7, boolean z8, FocusRequester focusRequesterHandle3, kotlin.jvm.functions.Function0 action4, ImageRequest stateHolder, androidx.compose.foundation.layout.Arrangement.Vertical appTheme, String str5, ActionButtonUi actionButtonUi, FocusRequester focusRequesterHandle4, int i2, int i3, int i4, int i5) {
        this.modifier = uiState;
        this.qrBitmap = bitmap;
        this.showSpinner = z;
        this.onDismiss = function1;
        this.onRetry = action;
        this.onRetryLater = focusRequesterHandle;
        this.onCancel = focusRequesterHandle2;
        this.onBack = action2;
        this.onHelp = action3;
        this.showAdditionalBox = z2;
        this.title = str;
        this.subtitle = str2;
        this.footnote = str3;
        this.errorCode = i;
        this.showSellCenterInfo = z3;
        this.showBackFocus = z4;
        this.extraText = str4;
        this.showMenuFocus = z5;
        this.showPadding = z6;
        this.showFlagU = z7;
        this.showFlagV = z8;
        this.onFocus = focusRequesterHandle3;
        this.onClose = action4;
        this.stateHolder = stateHolder;
        this.theme = appTheme;
        this.actionLabel = str5;
        this.config = actionButtonUi;
        this.onAction = focusRequesterHandle4;
        this.changedFlags = i2;
        this.changedFlagsTwo = i3;
        this.changedFlagsThree = i4;
        this.defaultFlags = i5;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The argument order must match QrCodeScreen exactly. Swapping two arguments of the same
        // type, such as two FocusRequesters or two booleans, would still compile but would change
        // what the screen does.
        QrCodeFragmentKt.QrCodeScreen(this.modifier, this.qrBitmap, this.showSpinner, this.onDismiss, this.onRetry, this.onRetryLater, this.onCancel, this.onBack, this.onHelp, this.showAdditionalBox, this.title, this.subtitle, this.footnote, this.errorCode, this.showSellCenterInfo, this.showBackFocus, this.extraText, this.showMenuFocus, this.showPadding, this.showFlagU, this.showFlagV, this.onFocus, this.onClose, this.stateHolder, this.theme, this.actionLabel, this.config, this.onAction, composer, e1.n_2.w(this.changedFlags | 1), e1.n_2.w(this.changedFlagsTwo), e1.n_2.w(this.changedFlagsThree), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
