/*
 * Holds the arguments of one ComposeComponents.BackButton call and replays it when invoked with a
 * Composer, returning Unit.INSTANCE. The second invoke argument is unused.
 */
package app.ui.compose5;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

public final class ButtonComposable
        implements Function2 {
    public final Modifier $modifier;

    public final float $size;

    public final FocusRequester $focusRequester;

    public final Function1 $onValueChange;

    public final Function0 $onClick;

    public final int $changed;

    public ButtonComposable(Modifier modifier, float size, FocusRequester focusRequester, Function1 onValueChange,
            Function0 onClick, int changed) {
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
        // OR-ing 1 sets the lowest bit of the caller's flags before
        // RecomposeUtil.updateChangedFlags converts them; a stored 6 becomes the input 7. This
        // call passes no defaults mask, so only one flags word is needed.
        int changed = RecomposeUtil.updateChangedFlags(this.$changed | 1);
        ComposeComponents.BackButton(this.$modifier, this.$size, this.$focusRequester, this.$onValueChange, this.$onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
