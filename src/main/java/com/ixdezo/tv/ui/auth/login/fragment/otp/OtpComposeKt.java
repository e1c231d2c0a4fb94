/*
 * Composes the OTP code entry screen. OtpScreen reads OtpState from the view model and remembers
 * three focus requesters and a coroutine scope. It starts focus and timer effects and wraps view
 * model calls as callbacks for OtpContent, which lays out the children in a constraint-based
 * MultiMeasureLayout. When the state holds a popup, OtpScreen also shows OtpPopup, a dialog wired
 * to OtpPopupAction and dismissPopup. When the state asks for the multiple-accounts dialog,
 * OtpScreen clears that flag in the view model's state flow and hides the soft keyboard.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp;

import androidx.compose.runtime.f_2;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.compose.ComposeUtils;
import app.compose.layout.ConstraintContentMeasurePolicy;
import app.compose.layout.OtpScreenLambda;
import app.dispatch3.PackageContentLambda;
import app.formatting.NordeRoHelpers;
import androidx.compose.ui.semantics.SemanticsProperties_androidKt;
import app.tv.support.AppHelpers;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import app.ui.compose4.RecomposeUtil;
import app.util.SharedHelpers;
import app.version.Unit;

import com.kyivstar.tv.nonmarket.R;

import androidx.constraintlayout.compose.ConstraintLayoutScope;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.window.DialogProperties;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.foundation.BackgroundKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import graphics.ColorUtils;

import kotlin.coroutines.EmptyCoroutineContext;

import app.ui.modifier.ModifierCompanion;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.semantics.SemanticsModifierKt;
import app.constraint.lambdas.OtpDelayedResetLambda;

import app.ui.composables.LambdaDispatcher;

import otpstate.OtpPopupData;
import otpstate.OtpState;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.internal.FunctionBase;


import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Density;

public abstract class OtpComposeKt {
    /**
     * Stateless layout of the OTP screen. The three focus requesters come from OtpScreen, and the
     * caller presets their change flags instead of this function checking them.
     */
    public static final void OtpContent(Function0 onBackClick, OtpState otpState, FocusRequester focusRequester1, FocusRequester focusRequester3, FocusRequester focusRequester4, Function1 onOtpCodeChanged, Function0 onBackActionDelayed, Composer composer, int i) {
        int i4 = i;
        composer.startRestartGroup(-196427702);
        // Only four parameters get their own check, through the 2/4, 16/32, 65536/131072 and
        // 524288/1048576 pairs; the focus requester slots between them keep whatever bits i
        // brought.
        int i5 = i4 | (composer.changedInstance(onBackClick) ? 4 : 2) | (composer.changedInstance(otpState) ? 32 : 16) | (composer.changedInstance(onOtpCodeChanged) ? 131072 : 65536) | (composer.changedInstance(onBackActionDelayed) ? 1048576 : 524288);
        // 599187 keeps bit 0 and the low bit of all seven slots. With OtpScreen's preset of 28032,
        // the focus slots already hold 128, 1024 and 8192, so whether the body is skipped depends
        // on the other four parameters.
        if (composer.shouldExecute((599187 & i5) != 599186, i5 & 1)) {
            Object rememberedValue = composer.rememberedValue();
            Object composerEmpty = ComposerConstants.EMPTY;
            if (rememberedValue == composerEmpty) {
                // Exposes test tags in this subtree as resource ids. The lambda captures nothing,
                // so it is remembered once without keys.
                rememberedValue = (Function1) receiver -> { SemanticsProperties_androidKt.setTestTagsAsResourceId((androidx.compose.ui.semantics.SemanticsPropertyReceiver) receiver, true); return kotlin.Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier background = z.g_2.e(SemanticsModifierKt.semantics(ModifierCompanion.Default, false, (Function1) rememberedValue), a.a_2.p(R.color.app_background_color, composer), ColorUtils.DefaultShape);
            composer.startReplaceGroup(-1003410150);
            composer.startReplaceGroup(212064437);
            composer.endReplaceGroup();
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            Object rememberedValue2 = composer.rememberedValue();
            // The measurer is built once from the density read above and then reused; because it
            // has no key, a later density change does not replace it.
            androidx.constraintlayout.compose.Measurer2 measurer = (androidx.constraintlayout.compose.Measurer2) (rememberedValue2 == composerEmpty ? NordeRoHelpers.createMeasurer(density, composer) : rememberedValue2);
            Object rememberedValue3 = composer.rememberedValue();
            ConstraintLayoutScope constraintState = (ConstraintLayoutScope) (rememberedValue3 == composerEmpty ? NordeRoHelpers.createConstraintState(composer) : rememberedValue3);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == composerEmpty) {
                rememberedValue4 = f_2.i(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue4);
            }
            // This boolean state is shared by the measure policy and
            // OtpContentConstraintLayoutLambda3.
            MutableState mutableState = (MutableState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            androidx.constraintlayout.compose.ConstraintSetForInlineDsl constraintSet = (androidx.constraintlayout.compose.ConstraintSetForInlineDsl) (rememberedValue5 == composerEmpty ? NordeRoHelpers.createConstraintSet(constraintState, composer) : rememberedValue5);
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == composerEmpty) {
                rememberedValue6 = f_2.h(Unit.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue6);
            }
            MutableState mutableState2 = (MutableState) rememberedValue6;
            // The constant 257 compares equal after the first pass, so only a new measurer
            // rebuilds the policy. This screen uses variant 2 of ConstraintContentMeasurePolicy,
            // while the not-connected screen uses 1.
            boolean measurerChanged = composer.changedInstance(measurer) | composer.changed(257);
            Object rememberedValue7 = composer.rememberedValue();
            if (measurerChanged || rememberedValue7 == composerEmpty) {
                rememberedValue7 = new ConstraintContentMeasurePolicy(mutableState2, measurer, constraintSet, mutableState, 2);
                composer.updateRememberedValue(rememberedValue7);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == composerEmpty) {
                rememberedValue8 = new OtpContentConstraintLayoutLambda3(mutableState, constraintSet);
                composer.updateRememberedValue(rememberedValue8);
            }
            Function0 action = (Function0) rememberedValue8;
            boolean changed = composer.changedInstance(measurer);
            Object rememberedValue9 = composer.rememberedValue();
            if (changed || rememberedValue9 == composerEmpty) {
                // The semantics lambda captures the measurer and is rebuilt with it.
                rememberedValue9 = new OtpContentConstraintLayoutLambda4(measurer);
                composer.updateRememberedValue(rememberedValue9);
            }
            // The children are composed by OtpContentConstraintLayoutLambda5, which captures the
            // state, the three focus requesters and the callbacks. A new instance is made on each
            // pass and handed to rememberComposableLambda under a fixed key.
            LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics(background, false, (Function1) rememberedValue9), (kotlin.jvm.functions.Function2) ComposeUtils.rememberComposableLambda(1200550679, new OtpContentConstraintLayoutLambda5(mutableState2, constraintState, action, focusRequester1, focusRequester3, onBackClick, otpState, onBackActionDelayed, focusRequester4, onOtpCodeChanged), composer), measurePolicy, composer, 48, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda replays OtpContent with the original arguments and flags i.
            endRestartGroup.updateScope(new PackageContentLambda(onBackClick, otpState, focusRequester1, focusRequester3, focusRequester4, onOtpCodeChanged, onBackActionDelayed, i));
        }
    }

    /**
     * Shows popupData in a dialog. popupData is compared with changed, which tests equality, while
     * the two callbacks are compared with changedInstance.
     */
    public static final void OtpPopup(OtpPopupData popupData, Function0 onActionClick, Function0 onDismiss, Composer composer, int i) {
        composer.startRestartGroup(-1108788327);
        int i4 = (composer.changed(popupData) ? 4 : 2) | i | (composer.changedInstance(onActionClick) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        // 147 keeps bit 0 and the low bits of the three slots; 146 matches only when all three
        // read as unchanged and bit 0 is clear.
        if (composer.shouldExecute((i4 & 147) != 146, i4 & 1)) {
            // The first two DialogProperties arguments are false, so back presses and outside
            // clicks do not dismiss the dialog. (i4 >> 6) & 14 moves onDismiss's slot into
            // Dialog's first parameter slot; for example, 256 becomes 4.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(false, false, true), (kotlin.jvm.functions.Function2) ComposeUtils.rememberComposableLambda(-1630940958, new OtpScreenLambda(onActionClick, onDismiss, popupData, 1), composer), composer, (i4 >> 6) & 14 | 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart lambda for OtpPopup, built from its three arguments and flags i.
            endRestartGroup.updateScope(new OtpScreenLambda(popupData, onActionClick, onDismiss, i));
        }
    }

    /**
     * Stateful entry point. It owns the remembered objects and effects, and it is the only
     * function in this class that reads the view model directly.
     */
    public static final void OtpScreen(Function0 onBackClick, OtpViewModel viewModel, Composer composer, int i) {
        composer.startRestartGroup(-1796295295);
        // onBackClick uses the 2/4 slot and viewModel the 16/32 slot; the mask 19 below keeps bit
        // 0 and both low bits.
        int i4 = (composer.changedInstance(onBackClick) ? 4 : 2) | i | (composer.changedInstance(viewModel) ? 32 : 16);
        if (composer.shouldExecute((i4 & 19) != 18, i4 & 1)) {
            // The state's current value is read on each pass, so every branch below reflects the
            // latest OtpState.
            OtpState otpState = (OtpState) androidx.lifecycle.compose.a_2.b(viewModel.getReadonlyState(), composer).getValue();
            Object rememberedValue = composer.rememberedValue();
            Object composerEmpty = ComposerConstants.EMPTY;
            // Three focus requesters occupy consecutive remembered slots in a fixed order.
            // focusRequester3 is the one that both focus effects receive.
            FocusRequester focusRequester1 = (FocusRequester) (rememberedValue == composerEmpty ? AppHelpers.createFocusRequester(composer) : rememberedValue);
            Object rememberedValue2 = composer.rememberedValue();
            FocusRequester focusRequester3 = (FocusRequester) (rememberedValue2 == composerEmpty ? AppHelpers.createFocusRequester(composer) : rememberedValue2);
            Object rememberedValue3 = composer.rememberedValue();
            FocusRequester focusRequester4 = (FocusRequester) (rememberedValue3 == composerEmpty ? AppHelpers.createFocusRequester(composer) : rememberedValue3);
            // The keyboard controller comes from a composition local and may be null, which is why
            // it is checked before hide is called.
            SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == composerEmpty) {
                // The scope is created once and remembered, so the timer effect gets the same
                // scope on every pass.
                rememberedValue4 = RecomposeUtil.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedValue4);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue4;
            // This runs during composition, not inside an effect, on every pass in which the flag
            // is set.
            if (otpState.getShowMultipleAccountsDialog()) {
                kotlinx.coroutines.flow.MutableStateFlow mutableUiState = viewModel.state;
                // compareAndSet fails if another writer changed the value after it was read; the
                // loop then rereads it, so every other field is copied from the latest value and
                // only the flag becomes false.
                Object currentState;
                // Clears the flag with a compare-and-set retry loop
                while (!mutableUiState.compareAndSet(currentState = mutableUiState.getValue(), ((OtpState) currentState).copy(((OtpState) currentState).getCode(), ((OtpState) currentState).isLoading(), ((OtpState) currentState).getInputState(), ((OtpState) currentState).getHasError(), ((OtpState) currentState).isResendAvailable(), ((OtpState) currentState).getResendTimerSeconds(), ((OtpState) currentState).getMobileNumber(), false, ((OtpState) currentState).getErrorMessage(), ((OtpState) currentState).getPopup()))) {
                }
                if (keyboardController != null) {
                    keyboardController.hide();
                }
            }
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == composerEmpty) {
                // The delayed focus block for focusRequester3 is created once, without keys.
                rememberedValue5 = OtpScreenFocusEffectKt.otpScreenFocusDelayBlock(focusRequester3);
                composer.updateRememberedValue(rememberedValue5);
            }
            kotlin.jvm.functions.Function2 action2 = (kotlin.jvm.functions.Function2) rememberedValue5;
            Unit unit = Unit.INSTANCE;
            // All three effects below are keyed on the constant Unit.
            RecomposeUtil.sideEffect(composer, unit, action2);
            boolean changed = composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel);
            Object rememberedValue6 = composer.rememberedValue();
            if (changed || rememberedValue6 == composerEmpty) {
                // The timer block captures the remembered scope and the view model, and is rebuilt
                // if either instance changes.
                rememberedValue6 = OtpScreenTimerEffectKt.otpScreenTimerEffectBlock(coroutineScope, viewModel);
                composer.updateRememberedValue(rememberedValue6);
            }
            RecomposeUtil.sideEffect(composer, unit, (kotlin.jvm.functions.Function2) rememberedValue6);
            boolean changedInstance = composer.changedInstance(viewModel);
            Object rememberedValue7 = composer.rememberedValue();
            if (changedInstance || rememberedValue7 == composerEmpty) {
                rememberedValue7 = OtpScreenFocusEffectKt.otpScreenFocusEffectBlock(viewModel, focusRequester3);
                composer.updateRememberedValue(rememberedValue7);
            }
            RecomposeUtil.sideEffect(composer, unit, (kotlin.jvm.functions.Function2) rememberedValue7);
            boolean changedInstance2 = composer.changedInstance(viewModel);
            Object rememberedValue8 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue8 == composerEmpty) {
                // OtpEventHandler becomes onOtpCodeChanged and depends only on the view model.
                rememberedValue8 = new OtpEventHandler(viewModel);
                composer.updateRememberedValue(rememberedValue8);
            }
            Function1 onOtpCodeChanged = (Function1) rememberedValue8;
            boolean changedInstance3 = composer.changedInstance(viewModel);
            Object rememberedValue9 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue9 == composerEmpty) {
                // OtpDelayedResetLambda variant 0 becomes OtpContent's onBackActionDelayed.
                rememberedValue9 = new OtpDelayedResetLambda(viewModel, 0);
                composer.updateRememberedValue(rememberedValue9);
            }
            // i4 & 14 forwards onBackClick's flag. 28032 presets the three focus requester slots,
            // so OtpContent does not compare those objects itself.
            OtpContent(onBackClick, otpState, focusRequester1, focusRequester3, focusRequester4, onOtpCodeChanged, (Function0) rememberedValue9, composer, i4 & 14 | 28032);
            OtpPopupData popup = otpState.getPopup();
            // Each branch opens a replace group with its own key. The popup's slots therefore
            // exist only while a popup is present, and the group structure stays consistent when
            // the popup appears or disappears.
            if (popup == null) {
                composer.startReplaceGroup(1861133291);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1861133292);
                // The popup is compared by equality, so an equal popup keeps the remembered action
                // and a different one rebuilds it.
                boolean changed2 = composer.changedInstance(viewModel) | composer.changed(popup);
                Object rememberedValue10 = composer.rememberedValue();
                if (changed2 || rememberedValue10 == composerEmpty) {
                    rememberedValue10 = new OtpPopupAction(viewModel, popup);
                    composer.updateRememberedValue(rememberedValue10);
                }
                Function0 onActionClick = (Function0) rememberedValue10;
                boolean changedInstance4 = composer.changedInstance(viewModel);
                Object rememberedValue11 = composer.rememberedValue();
                if (changedInstance4 || rememberedValue11 == composerEmpty) {
                    // The dismiss callback forwards to viewModel.dismissPopup and depends only on
                    // the view model.
                    Function0 dismissPopup = () -> { viewModel.dismissPopup(); return kotlin.Unit.INSTANCE; };
                    composer.updateRememberedValue(dismissPopup);
                    rememberedValue11 = dismissPopup;
                }
                // Flags of 0 leave every change check to OtpPopup.
                OtpPopup(popup, onActionClick, (Function0) rememberedValue11, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda is built from the same arguments and the original flags i.
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new LambdaDispatcher(onBackClick, viewModel, i, 8));
        }
    }
}
