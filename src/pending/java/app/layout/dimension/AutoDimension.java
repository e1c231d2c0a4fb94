package app.layout.dimension;

import kotlin.coroutines.Continuation;

import app.layout.dimension.f_2;

/**
 * Every AutoDimension resolves to the same value, f_2.c, without suspending.
 */
public final class AutoDimension implements DimensionResolver {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Any other AutoDimension counts as equal, matching the constant hash code.
            if (other instanceof AutoDimension) {
                f_2 unit = f_2.c;
                if (unit.equals(unit)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return f_2.c.hashCode();
    }

    @Override
    public final Object resolve(Continuation continuation) {
        return f_2.c;
    }
}
