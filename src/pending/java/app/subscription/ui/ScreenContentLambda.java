/*
 * Draws the top-up dialog screen in two steps. The outer call wraps a remembered inner lambda,
 * under its own fixed key, and hands it to the scaffold. The inner call then draws the dialog's
 * content with the flags it received.
 */
package app.subscription.ui;

import app.compose.ComposeUtils;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import scaffold.ScreenScaffold;
import app.version.Unit;

/** Variant 0 wraps the dialog content in the screen scaffold, variant 1 draws the content itself. */
public final class ScreenContentLambda implements Function2 {

    public final int variant;
    public final TopUpDialog dialog;

    public ScreenContentLambda(TopUpDialog topUpDialog, int variant) {
        this.variant = variant;
        this.dialog = topUpDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // Skips the whole scaffold when the flags show no change and the composer allows
                // skipping; otherwise a fresh inner lambda is given to rememberComposableLambda
                // each time.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    ScreenScaffold.render(ComposeUtils.rememberComposableLambda(666479698, new ScreenContentLambda(this.dialog, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ((Integer) obj2).intValue();
                // The flags pass through unchanged; this branch does no skip check of its own.
                TopUpDialog.TopUpContent(this.dialog, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
