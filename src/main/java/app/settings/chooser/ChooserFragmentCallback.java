package app.settings.chooser;

import app.version.Unit;

import kotlin.jvm.functions.Function1;

/**
 * The chooser section's callbacks on its dialog (ChooserSectionLambda remembers one of each):
 * kind 1 reports a new chooser state to analytics (onChange), kind 2 a chosen option (onChecked).
 */
public final class ChooserFragmentCallback implements Function1 {
    public final ChooserDialogFragment fragment;
    public final int kind;

    public ChooserFragmentCallback(ChooserDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 1) {
            ChooserCallbacksKt.onChange(fragment, (ChooserState) value);
        } else {
            ChooserCallbacksKt.onChecked(fragment, (SettingChooseItem) value);
        }
        return Unit.INSTANCE;
    }
}
