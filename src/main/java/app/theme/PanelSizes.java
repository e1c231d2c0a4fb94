/*
 * Fixed float width and height for panels, set at class load.
 */
package app.theme;

public abstract class PanelSizes {
    public static final float panelWidth;
    public static final float panelHeight;

    static {
        panelWidth = 436;
        panelHeight = 600;
    }
}
