/*
 * Abstract date-time field working on millisecond instants: subclasses supply reading, setting,
 * adding, rounding and text conversion, while this class adds wrapped addition and default maximum
 * lookups. Wrapped addition reads the current value with get, wraps the sum between
 * getMinimumValue and the instant's maximum, then writes it back through setValue. The two
 * maximum-value helpers both fall back to getMaximumValue, so overriding the narrower one changes
 * what the other returns.
 */
package app.chrono;

import org.joda.time.ReadablePartial;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.field.FieldUtils;

public abstract class AbstractDateTimeField {

    public AbstractDateTimeField() {}

    public abstract long roundFloor(long instant);
    public abstract long roundCeiling(long instant);
    public abstract long setValue(int value, long instant);

    public abstract long setText(long instant, String text, Locale locale);

    public abstract long addValue(int value, long instant);

    /**
     * Adds the value to the current field value, wrapping within the field range, then delegates to setValue.
     */
    public long addWrapped(long instant, int value) {
        // Example with a month-like field, min 1, max 12, current value 11 and value 3: the sum 14
        // wraps to 2, which setValue applies to the instant.
        int wrapped = FieldUtils.getWrappedValue(get(instant), value,
                getMinimumValue(), getMaximumValueForMillis(instant));
        return setValue(wrapped, instant);
    }

    public abstract int get(long instant);

    public abstract String getAsShortTextForValue(int value, Locale locale);

    public abstract String getAsText(long instant, Locale locale);

    public abstract String getAsShortTextForField(ReadablePartial partial, Locale locale);

    public abstract String getAsTextForValue(int value, Locale locale);

    public abstract String getAsShortText(long instant, Locale locale);

    public abstract String getAsTextForField(ReadablePartial partial, Locale locale);

    public abstract AbstractDurationField getDurationField();
    public abstract AbstractDurationField getRangeDurationField();
    public abstract int getMaximumTextLength(Locale locale);
    public abstract int getMaximumValue();

    /**
     * Defaults to getMaximumValue().
     */
    public int getMaximumValueForMillis(long instant) {
        // Overriding this in a subclass also changes the limit addWrapped uses for each instant.
        return getMaximumValue();
    }

    /**
     * Defaults to getMaximumValueForMillis(instant).
     */
    public int getMaximumValueForInstant(long instant, int value) {
        // The value argument is not used by this default.
        return getMaximumValueForMillis(instant);
    }

    public abstract int getMinimumValue();
    public abstract String getName();
    public abstract AbstractDurationField getLeapDurationField();
    public abstract DateTimeFieldType getType();
    public abstract boolean isLeap(long instant);
    public abstract boolean isLenient();
    public abstract boolean isSupported();
    public abstract long roundHalfEven(long instant);
    public abstract long roundHalfFloor(long instant);
    public abstract long roundHalfCeiling(long instant);
    public abstract long remainder(long instant);

    /**
     * The int argument is ignored; both constructors do nothing.
     */
    public AbstractDateTimeField(int i) {}
}
