/*
 * Zero-argument callback that acts on a QR-code dialog chosen by variant. Variant 0 hands the
 * dialog an empty bundle under a fixed result key and then dismisses it. Any other variant
 * requests focus on the view model's loading-event focus requester.
 */
package app.advertising;

import android.os.Bundle;

import app.version.Unit;

import app.ui.util3.HiltStoreOwners;

import kotlin.jvm.functions.Function0;

public final class DownloadsDialogCallback implements Function0 {
    public final int variant;
    public final HiltQrCodeDialogSealed dialog;

    public DownloadsDialogCallback(HiltQrCodeDialogSealed qrCodeDialog, int variant) {
        this.variant = variant;
        this.dialog = qrCodeDialog;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                Bundle bundle = HiltStoreOwners.emptyBundle();
                dialog.setPendingResult("ADVERTISING_DOWNLOADS_DIALOG_RESULT", bundle);
                // Dismissing comes after the result is stored, so the dialog already holds the
                // result when it is dismissed.
                dialog.dismiss();
                break;
            }
            default:
                focus.FocusModifiers.requestFocus(dialog.getViewModel().getLoadingEvent());
                break;
        }
        // Every branch returns Unit, so callers that expect a Kotlin function returning Unit get
        // that value.
        return Unit.INSTANCE;
    }
}
