/*
 * Holds a lookup table from Connection.State positions to small case numbers, filled once when the
 * class loads: index 0 maps to 1, index 1 maps to 2, and every other slot stays 0.
 */
package app.tv.reconnect;

import com.ixdezo.tv.util.connection.Connection;

/**
 * Switch table for connection states.
 */
public abstract class ConnectionStateMap {
    public static final int[] $SwitchMap$com$ixdezo$tv$util$connection$Connection$State;

    static {
        // Sized to the enum's value count, so any state's ordinal is a valid index.
        int[] map = new int[Connection.State.values().length];
        try {
            Connection.State state = Connection.State.UNAVAILABLE;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Connection.State state = Connection.State.UNAVAILABLE;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$tv$util$connection$Connection$State = map;
    }
}
