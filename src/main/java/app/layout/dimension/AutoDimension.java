/*
 * A DimensionResolver that returns Coil's Size.ORIGINAL directly from resolve, without using the
 * continuation. Any two AutoDimension instances compare equal, and every instance shares the hash
 * code of Size.ORIGINAL.
 */
package app.layout.dimension;

import kotlin.coroutines.Continuation;

import coil.size.Size;

public final class AutoDimension implements DimensionResolver {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof AutoDimension) {
                Size unit = Size.ORIGINAL;
                if (unit.equals(unit)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Size.ORIGINAL.hashCode();
    }

    @Override
    public final Object resolve(Continuation continuation) {
        return Size.ORIGINAL;
    }
}
