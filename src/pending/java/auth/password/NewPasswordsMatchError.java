/*
 * Defines a singleton error value for the change-password flow, carrying a match-error string
 * resource and mode 3.
 */
package auth.password;

import app.carousel.AbstractScrollConfig;
import com.kyivstar.tv.nonmarket.R;

public final class NewPasswordsMatchError extends AbstractScrollConfig {
    /**
     * Other instances can still be built through the public constructor.
     */
    public static final NewPasswordsMatchError INSTANCE = new NewPasswordsMatchError(R.string.change_auth_password_match_error, 3);

    public NewPasswordsMatchError(int messageResId, int mode) {
        super(messageResId, mode);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by type alone, so any two instances are equal whatever resource and mode
        // they carry.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewPasswordsMatchError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with the type-only equality.
        return 565376445;
    }

    @Override
    public final String toString() {
        return "NewPasswordsMatchError";
    }
}
