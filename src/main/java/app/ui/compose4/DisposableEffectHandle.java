/*
 * Ties the Compose remember lifecycle to a Disposable built by a factory. The factory is called
 * with RecomposeUtil.disposableScope, and the handle keeps its result until it is forgotten.
 */
package app.ui.compose4;

import kotlin.jvm.functions.Function1;

// Creates the disposable when remembered and disposes it when forgotten.
public final class DisposableEffectHandle implements androidx.compose.runtime.RememberObserver {
    public Disposable disposable;
    public final Function1 factory;

    public DisposableEffectHandle(Function1 factory) {
        this.factory = factory;
    }

    /**
     * An abandoned handle was never remembered, so no disposable exists to release.
     */
    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void onForgotten() {
        Disposable d = this.disposable;
        if (d != null) {
            d.dispose();
        }
        // Clearing the field after disposing makes a repeated onForgotten a no-op.
        this.disposable = null;
    }

    @Override
    public final void onRemembered() {
        this.disposable = (Disposable) this.factory.invoke(RecomposeUtil.disposableScope);
    }
}
