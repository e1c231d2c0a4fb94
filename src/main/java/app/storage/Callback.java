/*
 * Listener that receives int-coded events, each with an object payload, plus a finish signal.
 */
package app.storage;

public interface Callback {
    void onEvent(int i, Object obj);

    void onFinished();
}
