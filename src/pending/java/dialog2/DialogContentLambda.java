/*
 * One Function2 class that serves as two composable lambdas, picked by switchIndex. Index 0
 * renders ScreenScaffold around a new instance with index 1, and any other index draws the owner's
 * content through bindContent.
 */
package dialog2;

import androidx.compose.runtime.Composer;
import app.compose.ComposeUtils;
import app.version.Unit;

import scaffold.ScreenScaffold;

import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final RightMenuDialogFragment owner;
    public final int switchIndex;

    public DialogContentLambda(RightMenuDialogFragment rightMenuDialogFragment, int i) {
        this.switchIndex = i;
        this.owner = rightMenuDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;

        switch (switchIndex) {
            case 0:
                Composer object = (Composer) obj;
                int i = ((Integer) obj2).intValue();

                // shouldExecute receives whether the low two change bits differ from 2, plus the
                // lowest bit; when it declines, skipToGroupEnd skips the rest of this group.
                if (object.shouldExecute((i & 3) != 2, (i & 1))) {
                    ScreenScaffold.render(ComposeUtils.rememberComposableLambda(-1084483952, new DialogContentLambda(this.owner, 1), object), object, 6);
                } else {
                    object.skipToGroupEnd();
                }
                
                // Function2 returns Object, so both branches return the shared Unit.INSTANCE.
                unit = Unit.INSTANCE;
                return unit;
                

            default:
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    this.owner.bindContent(0, $composer);
                } else {
                    $composer.skipToGroupEnd();
                }
                
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
