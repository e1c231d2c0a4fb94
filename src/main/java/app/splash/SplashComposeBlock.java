/*
 * Compose callback that renders the fragment's error content with type and showError fixed at
 * construction, unlike SplashContentLambda, which rereads the flag on each call.
 */
package app.splash;

import com.ixdezo.tv.ui.splashscreen.SplashFragment;

public final class SplashComposeBlock implements kotlin.jvm.functions.Function2 {
    public final SplashFragment fragment;
    public final byte type;
    public final boolean showError;

    public SplashComposeBlock(SplashFragment fragment, byte type, boolean showError, int i) {
        this.fragment = fragment;
        this.type = type;
        this.showError = showError;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // The second argument is ignored; the flags passed on come from e1.n_2.w(1), not from the
        // caller.
        int changedFlags = e1.n_2.w(1);
        this.fragment.showErrorContent(this.type, this.showError, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
