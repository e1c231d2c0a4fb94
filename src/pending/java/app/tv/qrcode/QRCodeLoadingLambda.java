/*
 * Records a BackgroundContainer call's state holder, two loading flags, content and change flags
 * so Compose can replay it. invoke casts its first argument to Composer and reissues the call with
 * the stored values.
 */
package app.tv.qrcode;

import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeFragmentKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import state.StateHolder;

import kotlin.Unit;

/**
 * Restart lambda for BackgroundContainer; it keeps the original change flags and sets bit 0 so the
 * content is recomposed on restart.
 */
public final class QRCodeLoadingLambda implements Function2 {
    public final StateHolder stateHolder;
    public final boolean showSpinnerLoading;
    public final boolean showTitleLoading;
    public final androidx.compose.runtime.internal.a_2 content;
    /**
     * These are the flags from the original call. invoke ORs in 1 before passing them on, so a
     * stored 6 becomes 7, and a stored odd value stays the same.
     */
    public final int changedFlags;

    public QRCodeLoadingLambda(StateHolder stateHolder, boolean z, boolean z2, androidx.compose.runtime.internal.a_2 content, int i) {
        this.stateHolder = stateHolder;
        this.showSpinnerLoading = z;
        this.showTitleLoading = z2;
        this.content = content;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        QrCodeFragmentKt.BackgroundContainer(this.stateHolder, this.showSpinnerLoading, this.showTitleLoading, this.content, composer, e1.n_2.w(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
