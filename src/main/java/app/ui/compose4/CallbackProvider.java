/*
 * Single-method contract for objects that expose a LifecycleCallbacks instance.
 */
package app.ui.compose4;

public interface CallbackProvider {
    LifecycleCallbacks getCallbacks();
}
