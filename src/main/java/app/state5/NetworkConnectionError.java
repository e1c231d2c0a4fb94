/*
 * Carries a General.NetworkConnection value; the toString inherited from SimpleNameBase yields
 * only the class name and leaves that value out.
 */
package app.state5;

import com.ixdezo.android.domain.exception.General;

public final class NetworkConnectionError extends SimpleNameBase {
    public final General.NetworkConnection networkConnection;

    public NetworkConnectionError(General.NetworkConnection networkConnection) {
        this.networkConnection = networkConnection;
    }
}
