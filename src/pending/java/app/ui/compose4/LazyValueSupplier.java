/*
 * Function0 whose mode is fixed at construction; the constructor taking a Composer and a
 * MeasurePolicy fixes it at 0. For any mode other than 0, each call returns the Composer's
 * computed value.
 */
package app.ui.compose4;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {

    public final Composer factory;
    public final int mode;

    public LazyValueSupplier(Composer factory, MeasurePolicy measurePolicy) {
        this.mode = 0;
        this.factory = factory;
    }

    public LazyValueSupplier(int mode, Composer factory) {
        this.mode = mode;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                throw null;
            case 1:
                // Each call asks the Composer again, and this class keeps no cached copy.
                return factory.computeValue();
            default:
                return factory.computeValue();
        }
    }
}
