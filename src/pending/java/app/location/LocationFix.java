/*
 * Immutable location reading with a millisecond timestamp, source and target objects, latitude,
 * longitude and an integer accuracy.
 */
package app.location;

import app.streaming.core.FocusZoom;
import app.streaming.core.TargetState;

public final class LocationFix {
    public final long timestampMillis;

    public final FocusZoom source;

    public final TargetState target;

    public final double latitude;

    public final double longitude;

    public final int accuracy;

    /**
     * Applies no range checks, so out-of-range coordinates or a negative accuracy are stored as
     * passed.
     */
    public LocationFix(long timestampMillis, FocusZoom source, TargetState target, double latitude,
                double longitude, int accuracy) {
        this.timestampMillis = timestampMillis;
        this.source = source;
        this.target = target;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
