/*
 * A flow collector that requests focus on the held FocusRequester each time a Unit is emitted.
 * Both variant branches do exactly the same thing.
 */
package app.constraint.lambdas;

import androidx.compose.ui.focus.FocusRequester;
import focus.FocusModifiers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class OtpStateCollector implements FlowCollector {
    public final int variant;
    public final FocusRequester owner;

    public OtpStateCollector(FocusRequester vRequestFocusAfterOtpVisible, int i) {
        this.variant = i;
        this.owner = vRequestFocusAfterOtpVisible;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                // The emitted value is cast to Unit, so emitting any other type throws
                // ClassCastException.
                Unit unit = (Unit) obj;
                FocusModifiers.requestFocus(this.owner);
                // It returns Unit directly rather than a suspension marker, so emit completes
                // without suspending.
                return Unit.INSTANCE;
            }
            default: {
                Unit unit = (Unit) obj;
                FocusModifiers.requestFocus(this.owner);
                return Unit.INSTANCE;
            }
        }
    }
}
