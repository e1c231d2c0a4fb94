/*
 * Turns a chart value into a label with two decimals and a unit picked by unit: 0 gives Mbps, 1
 * gives Mb, 2 gives Sec, and any other value gives Mbps again. For example, 3.14159 with unit 2
 * becomes "3.14 Sec".
 */
package app.debug;

import app.chart.ValueLabelFormatter;

import java.util.Arrays;

public final class ValueFormatter extends ValueLabelFormatter {
    public final int unit;

    public ValueFormatter(int i) {
        this.unit = i;
    }

    @Override
    public final String format(float f) {
        switch (this.unit) {
            case 0:
                // String.format without a Locale uses the default locale, so the decimal separator
                // can be a comma.
                return String.format("%.2f Mbps", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
            case 1:
                return String.format("%.2f Mb", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
            case 2:
                return String.format("%.2f Sec", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
            default:
                return String.format("%.2f Mbps", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
        }
    }
}
