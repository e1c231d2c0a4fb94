/*
 * Maps each DurationUnit ordinal to a stable case number, 1 for MINUTES through 7 for UNDEFINE, so
 * lookups do not depend on the enum's declaration order. The array is built once when the class
 * loads and only read afterwards.
 */
package app.durationmap;

import com.ixdezo.android.domain.model.menu.service.DurationUnit;

public abstract class DurationUnitSwitchMapSecond {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$menu$service$DurationUnit;

    // Constants missing from the enum at runtime are skipped.
    static {
        // Length equals the number of constants, so indexing with any ordinal stays in bounds;
        // unassigned slots remain 0.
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
        // The final field is set once here. If HOURS has ordinal 1, index 1 holds 2.
        $SwitchMap$com$ixdezo$android$domain$model$menu$service$DurationUnit = is;
    }
}
