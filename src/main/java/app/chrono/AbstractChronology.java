/*
 * Declares a stateless chronology contract made only of abstract methods: getters for calendar and
 * time-of-day fields typed as AbstractDateTimeField, getters for unit durations typed as
 * AbstractDurationField, builders that turn date parts into millisecond instants, and zone
 * variants. Field and duration objects from the sibling abstract classes are what a caller reads
 * and adjusts instants through, so a concrete subclass must supply every one of them.
 */
package app.chrono;

import org.joda.time.ReadablePartial;

import org.joda.time.DateTimeZone;

public abstract class AbstractChronology {

    public AbstractChronology() {}

    public abstract AbstractDateTimeField getMonthOfYearField();
    public abstract AbstractDurationField getMonthsDuration();
    public abstract AbstractDateTimeField getHalfdayOfDayField();
    public abstract AbstractDateTimeField getHourOfHalfdayField();
    public abstract AbstractDurationField getYearsDuration();
    /**
     * Combines the values of a Joda ReadablePartial with a millisecond instant and returns the
     * resulting instant as a long.
     */
    public abstract long applyPartial(ReadablePartial partial, long instant);
    public abstract AbstractDateTimeField getMinuteOfHourField();
    public abstract AbstractDurationField getHalfdaysDuration();
    public abstract AbstractDateTimeField getSecondOfMinuteField();
    public abstract AbstractDateTimeField getMillisOfSecondField();
    public abstract AbstractDurationField getWeeksDuration();
    /**
     * Both zone methods return an AbstractChronology rather than changing this one, so callers
     * must use the returned object.
     */
    public abstract AbstractChronology withUTC();
    public abstract AbstractChronology withZone(DateTimeZone zone);
    public abstract AbstractDateTimeField getMinuteOfDayField();
    public abstract AbstractDateTimeField getSecondOfDayField();
    public abstract AbstractDateTimeField getMillisOfDayField();
    public abstract AbstractDurationField getMillisDuration();
    public abstract AbstractDurationField getDaysDuration();
    public abstract AbstractDateTimeField getMillisField();
    public abstract AbstractDateTimeField getWeekOfYearField();
    public abstract AbstractDateTimeField getDayOfWeekField();
    public abstract AbstractDateTimeField getDayOfMonthField();
    public abstract AbstractDateTimeField getDayOfYearField();
    public abstract AbstractDateTimeField getMillisOfMinuteField();
    public abstract AbstractDurationField getCenturiesDuration();
    public abstract AbstractDateTimeField getHourOfDayField();
    public abstract AbstractDurationField getSecondsDuration();
    /**
     * Builds a millisecond instant from year, month and day values; the longer overload below adds
     * hour, minute, second and millisecond parts.
     */
    public abstract long getDateMillis(int year, int monthOfYear, int dayOfMonth);
    public abstract long getDateTimeMillis(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minuteOfHour, int secondOfMinute, int millisOfSecond);
    public abstract long getDateMidnightMillis(long instant);
    public abstract DateTimeZone getZone();
    public abstract AbstractDateTimeField getEraField();
    public abstract AbstractDurationField getMinutesDuration();
    public abstract AbstractDateTimeField getCenturyOfEraField();
    public abstract AbstractDateTimeField getYearOfEraField();
    public abstract AbstractDurationField getWeekyearsDuration();
    public abstract AbstractDurationField getEraDuration();
    public abstract AbstractDateTimeField getYearOfCenturyField();
    public abstract AbstractDateTimeField getYearField();
    public abstract AbstractDateTimeField getWeekyearField();
    public abstract AbstractDateTimeField getWeekOfWeekyearField();
    public abstract AbstractDurationField getHoursDuration();

    /**
     * The int argument is ignored; this constructor behaves the same as the no-argument one.
     */
    public AbstractChronology(int i) {}
}
