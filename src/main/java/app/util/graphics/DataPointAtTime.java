/*
 * Holds a mutable time and float sample with value-based equals and hashCode, and a toString
 * naming both fields.
 */
package app.util.graphics;

import app.hashing.ChannelSelectionUtils;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        return ChannelSelectionUtils.appendFloatCharAndGet(sb, this.dataPoint, ')');
    }

    @Override
    public final int hashCode() {
        long time = this.time;
        // Folds the long time into an int, multiplies by 31 and adds the float bits; e.g. time 5
        // with dataPoint 0.0 gives 155.
        return Float.floatToIntBits(this.dataPoint) + (((int) (time ^ (time >>> 32))) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) obj;
        if (this.time != dataPointAtTime.time) {
            return false;
        }
        // Float.compare makes NaN equal NaN and 0.0 unequal to -0.0, matching floatToIntBits in
        // hashCode.
        return Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
    }
}
