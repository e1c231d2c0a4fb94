/*
 * Replayable call to PasswordTextField: ten captured arguments are passed back in order, with the
 * composer, each time invoke runs.
 */
package purchase.screen;

import androidx.compose.ui.focus.FocusRequester;

import com.selletix.presentation.tv.packages.core.subscription.purchase.AbstractPasswordControlFragmentKt;

import androidx.compose.runtime.Composer;

@SuppressWarnings("Convert2Lambda")
public final class PurchaseFieldsContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final String hint;
    public final int type;
    public final FocusRequester focusRequester;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onDone;
    public final int icon;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function1 onCancel;

    public PurchaseFieldsContent(androidx.compose.ui.Modifier modifier, String label, String hint,
                                 int type, FocusRequester focusRequester,
                                 boolean enabled, kotlin.jvm.functions.Function1 onDone, int icon,
                                 kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onCancel,
                                 int changed) {

        this.modifier = modifier;
        this.label = label;
        this.hint = hint;
        this.type = type;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.onDone = onDone;
        this.icon = icon;
        this.onClick = onClick;
        this.onCancel = onCancel;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The Integer argument is cast, but its value plays no part.
        Composer $composer = (Composer) o1;
        ((Integer) o2).getClass();
        // The flag word is built from the constant 1 alone, which is the forced bit, so
        // PasswordTextField composes instead of skipping and no per-argument change bits are
        // carried over.
        int $changed = e1.n_2.w(1);
        // Ten arguments fit in one change-flag int, so a single flag word follows the composer.
        AbstractPasswordControlFragmentKt.PasswordTextField(
                modifier, label, hint, type, focusRequester, enabled, onDone, icon, onClick, onCancel,
                $composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
