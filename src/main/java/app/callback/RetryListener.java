/*
 * Callback contract with a single no-argument method, onRetry, and no result.
 */
package app.callback;

public interface RetryListener {
    void onRetry();
}
