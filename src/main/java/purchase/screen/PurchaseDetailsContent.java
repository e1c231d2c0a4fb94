/*
 * Replayable call to ContentScreenPart: sixteen arguments are captured at construction and handed
 * back, in the same order, each time invoke runs with a composer.
 */
package purchase.screen;

import androidx.compose.ui.focus.FocusRequester;

import com.selletix.presentation.tv.packages.core.subscription.purchase.AbstractPasswordControlFragmentKt;

import androidx.compose.runtime.Composer;

import java.util.List;

@SuppressWarnings("Convert2Lambda")
public final class PurchaseDetailsContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 onBack;
    public final int index;
    public final FocusRequester modifier;
    public final List items;
    public final String tag;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final kotlin.jvm.functions.Function0 onChange;
    public final FocusRequester focusRequester;
    public final boolean isError;
    public final kotlin.jvm.functions.Function1 onAction;
    public final int errorCode;
    public final kotlin.jvm.functions.Function1 onRetry;
    public final kotlin.jvm.functions.Function1 onCancel;
    /**
     * First change-flag word from the original call; invoke sets its low bit before passing it on.
     */
    public final int changed;
    /**
     * Second change-flag word; it goes through e1.n_2.w with no bit added.
     */
    public final int changedMask;

    public PurchaseDetailsContent(String title, String subtitle, kotlin.jvm.functions.Function0 onBack,
                                  int index, FocusRequester modifier,
                                  List items, String tag,
                                  boolean enabled, kotlin.jvm.functions.Function1 onSubmit,
                                  kotlin.jvm.functions.Function0 onChange, FocusRequester focusRequester,
                                  boolean isError, kotlin.jvm.functions.Function1 onAction,
                                  int errorCode, kotlin.jvm.functions.Function1 onRetry,
                                  kotlin.jvm.functions.Function1 onCancel, int changed, int changedMask) {
        this.title = title;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.index = index;
        this.modifier = modifier;
        this.items = items;
        this.tag = tag;
        this.enabled = enabled;
        this.onSubmit = onSubmit;
        this.onChange = onChange;
        this.focusRequester = focusRequester;
        this.isError = isError;
        this.onAction = onAction;
        this.errorCode = errorCode;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Setting the low bit marks the call as forced, so ContentScreenPart composes rather than
        // skipping; the Integer argument's value plays no part.
        int $changed = e1.n_2.w(changed | 1);
        // Compose packs change flags for about ten parameters into each int, so sixteen arguments
        // need this second word; only the first word carries the forced bit.
        int $changed1 = e1.n_2.w(changedMask);
        // The argument order must match ContentScreenPart's parameter list exactly, because every
        // slot is passed by position and several slots share a type.
        AbstractPasswordControlFragmentKt.ContentScreenPart(title, subtitle, onBack, index, modifier, items, tag,
                enabled, onSubmit, onChange, focusRequester, isError, onAction,
                errorCode, onRetry, onCancel, $composer, $changed, $changed1);

        return kotlin.Unit.INSTANCE;
    }
}
