package app.connection2;

import com.google.android.gms.common.ConnectionResult;

/**
 * Implementations of this interface are able to react to errors encountered while connecting.
 */
public interface ConnectionFailedListener {

    /**
     * Called with the result of a failed connection attempt.
     */
    void onConnectionFailed(ConnectionResult result);
}
