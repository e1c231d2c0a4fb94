/*
 * CallbackWrapper subtype that keeps the same callbacks and priority and adds no behaviour of its
 * own.
 */
package app.ui.compose4;

public final class RetainedCallback extends CallbackWrapper implements CallbackProvider {
    public RetainedCallback(LifecycleCallbacks lifecycleCallbacks, int i) {
        super(lifecycleCallbacks, i);
    }
}
