/*
 * Composable content for the inactive FTTB screen. It observes the QR code view model's pending QR
 * code and QR content, and shows a progress indicator until a remembered boolean turns true. After
 * that it shows FttbInactiveContentBodyLambda inside AnimatedVisibility. The effect
 * FttbInactiveFragment$onCreateView$1$1$1$1$1 is given both that boolean and the pending QR state,
 * and it restarts whenever the pending value changes.
 */
package com.ixdezo.tv.ui.auth.login.fragment.inactive_fttb;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.f_2;
import androidx.leanback.widget.c0;

import app.compose.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import app.ui.compose4.MutableState;
import app.ui.compose4.RecomposeUtil;
import app.version.Unit;

import com.selletix.presentation.tv.packages.core.subscription.qr_code.QRCodeViewModel;

import fttb.FttbInactiveContentBodyLambda;

import kotlin.jvm.functions.Function2;

import app.ui.modifier.ModifierCompanion;
import layout.ProgressIndicatorKt;

public final class FttbInactiveContentLambda implements Function2 {
    public final FttbInactiveFragment fragment;

    public FttbInactiveContentLambda(FttbInactiveFragment fttbInactiveFragment) {
        this.fragment = fttbInactiveFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FttbInactiveFragment fttbInactiveFragment = this.fragment;
        c0 c0Var = fttbInactiveFragment.viewModel;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // intValue carries this lambda's change flags; the body is skipped only when they read as
        // unchanged, with the 2 bit set and bit 0 clear.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The fragment's viewModel is cast to QRCodeViewModel on each read. pendingQrCodeState
            // is kept as a state object so the effect can read it later.
            final MutableState pendingQrCodeState = f_2.b(((QRCodeViewModel) c0Var.getValue()).pendingQrCode, composer);
            String str = (String) f_2.b(((QRCodeViewModel) c0Var.getValue()).qrCodeContent, composer).getValue();
            Object rememberedValue = composer.rememberedValue();
            Object composerEmpty = ComposerConstants.EMPTY;
            if (rememberedValue == composerEmpty) {
                rememberedValue = f_2.i(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered boolean starts false, so the first pass always shows the progress
            // indicator.
            MutableState mutableState = (MutableState) rememberedValue;
            Object pendingQrCode = pendingQrCodeState.getValue();
            boolean changed = composer.changed(pendingQrCodeState);
            Object rememberedValue2 = composer.rememberedValue();
            // The effect block is rebuilt when the pending state object changes.
            if (changed || rememberedValue2 == composerEmpty) {
                rememberedValue2 = new FttbInactiveFragment$onCreateView$1$1$1$1$1(mutableState, pendingQrCodeState, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            // Keyed on the pending QR code's current value, so each new value restarts the effect.
            RecomposeUtil.sideEffect(composer, pendingQrCode, (Function2) rememberedValue2);
            // AnimatedVisibility is composed only in this branch, so its visible argument is
            // always true here. The two branches use separate replace groups, so switching between
            // them does not reuse each other's slots.
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                composer.startReplaceGroup(1149717137);
                AnimatedVisibilityKt.AnimatedVisibility(((Boolean) mutableState.getValue()).booleanValue(), null, null, null, null, ComposeUtils.rememberComposableLambda(-1560752948, new FttbInactiveContentBodyLambda(fttbInactiveFragment, str, pendingQrCodeState), composer), composer, 196608, 30);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1150151323);
                ProgressIndicatorKt.CircularProgressIndicator(ModifierCompanion.Default, composer, 6);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
