/*
 * Defines a singleton error value that carries no message resource (-1) and mode 3.
 */
package auth.password;

import app.carousel.AbstractScrollConfig;

public final class NoPasswordError extends AbstractScrollConfig {
    public static final NoPasswordError INSTANCE = new NoPasswordError(-1, 3);

    public NoPasswordError(int messageResId, int mode) {
        super(messageResId, mode);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by type alone, so instances built with other arguments still compare equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoPasswordError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -984263526;
    }

    @Override
    public final String toString() {
        // Reports "None" instead of the class name.
        return "None";
    }
}
