/*
 * Defines a singleton error value for an empty password, carrying its string resource and mode 3.
 */
package auth.password;

import app.carousel.AbstractScrollConfig;
import com.kyivstar.tv.nonmarket.R;

public final class PasswordIsEmptyError extends AbstractScrollConfig {
    /**
     * Other instances can still be built through the public constructor.
     */
    public static final PasswordIsEmptyError INSTANCE = new PasswordIsEmptyError(R.string.change_auth_password_password_empty_error, 3);

    public PasswordIsEmptyError(int messageResId, int mode) {
        super(messageResId, mode);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by type alone, so any two instances are equal whatever arguments they were
        // built with.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordIsEmptyError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with the type-only equality.
        return 1778139426;
    }

    @Override
    public final String toString() {
        return "PasswordIsEmptyError";
    }
}
