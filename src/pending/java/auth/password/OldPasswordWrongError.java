/*
 * Defines a singleton error value for a wrong old password, carrying its string resource and mode
 * 3.
 */
package auth.password;

import app.carousel.AbstractScrollConfig;
import com.kyivstar.tv.nonmarket.R;

public final class OldPasswordWrongError extends AbstractScrollConfig {
    /**
     * Other instances can still be built through the public constructor.
     */
    public static final OldPasswordWrongError INSTANCE = new OldPasswordWrongError(R.string.change_auth_password_wrong_password_error, 3);

    public OldPasswordWrongError(int messageResId, int mode) {
        super(messageResId, mode);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by type alone, so any two instances are equal whatever arguments they were
        // built with.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OldPasswordWrongError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with the type-only equality.
        return 15049403;
    }

    @Override
    public final String toString() {
        return "OldPasswordWrongError";
    }
}
