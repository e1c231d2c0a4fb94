/*
 * Returns the same calendar day as the given DateTime at 23:59:59.000 in its own zone.
 * Milliseconds stay 0 because the base is the start of the day.
 */
package app.image2;

import org.joda.time.DateTime;

public abstract class DateTimeEndOfDay {
    public static final DateTime endOfDay(DateTime dateTime) {
        DateTime dateTime2 = dateTime.withTimeAtStartOfDay();
        DateTime dateTime3 = dateTime2.withHourOfDay(23);
        DateTime dateTime4 = dateTime3.withMinuteOfHour(59);
        return dateTime4.withSecondOfMinute(59);
    }
}
