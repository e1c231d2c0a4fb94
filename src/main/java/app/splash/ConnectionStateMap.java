/*
 * Builds, once at class load, a table sized to the number of Connection.State constants that maps
 * slot 0 to 1 and slot 1 to 2, leaving any other slot at 0.
 */
package app.splash;

import com.ixdezo.tv.util.connection.Connection;

public abstract class ConnectionStateMap {
    public static final int[] $SwitchMap$com$ixdezo$tv$util$connection$Connection$State;

    static {
        int[] ordinals = new int[Connection.State.values().length];
        // A NoSuchFieldError here is swallowed, so the slot just keeps 0.
        try {
            Connection.State state = Connection.State.UNAVAILABLE;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Connection.State state = Connection.State.UNAVAILABLE;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ixdezo$tv$util$connection$Connection$State = ordinals;
    }
}
