/*
 * Composes the screen shown when a mobile number is not connected to a personal account.
 * MobileNumberNotConnectedScreen reads the view model's UI state and wraps view model calls as
 * remembered callbacks. It passes these, with the caller's click handlers, to
 * PersonalAccountNotConnectedContent. That function builds a constraint-based MultiMeasureLayout
 * whose children come from PersonalAccountContentLambda, and runs FocusRequestEffect for one of
 * its four focus requesters. Both functions use restart groups, change flags that let
 * recomposition skip them, and remembered slots that must be read in the same order on every pass.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected;

import androidx.compose.runtime.f_2;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.banner.MultiCaseLambda;
import app.compose.ComposeUtils;
import app.compose.layout.ConstraintContentMeasurePolicy;
import app.formatting.NordeRoHelpers;
import app.state2.PersonalAccountNotConnectedState;
import app.tv.support.AppHelpers;
import app.ui.compose3.ScreenLambda;
import app.ui.compose3.ViewModelActionLambda;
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

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.foundation.BackgroundKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import graphics.ColorUtils;

import app.ui.modifier.ModifierCompanion;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.semantics.SemanticsModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Density;

import updates.ScreenUpdateLambda;

public abstract class MobileNumberNotConnectedViewKt {
    /**
     * Entry composable. i holds the caller's change flags; they are merged with the flags computed
     * here and handed to the restart lambda, so a later recomposition can replay the same call.
     */
    public static final void MobileNumberNotConnectedScreen(Function0 onLoginClick, MobileNumberNotConnectedViewModel viewModel, Function0 onHavePromocodeClick, Function0 onBackClick, Composer composer, int i) {
        composer.startRestartGroup(-25128932);
        // Each parameter owns a slot in i4, where 4 marks a changed instance and 2 an unchanged
        // one: 2/4 for onLoginClick, 16/32 for viewModel, 128/256 for onHavePromocodeClick and
        // 1024/2048 for onBackClick.
        int i4 = i | (composer.changedInstance(onLoginClick) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16) | (composer.changedInstance(onHavePromocodeClick) ? 256 : 128) | (composer.changedInstance(onBackClick) ? 2048 : 1024);
        // 1171 keeps bit 0 plus the low bit of each slot. The masked value equals 1170 only when
        // all four low bits are set and bit 0 is clear; shouldExecute then decides between
        // composing the body and skipToGroupEnd.
        if (composer.shouldExecute((i4 & 1171) != 1170, i4 & 1)) {
            // The state's current value is read on every pass, so the content below always
            // receives the latest PersonalAccountNotConnectedState.
            PersonalAccountNotConnectedState personalAccountNotConnectedState = (PersonalAccountNotConnectedState) androidx.lifecycle.compose.a_2.b(viewModel.getUiState(), composer).getValue();
            boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(personalAccountNotConnectedState);
            Object rememberedValue = composer.rememberedValue();
            Object composerEmpty = ComposerConstants.EMPTY;
            // This callback captures both the view model and the state, so it is rebuilt when
            // either instance changes; keeping an older one would act on stale state.
            if (changed || rememberedValue == composerEmpty) {
                rememberedValue = new MultiCaseLambda(9, viewModel, personalAccountNotConnectedState);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            boolean changedInstance = composer.changedInstance(viewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance || rememberedValue2 == composerEmpty) {
                // This action depends only on the view model, so it keeps its identity across
                // state changes and passes the content's own change check.
                rememberedValue2 = new ViewModelActionLambda(viewModel, 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            // Reorders the flags to match the content's parameters. (i4 >> 3) & 1008 moves the
            // promocode and back slots down by three bits and drops viewModel's slot; (i4 << 9) &
            // 7168 moves onLoginClick's slot up to action3. For example, a changed onLoginClick
            // flag of 4 arrives as 2048. The state slot stays zero, so the content checks the
            // state itself.
            PersonalAccountNotConnectedContent(personalAccountNotConnectedState, onHavePromocodeClick, onBackClick, onLoginClick, function1, (Function0) rememberedValue2, composer, (i4 >> 3) & 1008 | (i4 << 9) & 7168);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers how to rerun only this function, with the same arguments and the original
            // flags, when something it read is invalidated.
            endRestartGroup.updateScope(new ScreenUpdateLambda(onLoginClick, viewModel, onHavePromocodeClick, onBackClick, i, 2));
        }
    }

    /**
     * Lays out the screen. action, action2 and action3 receive the promocode, back and login
     * handlers from the screen; function1 and action4 receive its two remembered view model
     * callbacks.
     */
    public static final void PersonalAccountNotConnectedContent(PersonalAccountNotConnectedState personalAccountNotConnectedState, Function0 action, Function0 action2, Function0 action3, Function1 function1, Function0 action4, Composer composer, int i) {
        int i4;
        composer.startRestartGroup(1887856779);
        // A zero slot means the caller gave no change information for that parameter, so it is
        // compared here; otherwise the caller's bits are kept unchanged.
        if ((i & 6) == 0) {
            i4 = (composer.changedInstance(personalAccountNotConnectedState) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= composer.changedInstance(action) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i4 |= composer.changedInstance(action2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i4 |= composer.changedInstance(action3) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i4 |= composer.changedInstance(function1) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i4 |= composer.changedInstance(action4) ? 131072 : 65536;
        }
        // 74899 keeps bit 0 and the low bit of all six parameter slots. 74898 is the same mask
        // with bit 0 cleared, and it matches only when every parameter reads as unchanged.
        if (composer.shouldExecute((74899 & i4) != 74898, i4 & 1)) {
            Object rememberedValue = composer.rememberedValue();
            Object composerEmpty = ComposerConstants.EMPTY;
            // The four focus requesters sit in consecutive remembered slots. Slots are matched by
            // position, so reordering these reads or skipping one conditionally would hand later
            // calls the wrong stored objects.
            FocusRequester focusRequester = (FocusRequester) (rememberedValue == composerEmpty ? AppHelpers.createFocusRequester(composer) : rememberedValue);
            Object rememberedValue2 = composer.rememberedValue();
            FocusRequester focusRequester2 = (FocusRequester) (rememberedValue2 == composerEmpty ? AppHelpers.createFocusRequester(composer) : rememberedValue2);
            Object rememberedValue3 = composer.rememberedValue();
            FocusRequester focusRequester3 = (FocusRequester) (rememberedValue3 == composerEmpty ? AppHelpers.createFocusRequester(composer) : rememberedValue3);
            Object rememberedValue4 = composer.rememberedValue();
            FocusRequester focusRequester4 = (FocusRequester) (rememberedValue4 == composerEmpty ? AppHelpers.createFocusRequester(composer) : rememberedValue4);
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == composerEmpty) {
                // The effect block for focusRequester2 is built once and remembered, so every pass
                // reuses the same block.
                rememberedValue5 = FocusRequestEffectKt.FocusRequestEffect(focusRequester2);
                composer.updateRememberedValue(rememberedValue5);
            }
            // The effect key is the constant Unit, so the key never changes between
            // recompositions.
            RecomposeUtil.sideEffect(composer, Unit.INSTANCE, (kotlin.jvm.functions.Function2) rememberedValue5);
            Modifier background = z.g_2.e(ModifierCompanion.Default, a.a_2.p(R.color.app_background_color, composer), ColorUtils.DefaultShape);
            composer.startReplaceGroup(-1003410150);
            composer.startReplaceGroup(212064437);
            composer.endReplaceGroup();
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            Object rememberedValue6 = composer.rememberedValue();
            // The measurer is created on the first pass from the density read just above and then
            // reused; it has no key, so a later density change does not replace it.
            androidx.constraintlayout.compose.Measurer2 measurer = (androidx.constraintlayout.compose.Measurer2) (rememberedValue6 == composerEmpty ? NordeRoHelpers.createMeasurer(density, composer) : rememberedValue6);
            Object rememberedValue7 = composer.rememberedValue();
            ConstraintLayoutScope constraintState = (ConstraintLayoutScope) (rememberedValue7 == composerEmpty ? NordeRoHelpers.createConstraintState(composer) : rememberedValue7);
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == composerEmpty) {
                rememberedValue8 = f_2.i(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue8);
            }
            // This boolean state is shared by the measure policy and ToggleExpandedAction, which
            // ties the layout to that action.
            MutableState mutableState = (MutableState) rememberedValue8;
            Object rememberedValue9 = composer.rememberedValue();
            androidx.constraintlayout.compose.ConstraintSetForInlineDsl constraintSet = (androidx.constraintlayout.compose.ConstraintSetForInlineDsl) (rememberedValue9 == composerEmpty ? NordeRoHelpers.createConstraintSet(constraintState, composer) : rememberedValue9);
            Object rememberedValue10 = composer.rememberedValue();
            if (rememberedValue10 == composerEmpty) {
                rememberedValue10 = f_2.h(Unit.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue10);
            }
            // A Unit-valued state with structural equality, handed to both the measure policy and
            // the content lambda.
            MutableState mutableState2 = (MutableState) rememberedValue10;
            // The constant 257 compares equal on every pass after the first, so in practice only a
            // new measurer instance rebuilds the measure policy.
            boolean measurerChanged = composer.changedInstance(measurer) | composer.changed(257);
            Object rememberedValue11 = composer.rememberedValue();
            if (measurerChanged || rememberedValue11 == composerEmpty) {
                rememberedValue11 = new ConstraintContentMeasurePolicy(mutableState2, measurer, constraintSet, mutableState, 1);
                composer.updateRememberedValue(rememberedValue11);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedValue11;
            Object rememberedValue12 = composer.rememberedValue();
            if (rememberedValue12 == composerEmpty) {
                // ToggleExpandedAction captures only objects that are remembered for the whole
                // composition, so it is remembered once without keys.
                rememberedValue12 = new ToggleExpandedAction(mutableState, constraintSet);
                composer.updateRememberedValue(rememberedValue12);
            }
            Function0 action5 = (Function0) rememberedValue12;
            boolean changed = composer.changedInstance(measurer);
            Object rememberedValue13 = composer.rememberedValue();
            if (changed || rememberedValue13 == composerEmpty) {
                // The semantics lambda captures the measurer and is rebuilt together with it.
                rememberedValue13 = new ConstraintReferenceLambda(measurer);
                composer.updateRememberedValue(rememberedValue13);
            }
            // The content lambda captures every handler and focus requester. focusRequester2, the
            // one FocusRequestEffect targets, is passed next to the state, action4 and function1.
            LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics(background, false, (Function1) rememberedValue13), (kotlin.jvm.functions.Function2) ComposeUtils.rememberComposableLambda(1200550679, new PersonalAccountContentLambda(mutableState2, constraintState, action5, focusRequester, action3, personalAccountNotConnectedState, focusRequester2, action4, function1, focusRequester3, action, focusRequester4, action2), composer), measurePolicy, composer, 48, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda replays the content call with the same arguments and the caller's
            // original flags i.
            endRestartGroup.updateScope(new ScreenLambda(personalAccountNotConnectedState, action, action2, action3, function1, action4, i));
        }
    }
}
