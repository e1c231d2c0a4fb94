// Stand-in for MPAndroidChart's Description (library not served here): the text drawn in a chart's corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /** The text. */
    public String f = "Description Label";
}
