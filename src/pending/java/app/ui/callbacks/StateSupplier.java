/*
 * Function0 whose kind, fixed at construction, chooses one action on a shared MutableState. It can
 * set the state to true, build a LazyListState or LazyGridContent from a stored function, or call
 * a stored provider. It can also return the value as a List or a Boolean, or as a LayoutHandle
 * that must not be null.
 */
package app.ui.callbacks;

import app.lazylist.LazyListState;

import app.ui.compose4.MutableState;
import app.ui.compose4.ValueSource;

import app.version.Unit;

import checks.Checks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.KotlinNothingValueException;

import layout.LayoutHandle;

import lazygrid.LazyGridContent;

import lazylayout.ItemProvider;

public final class StateSupplier implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateSupplier(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The only branch that writes to the state; it returns Unit instead of a value.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                return new LazyListState((Function1) this.state.getValue());
            case 2:
                return new LazyGridContent((Function1) this.state.getValue());
            case 3:
                // The state must hold a Function0, and this branch returns that function's result
                // cast to ItemProvider.
                return (ItemProvider) ((Function0) this.state.getValue()).invoke();
            case 4:
                ValueSource source = this.state;
                // A null state returns null here instead of failing.
                if (source != null) {
                    return (List) source.getValue();
                }
                return null;
            case 5:
                // A null value throws NullPointerException when it is unboxed.
                return Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue());
            case 6:
                LayoutHandle coordinates = (LayoutHandle) this.state.getValue();
                if (coordinates != null) {
                    return coordinates;
                }
                // A null value fails with "Required value was null."; kinds 6 and 7 and every
                // unlisted value behave the same way.
                Checks.fail("Required value was null.");
                throw new KotlinNothingValueException();
            case 7:
                LayoutHandle otherCoordinates = (LayoutHandle) this.state.getValue();
                if (otherCoordinates != null) {
                    return otherCoordinates;
                }
                Checks.fail("Required value was null.");
                throw new KotlinNothingValueException();
            default:
                LayoutHandle lastCoordinates = (LayoutHandle) this.state.getValue();
                if (lastCoordinates != null) {
                    return lastCoordinates;
                }
                Checks.fail("Required value was null.");
                throw new KotlinNothingValueException();
        }
    }
}
