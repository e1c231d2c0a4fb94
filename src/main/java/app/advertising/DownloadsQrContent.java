/*
 * Two-argument Compose callback that takes a Composer and a boxed int. Variant 0 draws the
 * downloads QR frame for the held dialog, and any other variant draws the QR body.
 */
package app.advertising;


import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerEmpty;
import app.version.Unit;


import kotlin.jvm.functions.Function2;

public final class DownloadsQrContent implements Function2 {
    public final int variant;
    public final HiltQrCodeDialogSealed dialog;

    public DownloadsQrContent(HiltQrCodeDialogSealed qrCodeDialogSealed, int variant) {
        this.variant = variant;
        dialog = qrCodeDialogSealed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The int is masked to its lowest bit, so 5 is passed as 1 and 4 as 0; a null or
                // non-Integer second argument throws.
                DownloadsContentScreens.DownloadsQrFrame(dialog, composer, intValue & 1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                DownloadsContentScreens.DownloadsQrBody(dialog, composer, intValue & 1);
                return Unit.INSTANCE;
            }
        }
    }

}
