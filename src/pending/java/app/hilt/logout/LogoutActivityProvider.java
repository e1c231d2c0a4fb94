/*
 * Implements Function0 so that a LogoutActivity method can be passed as a no-argument function.
 * The index fixed at construction chooses the method: 0 calls x(), 1 calls G(), and any other
 * value calls y().
 */
package app.hilt.logout;

import kotlin.jvm.functions.Function0;

import com.ixdezo.tv.ui.auth.logout.LogoutActivity;

public final class LogoutActivityProvider implements Function0 {
    public final int index;
    public final LogoutActivity activity;

    public LogoutActivityProvider(LogoutActivity logoutActivity, int i) {
        this.index = i;
        this.activity = logoutActivity;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 or 1, including negative values, falls through to y().
        switch (this.index) {
            case 0:
                return this.activity.x();
            case 1:
                return this.activity.G();
            default:
                return this.activity.y();
        }
    }
}
