/*
 * Captures one LanguageNameFormatter.render call, holding its modifier, value and two change
 * masks, so it can be rerun with a fresh Composer. Each invoke sets bit 0 of the stored mask
 * before RecomposeUtil.updateChangedFlags and returns Unit.INSTANCE.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;

import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import formatters.LanguageNameFormatter;

public final class ProgressLambda implements Function2 {

    public final Modifier uiState;

    public final long value;

    public final int changed;

    public final int changedFlags;

    public ProgressLambda(Modifier uiState, long value, int changed, int changedFlags) {
        this.uiState = uiState;
        this.value = value;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int updatedChanged = RecomposeUtil.updateChangedFlags(this.changed | 1);
        // changedFlags is passed as stored, while only the first mask goes through the helper.
        LanguageNameFormatter.render(this.uiState, this.value, composer, updatedChanged, this.changedFlags);
        return Unit.INSTANCE;
    }
}
