/*
 * Replayable call to PasswordControlScreen: twenty captured arguments are handed back in order
 * with the composer whenever invoke runs, matching the argument list PasswordScreenLambda builds
 * for the same function.
 */
package purchase.screen;

import androidx.compose.ui.focus.FocusRequester;

import com.selletix.presentation.tv.packages.core.subscription.purchase.AbstractPasswordControlFragmentKt;

import androidx.compose.runtime.Composer;

import java.util.List;

@SuppressWarnings("Convert2Lambda")
public final class PurchaseFormContent implements kotlin.jvm.functions.Function2 {
    /**
     * A boxed Boolean, so it can hold null; PasswordScreenLambda passes the observed isLoading
     * value in this slot.
     */
    public final Boolean hasAccess;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * PasswordScreenLambda places the error message in this slot.
     */
    public final String title;
    public final String subtitle;
    public final String description;
    public final String hint;
    public final kotlin.jvm.functions.Function0 onSubmit;
    /**
     * PasswordScreenLambda fills this int slot with the fragment's getMaxPinLength().
     */
    public final int style;
    /**
     * Holds a FocusRequester; PasswordScreenLambda passes the fragment's getFocusRequester() here.
     */
    public final FocusRequester items;
    public final List options;
    /**
     * Receives getEnterButtonText() in PasswordScreenLambda's call.
     */
    public final String tag;
    public final boolean isLoading;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final FocusRequester focusRequester;
    public final boolean isError;
    public final kotlin.jvm.functions.Function1 onErrorChange;
    /**
     * PasswordScreenLambda passes Integer.MAX_VALUE here.
     */
    public final int errorCode;
    /**
     * PasswordScreenLambda passes a predicate here that returns TRUE for any text.
     */
    public final kotlin.jvm.functions.Function1 onRetry;
    public final kotlin.jvm.functions.Function1 onCancel;
    public final int changed;
    public final int changedMask;

    public PurchaseFormContent(Boolean hasAccess, kotlin.jvm.functions.Function0 onBack, String title,
                               String subtitle, String description, String hint,
                               kotlin.jvm.functions.Function0 onSubmit, int style, FocusRequester items,
                               List options, String tag,
                               boolean isLoading, kotlin.jvm.functions.Function1 onChange,
                               kotlin.jvm.functions.Function0 onDismiss, FocusRequester focusRequester,
                               boolean isError, kotlin.jvm.functions.Function1 onErrorChange, int errorCode,
                               kotlin.jvm.functions.Function1 onRetry, kotlin.jvm.functions.Function1 onCancel,
                               int changed, int changedMask) {
        this.hasAccess = hasAccess;
        this.onBack = onBack;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.hint = hint;
        this.onSubmit = onSubmit;
        this.style = style;
        this.items = items;
        this.options = options;
        this.tag = tag;
        this.isLoading = isLoading;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.focusRequester = focusRequester;
        this.isError = isError;
        this.onErrorChange = onErrorChange;
        this.errorCode = errorCode;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        ((Integer) o2).getClass();
        // The low bit is set so PasswordControlScreen composes rather than skipping; the Integer
        // argument's value plays no part.
        int $changed = e1.n_2.w(changed | 1);
        // Twenty arguments exceed the ten that fit in one flag int, so a second word follows; it
        // gets no forced bit.
        int $changed1 = e1.n_2.w(changedMask);
        // Same positional contract as PasswordScreenLambda's call: reordering either side shifts
        // every later argument into the wrong slot.
        AbstractPasswordControlFragmentKt.PasswordControlScreen(hasAccess, onBack, title, subtitle, description,
                hint, onSubmit, style, items, options, tag, isLoading, onChange,
                onDismiss, focusRequester, isError, onErrorChange, errorCode,
                onRetry, onCancel, $composer, $changed, $changed1);

        return kotlin.Unit.INSTANCE;
    }
}
