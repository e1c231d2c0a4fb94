/*
 * Listener with two argument-less callbacks, onFirst and onLast.
 */
package app.ui.compose4;

public interface ForwardingListener {
    void onFirst();
    void onLast();
}
