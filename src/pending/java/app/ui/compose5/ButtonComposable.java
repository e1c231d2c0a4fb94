package app.ui.compose5;

import app.ui.compose4.Composer;
import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import focus.FocusRequesterHandle;

import functions.Action;
import functions.Action2;
import functions.Function1;

import ui.UiState;

/**
 * Restart lambda for BackButton; there is no defaults mask because BackButton takes only one flag
 * word.
 */
public final class ButtonComposable
        implements Action2 {
    public final UiState $modifier;

    public final float $size;

    public final FocusRequesterHandle $focusRequester;

    public final Function1 $onValueChange;

    public final Action $onClick;

    public final int $changed;

    public ButtonComposable(UiState modifier, float size, FocusRequesterHandle focusRequester, Function1 onValueChange,
            Action onClick, int changed) {
        this.$modifier = modifier;
        this.$size = size;
        this.$focusRequester = focusRequester;
        this.$onValueChange = onValueChange;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 forces the restarted BackButton call to be treated as changed.
        int changed = RecomposeUtil.updateChangedFlags(this.$changed | 1);
        ComposeComponents.BackButton(this.$modifier, this.$size, this.$focusRequester, this.$onValueChange, this.$onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
