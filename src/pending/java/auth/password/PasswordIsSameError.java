/*
 * Defines a singleton error value for a new password equal to the old one, carrying its resource
 * and mode 3.
 */
package auth.password;

import app.carousel.AbstractScrollConfig;
import com.kyivstar.tv.nonmarket.R;

public final class PasswordIsSameError extends AbstractScrollConfig {
    /**
     * Other instances can still be built through the public constructor.
     */
    public static final PasswordIsSameError INSTANCE = new PasswordIsSameError(R.string.change_auth_password_same_password_error, 3);

    public PasswordIsSameError(int messageResId, int mode) {
        super(messageResId, mode);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by type alone, so any two instances are equal whatever arguments they hold.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordIsSameError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with the type-only equality.
        return 1547512827;
    }

    @Override
    public final String toString() {
        return "PasswordIsSameError";
    }
}
