/*
 * Builds a case-number table sized to ProfileItemState's values, which a switch reads by a state's
 * ordinal, with 1 meaning the first case and 0 meaning the default.
 */
package app.dispatch9;

import com.ixdezo.tv.model.ProfileItemState;
import com.ixdezo.tv.model.StaticMenuId;

// Lookup tables for switches over ProfileItemState and StaticMenuId.
public abstract class ProfileMenuSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$tv$model$ProfileItemState;

    static {
        int[] profileItemStates = new int[ProfileItemState.values().length];
        try {
            // Marks slot 0 directly rather than through a constant's ordinal, so case 1 matches
            // whichever state is declared first.
            profileItemStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$tv$model$ProfileItemState = profileItemStates;
        int[] menuIds = new int[StaticMenuId.values().length];
        try {
            menuIds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StaticMenuId id = StaticMenuId.LOGOUT;
            menuIds[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
