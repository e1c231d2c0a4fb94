/*
 * Listener for start, stop and destroy notifications, none of which carry arguments.
 */
package app.ui.compose4;

public interface LifecycleCallbacks {
    void onDestroy();
    void onStart();
    void onStop();
}
