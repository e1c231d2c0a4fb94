/*
 * One shared instance, EMPTY, of a SimpleHolder subclass, created when the class initialises.
 */
package app.state5;

import app.state4.SimpleHolder;

public final class EmptyHolder extends SimpleHolder {
    public static final EmptyHolder EMPTY;
    static {
        EMPTY = new EmptyHolder();
    }
}
