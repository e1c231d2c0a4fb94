// Stand-in for MPAndroidChart's Legend (library not served here): where and how a chart names its data sets.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    /** Horizontal alignment. */
    public LegendHorizontalAlignment g = LegendHorizontalAlignment.LEFT;
    /** Vertical alignment. */
    public LegendVerticalAlignment h = LegendVerticalAlignment.BOTTOM;
    /** Shape drawn before each label. */
    public LegendForm k = LegendForm.SQUARE;
}
