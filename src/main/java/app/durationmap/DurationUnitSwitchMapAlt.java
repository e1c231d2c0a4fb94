/*
 * Holds a second table from DurationUnit ordinals to the case numbers 1 through 7, assigned
 * MINUTES first and UNDEFINE last. It is filled once during class loading and read by indexing
 * with a constant's ordinal().
 */
package app.durationmap;

import com.ixdezo.android.domain.model.menu.service.DurationUnit;

public abstract class DurationUnitSwitchMapAlt {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$menu$service$DurationUnit;

    // Constants missing from the enum at runtime are skipped.
    static {
        // One slot per enum constant; any constant not assigned below keeps the default 0, which
        // matches no numbered case.
        int[] is = new int[DurationUnit.values().length];
        try {
            is[DurationUnit.MINUTES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DurationUnit.HOURS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DurationUnit.DAYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DurationUnit.WEEKS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DurationUnit.MONTHS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[DurationUnit.YEARS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[DurationUnit.UNDEFINE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Assigned after all slots are written. If YEARS has ordinal 5, index 5 reads 6.
        $SwitchMap$com$ixdezo$android$domain$model$menu$service$DurationUnit = is;
    }
}
