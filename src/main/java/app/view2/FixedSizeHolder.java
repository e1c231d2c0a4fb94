/*
 * SizedHolder with a size of 5, shared through INSTANCE; the public constructor accepts other
 * sizes.
 */
package app.view2;

import app.state4.SizedHolder;

public final class FixedSizeHolder extends SizedHolder {
    public static final FixedSizeHolder INSTANCE;

    static {
        INSTANCE = new FixedSizeHolder(5);
    }

    public FixedSizeHolder(int size) {
        super(size);
    }
}
