/*
 * Value event for a connection problem: every ConnectionProblem equals every other, so hashCode
 * returns the constant 1 to match.
 */
package app.splash;

import app.state3.ListenerBase;

public final class ConnectionProblem extends ListenerBase {

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ConnectionProblem;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "ShowConnectionProblem(type=1)";
    }
}
