/*
 * Stateless UiItem: all instances are equal and hash to the security-mode background drawable id;
 * toString is a fixed literal.
 */
package app.home.background;

import com.kyivstar.tv.nonmarket.R;

public final class SecurityMode extends UiItem {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SecurityMode);
    }

    @Override
    public final int hashCode() {
        return R.drawable.bg_security_mod;
    }

    @Override
    public final String toString() {
        return "SecurityMode(url=2131230939)";
    }
}
