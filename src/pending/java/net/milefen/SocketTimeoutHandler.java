/*
 * Closes its socket in l() and logs close failures at WARNING instead of throwing them.
 * wrapTimeout builds a SocketTimeoutException with message timeout and, when given one, a cause.
 */
package net.milefen;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import net.milefen.l_2;

public final class SocketTimeoutHandler extends to0.e_2 {
    public final Socket socket;

    public SocketTimeoutHandler(Socket socket2) {
        this.socket = socket2;
    }

    public final IOException wrapTimeout(IOException suppressed) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A null argument leaves the exception without a cause.
        if (suppressed != null) {
            socketTimeoutException.initCause(suppressed);
        }
        return socketTimeoutException;
    }

    @Override
    public final void l() {
        Socket socket2 = this.socket;
        try {
            socket2.close();
        } catch (Exception e) {
            l_2.a.log(Level.WARNING, "Failed to close timed out socket " + socket2, e);
        } catch (AssertionError e2) {
            // An AssertionError is logged and swallowed only when l_2.a accepts it; any other
            // AssertionError is rethrown.
            if (l_2.a(e2)) {
                l_2.a.log(Level.WARNING, "Failed to close timed out socket " + socket2, e2);
                return;
            }
            throw e2;
        }
    }
}
