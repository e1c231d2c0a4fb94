/*
 * Event carrying a server error code; two instances are equal exactly when their codes match.
 */
package app.splash;

import app.state3.ListenerBase;

public final class ServerProblem extends ListenerBase {

    public final int errorCode;

    public ServerProblem(int i) {
        this.errorCode = i;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof ServerProblem) && this.errorCode == ((ServerProblem) other).errorCode);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares only errorCode: code 5 gives 67, and int overflow
        // wraps without breaking that agreement.
        return 62 + this.errorCode;
    }

    @Override
    public String toString() {
        return "ShowServerProblem(type=2, errorCode=" + this.errorCode + ")";
    }
}
