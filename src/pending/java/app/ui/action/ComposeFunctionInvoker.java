/*
 * Holds every argument of one f_2.b call and replays that call each time it is invoked with a
 * Composer, then returns Unit.INSTANCE. Only the first changed-flags value is recomputed. The
 * second is passed as stored, and the incoming changed argument is read but not used.
 */
package app.ui.action;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.version.Unit;

import com.bumptech.glide.f_2;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.List;

import ui.screen.Success;

/**
 * Recomposition lambda that re-invokes f_2.b with the captured arguments.
 */
public final class ComposeFunctionInvoker implements Function2 {
    public final Success modifier;
    public final FocusRequester state;
    public final FocusRequester state1;
    public final List items;
    public final int flags;
    public final Function0 callback;
    public final Function1 key;
    public final int changed;
    public final int changed1;

    /**
     * Only stores the nine values, so repeated invocations all see the same captured arguments.
     */
    public ComposeFunctionInvoker(Success modifier, FocusRequester state, FocusRequester state1, List items, int flags, Function0 callback, Function1 key, int changed, int changed1) {
        this.modifier = modifier;
        this.state = state;
        this.state1 = state1;
        this.items = items;
        this.flags = flags;
        this.callback = callback;
        this.key = key;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casting and unboxing still throw if the arguments are not a Composer and a Number, even
        // though the unboxed value is discarded.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 1 forces the call to recompose rather than skip.
        int updatedChanged = RecomposeUtil.updateChangedFlags(this.changed | 1);
        // Example: a stored changed of 6 becomes 6 | 1 = 7 before updateChangedFlags, while
        // changed1 reaches f_2.b untouched.
        f_2.b(this.modifier, this.state, this.state1,
                this.items, this.flags, this.callback, this.key, composer, updatedChanged, this.changed1);
        return Unit.INSTANCE;
    }
}
