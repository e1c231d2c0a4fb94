/*
 * Replayable call to BackIcon: the arguments are captured at construction, and invoke passes them
 * back with the given composer so the same icon can be composed again.
 */
package purchase.screen;

import androidx.compose.ui.focus.FocusRequester;

import com.selletix.presentation.tv.packages.core.subscription.purchase.AbstractPasswordControlFragmentKt;

import androidx.compose.runtime.Composer;

@SuppressWarnings("Convert2Lambda")
public final class PurchaseActionsContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onCancel;
    public final FocusRequester modifier;
    public final FocusRequester focusRequester;
    public final FocusRequester focusRequester2;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Change flags from the original call; invoke sets the low bit before passing them on.
     */
    public final int changed;
    public final int changedMask;

    public PurchaseActionsContent(kotlin.jvm.functions.Function0 onCancel, FocusRequester modifier,
                                  FocusRequester focusRequester, FocusRequester focusRequester2,
                                  boolean enabled, boolean visible, int changed, int changedMask) {
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.focusRequester2 = focusRequester2;
        this.enabled = enabled;
        this.visible = visible;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        ((Integer) o2).getClass();
        // The low bit marks the call as forced, so BackIcon composes rather than skipping; the
        // Integer argument is only cast, and its value plays no part.
        int $changed = e1.n_2.w(changed | 1);
        AbstractPasswordControlFragmentKt.BackIcon(
                onCancel, modifier, focusRequester, focusRequester2, enabled, visible, $composer,
                $changed, changedMask);

        return kotlin.Unit.INSTANCE;
    }
}
