/*
 * Records the fourteen arguments of a QrCodeLayout call so Compose can replay that call when the
 * group restarts. The constructor copies each argument into a final field. invoke casts its first
 * argument to Composer and hands the stored values back to QrCodeLayout in the same order. The
 * lambda keeps no other state.
 */
package app.tv.qrcode;

import androidx.compose.ui.focus.FocusRequester;

import android.graphics.Bitmap;

import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeFragmentKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.replenishment.ActionButtonUi;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Restart lambda for QrCodeLayout: stores every argument, while the final constructor int is
 * dropped and replaced by a fixed mask.
 */
public final class QRCodeFooterLambda implements Function2 {
    /**
     * The fields are final and set only in the constructor, so every replay reuses exactly the
     * values captured at the original call.
     */
    public final Modifier modifier;
    public final boolean showAdditionalBox;
    public final String title;
    public final String subtitle;
    public final FocusRequester onRetryFooter;
    public final kotlin.jvm.functions.Function0 onCancelFooter;
    public final boolean showSellCenter;
    public final String footnote;
    public final f0.g_2 theme;
    public final String actionLabel;
    public final Bitmap qrBitmap;
    public final int errorCode;
    public final ActionButtonUi config;
    public final FocusRequester onActionFooter;

    /**
     * Parameter order matches field order, and field order matches the argument order used in
     * invoke, so a reordered parameter must be moved in all three places.
     */
    public QRCodeFooterLambda(Modifier uiState, boolean z, String str, String str2, FocusRequester focusRequesterHandle, kotlin.jvm.functions.Function0 action, boolean z2, String str3, f0.g_2 appTheme, String str4, Bitmap bitmap, int i, ActionButtonUi actionButtonUi, FocusRequester focusRequesterHandle2, int i2) {
        this.modifier = uiState;
        this.showAdditionalBox = z;
        this.title = str;
        this.subtitle = str2;
        this.onRetryFooter = focusRequesterHandle;
        this.onCancelFooter = action;
        this.showSellCenter = z2;
        this.footnote = str3;
        this.theme = appTheme;
        this.actionLabel = str4;
        this.qrBitmap = bitmap;
        this.errorCode = i;
        this.config = actionButtonUi;
        this.onActionFooter = focusRequesterHandle2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The Composer comes from the runtime on each restart rather than being captured, so the
        // same lambda instance can be invoked on later restarts.
        Composer composer = (Composer) composerObject;
        // Bit 0 is set to force recomposition; argument order must track the QrCodeLayout
        // signature exactly or values will land in the wrong parameters.
        QrCodeFragmentKt.QrCodeLayout(this.modifier, this.showAdditionalBox, this.title, this.subtitle, this.onRetryFooter, this.onCancelFooter, this.showSellCenter, this.footnote, this.theme, this.actionLabel, this.qrBitmap, this.errorCode, this.config, this.onActionFooter, composer, e1.n_2.w(1));
        // Function2 requires a return value, and Unit.INSTANCE carries no data.
        return Unit.INSTANCE;
    }
}
