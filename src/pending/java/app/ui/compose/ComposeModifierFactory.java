/*
 * Produces a Modifier inside composition, called with the incoming modifier, the composer and a
 * flags integer. For kind 0, when enabled, it remembers a coroutine scope, an offset holder and a
 * pressed flag, then chains a focus-change listener and a key-event listener built from them onto
 * the input. When disabled it returns the input as it is. For kind 1 it remembers a dispatcher
 * over the scroll state, a scrollable state that reaches that dispatcher through a State, and a
 * controller, then returns a scroll modifier set by orientation, layout direction and maxScroll.
 * Both paths run inside a replace group with a fixed key, and the remembered slots must be read in
 * the same order on every composition.
 */
package app.ui.compose;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

import app.coroutines.TaskScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.dispatch3.StateSetterLambda;
import app.tv.dispatch.CallbackDispatcher;
import focus.FocusModifiers;
import androidx.compose.foundation.gestures.ScrollableState;
import app.ui.input.KeyEventModifiers;
import androidx.compose.foundation.interaction.InteractionSource;
import app.ui.interaction.OffsetHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.ui.compose4.RecomposeUtil;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import app.ui.scroll.ScrollAreaController;
import app.ui.scroll.ScrollAreaState;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Builds a modifier inside composition: kind 0 adds focus and key handling for a click, kind 1
 * adds scrolling for a scroll area.
 */
public final class ComposeModifierFactory implements Function3 {
    /**
     * Holds the onClick Function0 for kind 0 and the ScrollAreaState for kind 1. invoke casts it
     * according to kind.
     */
    public final Object action;
    /**
     * For kind 0 it decides whether any listener is attached. For kind 1 it is combined with a
     * nonzero maxScroll to enable scrolling.
     */
    public final boolean enabled;
    public final InteractionSource interactionSource;
    /**
     * The constructors set only 0 or 1, but invoke treats any nonzero kind as the scroll case.
     */
    public final int kind;

    public ComposeModifierFactory(boolean enabled, InteractionSource interactionSource, Function0 action) {
        this.kind = 0;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Function0 onClick = (Function0) this.action;
                Modifier uiState = (Modifier) obj;
                // The flags argument is only cast and its value is never used.
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                // The group key must match its endGroup on every path, including the disabled
                // branch that returns the input unchanged.
                composer.startReplaceGroup(-896681958);
                // When disabled, nothing is remembered and the modifier passes through untouched.
                if (this.enabled) {
                    // On first composition every rememberedValue returns EMPTY, so each slot is
                    // created and stored in turn.
                    Object scopeValue = composer.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    // Each remembered slot is read in a fixed order; reordering or adding slots
                    // conditionally would mismatch remembered values across recompositions.
                    if (scopeValue == empty) {
                        // The scope is created once and kept for the life of this group, so work
                        // launched from the listeners is not tied to a single recomposition.
                        scopeValue = RecomposeUtil.createCompositionScope(EmptyCoroutineContext.INSTANCE, composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    TaskScope scope = (TaskScope) scopeValue;
                    Object offsetValue = composer.rememberedValue();
                    if (offsetValue == empty) {
                        // The holder starts at 0L and is shared by the focus listener and the key
                        // handler.
                        offsetValue = new OffsetHolder(0L);
                        composer.updateRememberedValue(offsetValue);
                    }
                    OffsetHolder offsetHolder = (OffsetHolder) offsetValue;
                    Object pressedValue = composer.rememberedValue();
                    if (pressedValue == empty) {
                        // The stored value starts from Boolean.FALSE and is captured only by the
                        // key handler.
                        pressedValue = androidx.compose.runtime.f_2.i(Boolean.FALSE);
                        composer.updateRememberedValue(pressedValue);
                    }
                    MutableState pressedState = (MutableState) pressedValue;
                    InteractionSource source = this.interactionSource;
                    // This state comes from the interaction source on each composition and is one
                    // of the inputs that triggers a rebuild of the focus listener.
                    MutableState focusedState = androidx.compose.foundation.interaction.a_2.b(source, composer);
                    // Non-short-circuit OR ensures every changed() call runs, since each one
                    // consumes a composer slot.
                    boolean focusChanged = composer.changed(focusedState) | composer.changedInstance(scope) | composer.changed(source) | composer.changedInstance(offsetHolder);
                    Object focusListener = composer.rememberedValue();
                    // The listener is rebuilt when any of its four inputs changed, so it never
                    // keeps a stale scope, source or holder.
                    if (focusChanged || focusListener == empty) {
                        focusListener = new androidx.tv.material3.a_2(scope, focusedState, source, offsetHolder);
                        composer.updateRememberedValue(focusListener);
                    }
                    Modifier focusModifier = FocusModifiers.onFocusChanged(uiState, (Function1) focusListener);
                    // The null check still takes a slot, keeping the slot layout stable.
                    boolean keyChanged = composer.changedInstance(scope) | composer.changed(source) | composer.changedInstance(offsetHolder) | composer.changed((Object) null) | composer.changed(onClick);
                    Object keyListener = composer.rememberedValue();
                    if (keyChanged || keyListener == empty) {
                        // Unlike the focus listener, this handler also captures onClick and the
                        // pressed state.
                        androidx.tv.material3.b_2 keyHandler = new androidx.tv.material3.b_2(scope, onClick, source, offsetHolder, pressedState);
                        composer.updateRememberedValue(keyHandler);
                        keyListener = keyHandler;
                    }
                    // The focus modifier is wrapped first, so the key listener sits outside it in
                    // the chain.
                    uiState = KeyEventModifiers.onKeyEvent(focusModifier, (Function1) keyListener);
                }
                // Both the enabled and disabled paths reach this call, which balances the
                // startReplaceGroup above.
                composer.endReplaceGroup();
                return uiState;
            default:
                ScrollAreaState scrollState = (ScrollAreaState) this.action;
                MutableState orientationState = scrollState.orientation;
                Modifier uiState2 = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer2.startReplaceGroup(-2137546592);
                // Reading the local layout direction through consume means a change of direction
                // triggers recomposition here.
                Object layoutDirection = composer2.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
                boolean rtl = layoutDirection == LayoutDirection.Rtl;
                // Scrolling keeps natural direction unless the scroll is horizontal in a
                // right-to-left layout.
                boolean naturalDirection = ((Orientation) ((SnapshotMutableState) orientationState).getValue()) == Orientation.Vertical || !rtl;
                boolean stateChanged = composer2.changed(scrollState);
                Object dispatcherValue = composer2.rememberedValue();
                Object empty2 = ComposerConstants.EMPTY;
                if (stateChanged || dispatcherValue == empty2) {
                    // A new dispatcher is built only when a different scroll state arrives.
                    dispatcherValue = new CallbackDispatcher(scrollState, 11);
                    composer2.updateRememberedValue(dispatcherValue);
                }
                State callbackState = androidx.compose.runtime.f_2.l((Function1) dispatcherValue, composer2);
                Object scrollableValue = composer2.rememberedValue();
                // The scrollable state is created once and never rebuilt; it reaches the latest
                // callback through callbackState.
                if (scrollableValue == empty2) {
                    StateSetterLambda setter = new StateSetterLambda(callbackState, 4);
                    androidx.compose.foundation.gestures.b_2 scrollable = new androidx.compose.foundation.gestures.b_2(setter);
                    composer2.updateRememberedValue(scrollable);
                    scrollableValue = scrollable;
                }
                ScrollableState scrollableState = (ScrollableState) scrollableValue;
                // The scrollable state is never rebuilt, so after the first composition only a
                // change of scrollState causes a new controller.
                boolean controllerChanged = composer2.changed(scrollableState) | composer2.changed(scrollState);
                Object controllerValue = composer2.rememberedValue();
                if (controllerChanged || controllerValue == empty2) {
                    controllerValue = new ScrollAreaController(scrollableState, scrollState);
                    composer2.updateRememberedValue(controllerValue);
                }
                // Scrolling is enabled only when requested and there is something to scroll, i.e.
                // maxScroll is nonzero.
                Modifier scrollModifier = androidx.compose.foundation.gestures.e_2.e((ScrollAreaController) controllerValue, (Orientation) ((SnapshotMutableState) orientationState).getValue(), this.enabled && scrollState.maxScroll.getFloatValue() != 0.0f, naturalDirection, this.interactionSource);
                composer2.endReplaceGroup();
                return scrollModifier;
        }
    }

    /**
     * The parameter order differs from the kind 0 constructor: the state comes first, then
     * enabled, then the interaction source.
     */
    public ComposeModifierFactory(ScrollAreaState scrollState, boolean enabled, InteractionSource interactionSource) {
        this.kind = 1;
        this.action = scrollState;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
    }
}
