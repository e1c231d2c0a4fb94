/*
 * Defines a singleton error value for a password of the wrong size, carrying its string resource
 * and mode 3.
 */
package auth.password;

import app.carousel.AbstractScrollConfig;
import com.kyivstar.tv.nonmarket.R;

public final class PasswordSizeError extends AbstractScrollConfig {
    /**
     * Other instances can still be built through the public constructor.
     */
    public static final PasswordSizeError INSTANCE = new PasswordSizeError(R.string.change_auth_password_password_size_error, 3);

    public PasswordSizeError(int messageResId, int mode) {
        super(messageResId, mode);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by type alone, so any two instances are equal whatever arguments they hold.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordSizeError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with the type-only equality.
        return -600332278;
    }

    @Override
    public final String toString() {
        return "PasswordSizeError";
    }
}
