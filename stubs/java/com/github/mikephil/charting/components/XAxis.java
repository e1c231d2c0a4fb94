// Stand-in for MPAndroidChart's XAxis (library not served here); the chart draws no x labels.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
