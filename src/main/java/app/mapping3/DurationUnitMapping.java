/*
 * Builds, once when the class initialises, a table that turns a DurationUnit ordinal into a case
 * number from 1 to 7, in the order MINUTES, HOURS, DAYS, WEEKS, MONTHS, YEARS, UNDEFINE, so a
 * branch on the unit can work with a plain int.
 */
package app.mapping3;

import com.selletix.presentation.tv.packages.api.model.field.DurationUnitUi;
import com.ixdezo.android.domain.model.menu.service.DurationUnit;

public abstract class DurationUnitMapping {
    /**
     * Read as table[unit.ordinal()]; for example DAYS yields 3 and UNDEFINE yields 7, while an
     * ordinal with no entry yields 0.
     */
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$menu$service$DurationUnit;

    static {
        // Sized from values(), so every ordinal of the enum at run time is a valid index.
        int[] domainMapping = new int[DurationUnit.values().length];
        // Each write has its own try: a constant absent at run time throws NoSuchFieldError, which
        // is ignored, so only that slot stays 0 and class initialisation still completes.
        try {
            domainMapping[DurationUnit.MINUTES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[DurationUnit.HOURS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[DurationUnit.DAYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[DurationUnit.WEEKS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[DurationUnit.MONTHS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[DurationUnit.YEARS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[DurationUnit.UNDEFINE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Assigned once, after all seven entries are written.
        $SwitchMap$com$ixdezo$android$domain$model$menu$service$DurationUnit = domainMapping;
        int[] uiMapping = new int[DurationUnitUi.values().length];
        try {
            uiMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DurationUnitUi ui = DurationUnitUi.MINUTES;
            uiMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DurationUnitUi ui = DurationUnitUi.MINUTES;
            uiMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DurationUnitUi ui = DurationUnitUi.MINUTES;
            uiMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DurationUnitUi ui = DurationUnitUi.MINUTES;
            uiMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DurationUnitUi ui = DurationUnitUi.MINUTES;
            uiMapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            DurationUnitUi ui = DurationUnitUi.MINUTES;
            uiMapping[6] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
