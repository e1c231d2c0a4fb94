/*
 * Compose content block that reads the error-visibility state from the fragment's view model on
 * each run and renders the error content for the fixed type.
 */
package app.splash;

import com.ixdezo.tv.ui.splashscreen.SplashFragment;

public final class SplashContentLambda implements kotlin.jvm.functions.Function2 {
    public final SplashFragment fragment;
    public final byte type;

    public SplashContentLambda(SplashFragment fragment, byte type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // Unboxes the changed flags, so a null second argument throws NullPointerException.
        int changed = (Integer) p1;
        // For changed 2, changed & 3 is 2, so Q gets false as its second argument; for changed 3
        // it gets true.
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            boolean showError = (Boolean) androidx.lifecycle.compose.a_2.b(this.fragment.getViewModel().errorVisible, composer).getValue();
            this.fragment.showErrorContent(this.type, showError, composer, 0);
        } else {
            composer.T();
        }
        return kotlin.Unit.INSTANCE;
    }
}
