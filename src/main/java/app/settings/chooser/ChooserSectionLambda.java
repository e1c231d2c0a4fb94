/*
 * A two-mode Compose content lambda for the chooser dialog. Mode 0 renders a screen scaffold, and
 * its content is a remembered mode-1 instance of this class bound to the same fragment. Mode 1
 * reads the fragment's chooser view model and renders the setting chooser screen with two
 * callbacks, which are cached in composer slots and tied to the fragment instance. In both modes
 * the composer decides from the changed flags whether to do the work or skip the group.
 */
package app.settings.chooser;

import app.compose.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import app.version.Unit;

import com.ixdezo.tv.ui.settings.preferences.chooser.BaseSettingChooserViewModel;
import com.ixdezo.tv.ui.settings.preferences.chooser.ChooserComposables;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import scaffold.ScreenScaffold;

public final class ChooserSectionLambda implements Function2 {
    public final int mode;
    public final ChooserDialogFragment fragment;

    public ChooserSectionLambda(ChooserDialogFragment chooserDialogFragment, int i) {
        this.mode = i;
        this.fragment = chooserDialogFragment;
    }

    /**
     * i is the Compose changed bitmask. Its low two bits, together with bit 0, feed shouldExecute.
     * When no work is needed, skipToGroupEnd keeps the slot table consistent without emitting
     * anything.
     */
    private Object invoke(Composer composer, int i) {
        switch (this.mode) {
            case 0:
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // Remembering the nested lambda under a fixed key lets recompositions reuse
                    // one mode-1 instance instead of allocating a new one each pass.
                    ScreenScaffold.render(ComposeUtils.rememberComposableLambda(-1459000403, new ChooserSectionLambda(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    ChooserDialogFragment chooserDialogFragment = this.fragment;
                    BaseSettingChooserViewModel baseSettingChooserViewModelChooserViewModel = chooserDialogFragment.chooserViewModel();
                    // The callback is rebuilt only when a different fragment instance arrives or
                    // the slot still holds the EMPTY sentinel on first composition. Otherwise the
                    // cached callback is reused.
                    boolean fragmentChanged = composer.changedInstance(chooserDialogFragment);
                    Object objRememberedValue = composer.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    if (fragmentChanged || objRememberedValue == empty) {
                        objRememberedValue = new ChooserFragmentCallback(chooserDialogFragment, 1);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    // Each rememberedValue call reads the next slot in order. Swapping these two
                    // blocks would therefore swap which cached callback ends up in which argument
                    // on later passes.
                    boolean fragmentChanged2 = composer.changedInstance(chooserDialogFragment);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (fragmentChanged2 || objRememberedValue2 == empty) {
                        objRememberedValue2 = new ChooserFragmentCallback(chooserDialogFragment, 2);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    // The first callback is built with mode 1 and the second with mode 2, in the
                    // parameter order the chooser screen expects.
                    ChooserComposables.SettingChooserScreen(baseSettingChooserViewModelChooserViewModel, function1, (Function1) objRememberedValue2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument or a non-Number second argument throws ClassCastException
        // here.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
