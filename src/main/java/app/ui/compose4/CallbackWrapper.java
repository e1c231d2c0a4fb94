/*
 * Immutable CallbackProvider that pairs a LifecycleCallbacks with an integer priority.
 * getCallbacks returns the stored callbacks unchanged.
 */
package app.ui.compose4;

public class CallbackWrapper implements CallbackProvider {
    public final LifecycleCallbacks callbacks;
    public final int priority;

    public CallbackWrapper(LifecycleCallbacks lifecycleCallbacks, int i) {
        this.callbacks = lifecycleCallbacks;
        this.priority = i;
    }

    @Override // app.ui.compose4.CallbackProvider
    public final LifecycleCallbacks getCallbacks() {
        return this.callbacks;
    }
}
