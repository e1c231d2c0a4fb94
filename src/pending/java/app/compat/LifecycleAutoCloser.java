/*
 * Ties a LifecycleAwareCallback to a Lifecycle. ON_START makes it active, ON_STOP makes it
 * inactive, and ON_DESTROY releases it and unregisters this observer. close unregisters early
 * without releasing.
 */
package app.compat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleAutoCloser implements LifecycleEventObserver, AutoCloseable {
    public final LifecycleAwareCallback callback;
    public final androidx.lifecycle.Lifecycle target;

    public LifecycleAutoCloser(LifecycleAwareCallback callback, CallbackDispatcher dispatcher, androidx.lifecycle.Lifecycle lifecycle) {
        this.callback = callback;
        this.target = lifecycle;
    }

    @Override
    public void close() {
        // After an early close, the callback keeps its last active state and is never released by
        // this observer.
        this.target.removeObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            this.callback.setActive(true);
        } else if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
            this.callback.setActive(false);
        }
        if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
            this.callback.release();
            this.target.removeObserver(this);
        }
    }
}
