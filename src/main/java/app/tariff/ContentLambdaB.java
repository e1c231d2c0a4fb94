/*
 * Wraps a TariffCardContent call as a Compose Function2 holding the nine constructor arguments, so
 * the composable can be invoked again with the same values. invoke casts its first argument to
 * Composer and ignores the second. It forwards the stored fields with flags built from the stored
 * changed value and returns Unit.INSTANCE.
 */
package app.tariff;

import app.subscription.payment.TextProvider;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ContentLambdaB implements Function2 {
    public final String title;
    public final String subtitle;
    public final String primaryText;
    public final String secondaryText;
    public final boolean enabled;
    public final Modifier callback;
    public final boolean flag;
    public final TextProvider state;
    public final int changed;

    public ContentLambdaB(String title, String subtitle, String primaryText, String secondaryText, boolean enabled, Modifier callback, boolean flag, TextProvider state, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.callback = callback;
        this.flag = flag;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Sets bit 0 of the stored changed value before it goes through updateChangedFlags. For
        // example, 6 becomes 7 and 7 stays 7.
        int flags = changed | 1;
        flags = RecomposeUtil.updateChangedFlags(flags);
        // The argument order differs from TariffCard: enabled comes before the Modifier here, and
        // flag follows it.
        TariffCardKt.TariffCardContent(title, subtitle, primaryText, secondaryText, enabled, callback, flag, state, composer, flags);
        return Unit.INSTANCE;
    }
}
