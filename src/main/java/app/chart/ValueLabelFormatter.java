package app.chart;

/**
 * Turns a chart value into the label shown for it.
 */
public abstract class ValueLabelFormatter {

    public abstract String format(float value);

    public String getFormattedValue(float value) {
        return format(value);
    }
}
