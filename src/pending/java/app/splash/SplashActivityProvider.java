/*
 * Zero-argument function that returns the result of one of three SplashActivity methods, chosen by
 * the index given at construction.
 */
package app.splash;

import com.ixdezo.tv.ui.splashscreen.SplashActivity;

public final class SplashActivityProvider implements kotlin.jvm.functions.Function0 {
    public final int index;

    public final SplashActivity activity;

    public SplashActivityProvider(SplashActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.x();
            case 1:
                return this.activity.G();
            // Every index other than 0 or 1, including negatives, falls through to y().
            default:
                return this.activity.y();
        }
    }
}
