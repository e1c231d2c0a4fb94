/*
 * Captures the arguments of one FailureSupportText call so the composable can run later as a
 * Kotlin Function2 that takes a Composer and a change mask. Each invoke calls it again with the
 * same modifier, time range, title and flags, then returns Unit.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function2;

import app.util.SharedHelpers;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import androidx.compose.ui.Modifier;

import app.version.Unit;

public final class ContentLambda implements Function2 {
    public final Modifier content;
    public final long startMillis;
    public final long endMillis;
    public final String title;
    public final int flags;

    public ContentLambda(Modifier uiState, long startMillis, long endMillis, String title, int unusedFlag, int flags) {
        this.content = uiState;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.title = title;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming change mask is not forwarded. The call always receives
        // RecomposeUtil.changedFlags(1) together with the stored flags.
        SharedHelpers.FailureSupportText(this.content, this.startMillis, this.endMillis, this.title, composer, RecomposeUtil.changedFlags(1), this.flags);
        return Unit.INSTANCE;
    }

}
