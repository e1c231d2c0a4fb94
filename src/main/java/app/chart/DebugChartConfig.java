/*
 * Immutable settings for a debug chart, built from a name and a bit mask. The constructor decodes
 * three bits into the maximum value, the axis mode and the window size. Equality, hashing and the
 * text form also fold in a minimum of 0.0 and a redraw count of 1 that are constants, not fields.
 */
package app.chart;

public final class DebugChartConfig {

    public final String name;
    public final float maxValue;
    public final boolean dynamicAxis;
    public final int windowsSize;

    // flag bits: 4 -> maxValue 100 (else 65), 8 -> no dynamic axis, 0x20 -> window of 20 (else 10)
    public DebugChartConfig(String name, int flags) {
        // Example: flags 0x24 has bits 4 and 0x20 set but not 8, giving maxValue 100, dynamicAxis
        // true and windowsSize 20; flags 0 gives 65, true and 10.
        float maxValue = (flags & 4) != 0 ? 100.0F : 65.0F;
        boolean dynamicAxis = (flags & 8) == 0;
        int windowsSize = (flags & 0x20) != 0 ? 20 : 10;
        this.name = name;
        this.maxValue = maxValue;
        this.dynamicAxis = dynamicAxis;
        this.windowsSize = windowsSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DebugChartConfig)) return false;

        DebugChartConfig other = (DebugChartConfig) o;

        // name must be non-null, since both equals and hashCode call methods on it directly.
        return name.equals(other.name)
                && Float.compare(0.0F, 0.0F) == 0
                && Float.compare(maxValue, other.maxValue) == 0
                && dynamicAxis == other.dynamicAxis
                && windowsSize == other.windowsSize;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();

        // minValue is always 0.0
        result = 31 * result + Float.floatToIntBits(0.0F);
        // floatToIntBits keeps the hash consistent with Float.compare in equals, which also treats
        // 0.0 and -0.0 as different values.
        result = 31 * result + Float.floatToIntBits(maxValue);
        result = 31 * result + (dynamicAxis ? 1231 : 1237);
        // minToRedraw is always 1
        result = 31 * result + 1;
        result = 31 * result + windowsSize;

        return result;
    }

    @Override
    public String toString() {
        return "DebugChartConfig(" +
                "name=" + name +
                ", minValue=0.0" +
                ", maxValue=" + maxValue +
                ", dynamicAxis=" + dynamicAxis +
                ", minToRedraw=1" +
                ", windowsSize=" + windowsSize +
                ")";
    }
}
