package app.constraint.lambdas;

import focus.FocusRequesterHandle;

import ak0.b_2;

import jn0.f_2;

import app.version.k_2;

/**
 * Flow collector that moves focus to the owner's requester.
 */
public final class OtpStateCollector implements FlowCollector {
    public final int variant;
    public final FocusRequesterHandle owner;

    public OtpStateCollector(FocusRequesterHandle vRequestFocusAfterOtpVisible, int i) {
        this.variant = i;
        this.owner = vRequestFocusAfterOtpVisible;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both variants behave the same. Focus is requested on every emission and the emitted
        // value is ignored.
        switch (this.variant) {
            case 0: {
                Unit unit = (Unit) obj;
                FocusRequesterHandle.requestFocus(this.owner);
                return Unit.INSTANCE;
            }
            default: {
                Unit unit = (Unit) obj;
                FocusRequesterHandle.requestFocus(this.owner);
                return Unit.INSTANCE;
            }
        }
    }
}
