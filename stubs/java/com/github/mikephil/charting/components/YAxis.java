// Stand-in for MPAndroidChart's YAxis (library not served here): the value range of a chart side.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends ComponentBase {
    /** Grid line colour. */
    public int g = Color.GRAY;
    /** Whether the minimum is fixed to w. */
    public boolean t;
    /** Whether the maximum is fixed to v. */
    public boolean u;
    /** Fixed maximum. */
    public float v;
    /** Fixed minimum. */
    public float w;
    /** Range between maximum and minimum. */
    public float x;
    /** Space above the largest value, in percent of the range. */
    public float A = 10f;
}
