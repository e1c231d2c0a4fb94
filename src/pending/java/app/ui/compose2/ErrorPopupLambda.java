/*
 * Adapts composable calls to Kotlin Function2, so each instance can be passed as content that
 * takes a Composer and a change mask. The tag chooses which of three UIs is drawn. Both
 * constructors store two Function0 callbacks, and the two-argument one fixes tag at 0. Tag 0 shows
 * a server error dialog whose two actions wrap the callbacks and are remembered across
 * recompositions. Tag 1 calls ListUtils.showList, and every other tag renders ExitAppDialogBody.
 */
package app.ui.compose2;

import creators.SeasonListRowPreviewCreator;

import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import com.kyivstar.tv.nonmarket.R;
import com.ixdezo.tv.ui.main.home.ExitAppDialogViewsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util.ListUtils;

import dialogs.ScreenRenderer;

public final class ErrorPopupLambda implements Function2 {
    /**
     * Selects the branch in invoke. It is fixed at construction.
     */
    public final int tag;
    public final Function0 onRetry;
    public final Function0 onDismiss;

    /**
     * Always builds the server error popup variant.
     */
    public ErrorPopupLambda(Function0 action, Function0 action2) {
        this.tag = 0;
        this.onRetry = action;
        this.onDismiss = action2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (tag) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // With changed = 2 the low two bits equal 2, so the first argument is false and
                // the composer may skip this group. With 0, 1 or 3 it is true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Function0 retry = this.onRetry;
                    boolean retryChanged = composer.changed(retry);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    // Builds a new retry wrapper only when onRetry changed or no value was
                    // remembered yet, so the same action object is reused across recompositions.
                    if (retryChanged || rememberedValue == empty) {
                        rememberedValue = new SeasonListRowPreviewCreator(3, retry);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;

                    Function0 dismiss = this.onDismiss;
                    // rememberedValue reads the next slot in order, so the retry block must stay
                    // before this dismiss block, or each would read the other's remembered
                    // wrapper.
                    boolean dismissChanged = composer.changed(dismiss);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (dismissChanged || rememberedValue2 == empty) {
                        rememberedValue2 = new SeasonListRowPreviewCreator(4, dismiss);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 action2 = (Function0) rememberedValue2;

                    String stringResource = com.bumptech.glide.c_2.G(R.string.popup_server_error_title, composer);

                    String stringResource2 = com.bumptech.glide.c_2.G(R.string.popup_server_error_description, composer);

                    String stringResource3 = com.bumptech.glide.c_2.G(R.string.popup_server_error_btn, composer);


                    ScreenRenderer.ErrorDialog(action, action2, stringResource, stringResource2, stringResource3, composer, 0, 66);
                } else {
                    // When execution is skipped, the dialog is not redrawn and the previous output
                    // of the group is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Here the two stored callbacks become plain arguments to another screen. The incoming
            // mask is ignored and changedFlags(1) is passed instead.
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).getClass();
                ListUtils.showList(this.onRetry, this.onDismiss, composer2, RecomposeUtil.changedFlags(1));

                return Unit.INSTANCE;
            // Covers any tag other than 0 or 1, including negative values.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).getClass();
                ExitAppDialogViewsKt.ExitAppDialogBody(this.onRetry, this.onDismiss, composer3, RecomposeUtil.changedFlags(1));

                return Unit.INSTANCE;
        }
    }

    public ErrorPopupLambda(Function0 action, Function0 action2, int unusedFlag, int tag) {
        this.tag = tag;
        this.onRetry = action;
        this.onDismiss = action2;
    }
}
