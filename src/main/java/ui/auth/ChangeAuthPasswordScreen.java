/*
 * Captures the arguments of one PasswordForm call and replays them. invoke hands the stored state,
 * the two actions, the five focus requesters and the input callback to
 * ChangeAuthPasswordFragmentKt.PasswordForm, together with the composer it receives, and then
 * returns Unit.
 */
package ui.auth;

import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordFragmentKt;

import androidx.compose.ui.focus.FocusRequester;

import app.auth.state.ChangeAuthPasswordState;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ChangeAuthPasswordScreen implements Function2 {

    @Override
    public final Object invoke(final Object composer, final Object n) {
        // The saved flags have bit 0 set before RecomposeUtil.updateChangedFlags turns them into
        // the flags for this call, so every replay uses the same value. The second invoke argument
        // is never read.
        int updatedFlags = RecomposeUtil.updateChangedFlags(this.changed | 0x1);
        // Arguments go in constructor order, with state first and the composer and flags last. The
        // five FocusRequesters share one type, so swapping two of them would still compile.
        ChangeAuthPasswordFragmentKt.PasswordForm(this.state, this.onFirstAction, this.onSecondAction, this.oldPasswordFocus, this.newPasswordFocus, this.repeatedPasswordFocus, this.nextFocus, this.previousFocus, this.onInput, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final FocusRequester oldPasswordFocus;
    public final FocusRequester newPasswordFocus;
    public final FocusRequester repeatedPasswordFocus;
    public final FocusRequester nextFocus;
    public final FocusRequester previousFocus;
    public final Function1 onInput;
    public final ChangeAuthPasswordState state;
    /**
     * Change flags from the caller, fixed at construction and reused by every invoke.
     */
    public final int changed;

    public ChangeAuthPasswordScreen(final ChangeAuthPasswordState state, final Function0 onFirstAction, final Function0 onSecondAction, final FocusRequester oldPasswordFocus, final FocusRequester newPasswordFocus, final FocusRequester repeatedPasswordFocus, final FocusRequester nextFocus, final FocusRequester previousFocus, final Function1 onInput, final int changed) {
        this.state = state;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.oldPasswordFocus = oldPasswordFocus;
        this.newPasswordFocus = newPasswordFocus;
        this.repeatedPasswordFocus = repeatedPasswordFocus;
        this.nextFocus = nextFocus;
        this.previousFocus = previousFocus;
        this.onInput = onInput;
        this.changed = changed;
    }
}
