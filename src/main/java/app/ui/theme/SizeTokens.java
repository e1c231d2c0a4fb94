/*
 * Layout sizes fixed at class load: minHeight is 40, and the small and medium spacings are both 4.
 */
package app.ui.theme;

public abstract class SizeTokens {

    public static final float smallSpacing;
    public static final float mediumSpacing;
    public static final float minHeight;

    static {
        float f = (float) 40.0;
        minHeight = f;
        float f2 = (float) 4.0;
        smallSpacing = f2;
        mediumSpacing = f2;
    }
}
