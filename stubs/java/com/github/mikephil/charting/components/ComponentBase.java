// Stand-in for MPAndroidChart's ComponentBase (library not served here); fields keep the names the callers use.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    /** Whether the component is drawn. */
    public boolean a = true;
    /** Text colour. */
    public int e = Color.BLACK;
}
