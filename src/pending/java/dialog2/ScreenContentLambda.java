/*
 * A two-case Compose lambda for a popup dialog's screen. Case 0 renders the screen scaffold, with
 * a remembered nested instance of case 1 as its content. Case 1, like any index other than 0,
 * calls the owner's bindContent. The index is fixed at construction, so one class serves as both
 * the outer and the inner content.
 */
package dialog2;

import androidx.compose.runtime.Composer;
import app.compose.ComposeUtils;
import app.version.Unit;

import scaffold.ScreenScaffold;

import kotlin.jvm.functions.Function2;

/**
 * Index 0 wraps a scaffold around a nested instance with index 1; any other index binds the
 * owner's content.
 */
public final class ScreenContentLambda implements Function2 {
    public final PopupDialogFragment owner;
    public final int switchIndex;

    public ScreenContentLambda(PopupDialogFragment popupDialogFragment, int i) {
        this.switchIndex = i;
        this.owner = popupDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (switchIndex) {
            case 0:
                Composer object = (Composer) obj;
                int i = ((Integer) obj2).intValue();

                // A change mask whose low two bits equal 2 permits skipping; skipToGroupEnd then
                // keeps the composer's groups balanced.
                if (object.shouldExecute((i & 3) != 2, i & 1)) {
                    // The nested instance keeps the same owner, so the content placed inside the
                    // scaffold belongs to this same dialog.
                    ScreenScaffold.render(ComposeUtils.rememberComposableLambda(1755379632, new ScreenContentLambda(this.owner, 1), object), object, 6);
                } else {
                    object.skipToGroupEnd();
                }
                
                unit = Unit.INSTANCE;
                return unit;
                

            default:
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // bindContent gets 0, not the incoming change mask.
                    this.owner.bindContent(0, $composer);
                } else {
                    $composer.skipToGroupEnd();
                }
                
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
