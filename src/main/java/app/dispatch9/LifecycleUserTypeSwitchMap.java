/*
 * Maps enum constants to fixed case numbers by ordinal. Each array is sized to the enum's current
 * values and holds 1, 2 or 3 at a listed constant's ordinal and 0 everywhere else, so a switch
 * still picks the right branch if the constants are reordered.
 */
package app.dispatch9;

import androidx.lifecycle.Lifecycle;

import com.ixdezo.android.domain.model.login.UserType;

// Lookup tables for switches over Lifecycle.Event and UserType.
public abstract class LifecycleUserTypeSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$login$UserType;

    static {
        int[] lifecycleEvents = new int[Lifecycle.Event.values().length];
        // If a listed constant is absent at run time, NoSuchFieldError is caught and that slot
        // stays 0, which sends the switch to its default branch.
        try {
            lifecycleEvents[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleEvents[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleEvents[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = lifecycleEvents;
        int[] userTypes = new int[UserType.values().length];
        try {
            userTypes[UserType.ADULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userTypes[UserType.KIDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$login$UserType = userTypes;
    }
}
