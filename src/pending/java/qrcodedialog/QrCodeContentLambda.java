/*
 * Draws a fragment's Content as a two-argument composable function. invoke casts the first
 * argument to a Composer and checks the boxed second argument. It then calls fragment.Content with
 * flags from e1.n_2.w(1) and returns Unit.
 */
package qrcodedialog;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tv.oneplusone.ui.tv.qr.code.ui.BaseQrCodeComposeDialogFragment;

public final class QrCodeContentLambda implements Function2 {
    /**
     * Both kinds render the same content.
     */
    public final int kind;
    public final BaseQrCodeComposeDialogFragment fragment;

    public QrCodeContentLambda(BaseQrCodeComposeDialogFragment fragment, int changed, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                {
                    // Recomposition flags are recomputed from 1 rather than taken from the
                    // argument.
                    int flags = e1.n_2.w(1);
                    // Content takes the flags before the composer, the reverse of the order invoke
                    // receives them.
                    fragment.Content(flags, composer);
                    break;
                }
            default:
                {
                    int flags = e1.n_2.w(1);
                    fragment.Content(flags, composer);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
