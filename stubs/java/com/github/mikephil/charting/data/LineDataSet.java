// Stand-in for MPAndroidChart's LineDataSet (library not served here): the drawing options of one line.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private float cubicIntensity = 0.2f;
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;
    private boolean drawFilled;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    public float getCubicIntensity() { return cubicIntensity; }
    public void setCubicIntensity(float intensity) { this.cubicIntensity = Math.max(0.05f, Math.min(1f, intensity)); }
    public float getCircleRadius() { return circleRadius; }
    /**
     * Stores the radius as given; MPAndroidChart converts it from dp to pixels and ignores values
     * below 1.
     */
    public void setCircleRadius(float radius) { this.circleRadius = radius; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { this.drawCircleHole = enabled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean filled) { this.drawFilled = filled; }
}
