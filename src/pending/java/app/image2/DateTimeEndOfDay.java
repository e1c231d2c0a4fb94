package app.image2;

import org.joda.time.DateTime;

public abstract class DateTimeEndOfDay {
    /**
     * Sets hour 23, minute 59 and second 59 on the given date-time; other fields come from the
     * first call's result.
     */
    public static final DateTime endOfDay(DateTime dateTime) {
        DateTime dateTime2 = dateTime.f();
        DateTime dateTime3 = dateTime2.e(dateTime2.a().s().a(23, dateTime2.b()));
        DateTime dateTime4 = dateTime3.e(dateTime3.a().z().a(59, dateTime3.b()));
        return dateTime4.e(dateTime4.a().E().a(59, dateTime4.b()));
    }
}
