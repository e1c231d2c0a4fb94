/*
 * Builds a lookup table from each DurationUnit's ordinal to a fixed case number from 1 to 7, in
 * the order MINUTES, HOURS, DAYS, WEEKS, MONTHS, YEARS, UNDEFINE. The table is filled once when
 * the class loads and is read by indexing with a constant's ordinal().
 */
package app.durationmap;

import com.ixdezo.android.domain.model.menu.service.DurationUnit;

public abstract class DurationUnitSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$menu$service$DurationUnit;

    // Constants missing from the enum at runtime are skipped.
    static {
        // Sized by the enum's length so every ordinal is a valid index; slots not assigned below
        // stay 0.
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
        // Published only after all slots are set. For example, if DAYS has ordinal 2, reading
        // index 2 gives case 3.
        $SwitchMap$com$ixdezo$android$domain$model$menu$service$DurationUnit = is;
    }
}
