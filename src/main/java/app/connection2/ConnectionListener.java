package app.connection2;

/**
 * Implementations of this interface are able to react to changes of the connection state.
 */
public interface ConnectionListener {

    /** Called when connected. */
    void onConnected();

    /** Called when the connection is suspended. */
    void onConnectionSuspended(int cause);
}
