/*
 * Callback contract that takes a text message, or an event named by category and name.
 */
package app.callback;

public interface TrackingListener {
    void onMessage(String message);
    void logEvent(String category, String name);
}
