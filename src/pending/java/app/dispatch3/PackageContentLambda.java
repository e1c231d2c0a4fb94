package app.dispatch3;

import androidx.compose.ui.focus.FocusRequester;
import functions.Action;
import functions.Action2;
import kotlin.jvm.functions.Function1;
import otpstate.OtpState;
// Piece: import used only by the package card kinds 0 and 1, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.ui.common.ScreenRenderer;
*/
import androidx.compose.runtime.Composer;
// Piece: import used only by the package card kinds 0 and 1, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.ui.compose4.ComposerConstants;
*/
// Piece: import used only by the package card kinds 0 and 1, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.runtime.MutableState;
*/
import app.ui.compose4.RecomposeUtil;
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
import app.version.Unit;
import com.selletix.presentation.tv.payment.core.methods.PaymentMethodsScreenKt;
import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpComposeKt;
// Piece: import used only by the package card kinds 0 and 1, constructed by no line of the tree; waits in src/pending/java.
/*
 import domain.state.PackageCardUi;
*/
import ui.payment.model.PaymentMethodsSubtitleUi;

import java.util.List;

/**
 * One composable body shared by four call sites; the constructor used sets variant, and each
 * branch casts the generic fields back to the types that constructor stored, so a field's meaning
 * depends on the variant.
 */
public final class PackageContentLambda implements Action2 {
    public final int variant;
    public final Object model;
    public final Action onPrimary;
    public final Object focusOrIndex;
    public final Action onSecondary;
    public final Object auxiliary;
    public final Object tag;
    public final Object trailing;

    /**
     * Variant 0: package card screen content; trailing holds the state written by the remembered
     * setter.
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

    /**
     * Variant 2: OTP content; the trailing int is accepted but not stored.
     */
    public PackageContentLambda(Action action, OtpState otpState, FocusRequester focusRequesterHandle, FocusRequester focusRequesterHandle2, FocusRequester focusRequesterHandle3, Function1 function1, Action action2, int i) {
        this.variant = 2;
        this.onPrimary = action;
        this.model = otpState;
        this.focusOrIndex = focusRequesterHandle;
        this.auxiliary = focusRequesterHandle2;
        this.tag = focusRequesterHandle3;
        this.trailing = function1;
        this.onSecondary = action2;
    }

    /**
     * Variant 1: package card; the trailing int is accepted but not stored.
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

    /**
     * Variant 3: payment methods screen; the list, subtitle and focused index are passed through
     * unchanged.
     */
    public PackageContentLambda(List list, PaymentMethodsSubtitleUi paymentMethodsSubtitleUi, Integer num, Action action, Action action2, Function1 function1, Function1 function12, int i) {
        this.variant = 3;
        this.model = list;
        this.auxiliary = paymentMethodsSubtitleUi;
        this.focusOrIndex = num;
        this.onPrimary = action;
        this.tag = function1;
        this.trailing = function12;
        this.onSecondary = action2;
    }

    @Override // app.functions.Action2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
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
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Fixed flags are passed rather than the caller's, combined with the force bit.
                OtpComposeKt.OtpContent(this.onPrimary, (OtpState) this.model, (FocusRequester) this.focusOrIndex, (FocusRequester) this.auxiliary, (FocusRequester) this.tag, (Function1) this.trailing, this.onSecondary, composer3, RecomposeUtil.updateChangedFlags(28033));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentMethodsScreenKt.PaymentMethodsScreen((List) this.model, (PaymentMethodsSubtitleUi) this.auxiliary, (Integer) this.focusOrIndex, this.onPrimary, this.onSecondary, (Function1) this.tag, (Function1) this.trailing, composer4, RecomposeUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
