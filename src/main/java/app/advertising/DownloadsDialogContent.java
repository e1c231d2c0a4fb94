/*
 * Two-argument Compose callback that takes a Composer and a boxed int. Variant 0 renders the
 * downloads dialog frame for the held fragment, and any other variant renders its body.
 */
package app.advertising;


import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import app.version.Unit;



import kotlin.jvm.functions.Function2;


public final class DownloadsDialogContent implements Function2 {
    public final int variant;
    public final BaseComposeFragment dialog;

    public DownloadsDialogContent(BaseComposeFragment sessionConfigsSerializer, int variant) {
        this.variant = variant;
        this.dialog = sessionConfigsSerializer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // p2 must be a non-null Integer, or the cast or unboxing throws.
                int intValue = (Integer) p2;
                // Only the lowest bit of the int is forwarded, so for example 3 becomes 1 and 2
                // becomes 0.
                DownloadsContentScreens.DownloadsDialogFrame(dialog, composer, intValue & 1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                DownloadsContentScreens.DownloadsDialogBody(dialog, composer, value & 1);
                return Unit.INSTANCE;
            }
        }
    }
}
