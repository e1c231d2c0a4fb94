/*
 * Builds a table from UserType ordinals to case numbers, KIDS to 1 and ADULT to 2. Other
 * constants, and any missing at run time, keep 0.
 */
package app.image2;

import com.ixdezo.android.domain.model.login.UserType;

public abstract class UserTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$login$UserType;

    static {
        int[] switchMap = new int[UserType.values().length];
        try {
            switchMap[UserType.KIDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[UserType.ADULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$login$UserType = switchMap;
    }
}
