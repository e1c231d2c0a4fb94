/*
 * Wraps a TariffCard call as a Compose Function2, so the composable can be invoked again later
 * with the same eight stored arguments. invoke casts its first argument to Composer and ignores
 * the second. It passes flags derived from the constant 1 and returns Unit.INSTANCE.
 */
package app.tariff;

import app.subscription.payment.TextProvider;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ContentLambdaA implements Function2 {
    public final String title;
    public final String subtitle;
    public final String primaryText;
    public final String secondaryText;
    public final Modifier callback;
    public final boolean enabled;
    public final TextProvider state;
    public final Function0 action;

    public ContentLambdaA(String title, String subtitle, String primaryText, String secondaryText, Modifier callback, boolean enabled, TextProvider state, Function0 action, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.callback = callback;
        this.enabled = enabled;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags come from the fixed value 1 on every call, so each invocation passes
        // TariffCard the same flag value whatever the caller supplied.
        int flags = RecomposeUtil.updateChangedFlags(1);
        TariffCardKt.TariffCard(this.title, this.subtitle, this.primaryText, this.secondaryText, this.callback, this.enabled, this.state, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
