/*
 * One-bit flag field whose get tests bit start of flags; for example, start 2 with flags 4 gives
 * true.
 */
package app.metadata.flags;

import app.dispatch6.BaseRenderer;

public final class BooleanFlagField extends BaseRenderer {

    public Boolean get(int flags) {
        return (flags & (1 << this.start)) != 0;
    }

    public BooleanFlagField(int i, int i2, int i3, byte b) {
        super(i, i2, i3, b);
    }
}
