package app.dispatch3;

// Piece: import used only by the package card kinds 0 and 1, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.ui.common.ScreenRenderer;
*/
// Piece: import used only by the package card kinds 0 and 1, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.ui.compose4.ComposerConstants;
*/
// Piece: import used only by the package card kinds 0 and 1, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.runtime.MutableState;
*/
// Piece: import used only by the package card kinds 0 and 1, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.ui.modifier.ModifierCompanion;
*/
// Piece: import used only by the package card kinds 0 and 1, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.ui.Modifier;
*/
// Piece: import used only by the package card kinds 0 and 1, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.util.SharedHelpers;
*/
// Piece: import used only by the package card kinds 0 and 1, constructed by no line of the tree; waits in src/pending/java.
/*
 import domain.state.PackageCardUi;
*/
// Piece: the package card screen content constructor (kind 0), constructed by no line of the tree; waits in src/pending/java.
/*
    public PackageContentLambda(PackageCardUi packageCardUi, Action action, FocusRequester focusRequesterHandle, Action action2, Action action3, String str, MutableState mutableState) {
        this.variant = 0;
        this.model = packageCardUi;
        this.onPrimary = action;
        this.focusOrIndex = focusRequesterHandle;
        this.onSecondary = action2;
        this.auxiliary = action3;
        this.tag = str;
        this.trailing = mutableState;
    }
*/
// Piece: the package card constructor (kind 1), constructed by no line of the tree; waits in src/pending/java.
/*
    public PackageContentLambda(PackageCardUi packageCardUi, Modifier uiState, Action action, Action action2, Action action3, FocusRequester focusRequesterHandle, String str, int i) {
        this.variant = 1;
        this.model = packageCardUi;
        this.trailing = uiState;
        this.onPrimary = action;
        this.onSecondary = action2;
        this.auxiliary = action3;
        this.focusOrIndex = focusRequesterHandle;
        this.tag = str;
    }
*/
// Piece: the package card branches (kinds 0, 1), constructed by no line of the tree; waits in src/pending/java.
/*
            case 0:
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                MutableState mutableState = (MutableState) this.trailing;
                // Bit 0 forces execution; a low-bit pair equal to 2 means no inputs changed, so
                // the group may be skipped.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Object rememberedValue = composer.rememberedValue();
                    // The setter lambda is created once per composition slot and reused, so the
                    // callee sees a stable instance across recompositions.
                    if (rememberedValue == ComposerConstants.EMPTY) {
                        rememberedValue = new StateSetterLambda(mutableState, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ScreenRenderer.render(ModifierCompanion.INSTANCE, (PackageCardUi) this.model, this.onPrimary, (Function1) rememberedValue, (FocusRequester) this.focusOrIndex, this.onSecondary, (Action) this.auxiliary, (String) this.tag, composer, 3078);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed flags passed in are ignored here; the callee gets only the force
                // bit, so it compares all its inputs itself.
                SharedHelpers.PackageCard((PackageCardUi) this.model, (Modifier) this.trailing, this.onPrimary, this.onSecondary, (Action) this.auxiliary, (FocusRequester) this.focusOrIndex, (String) this.tag, composer2, RecomposeUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
*/
