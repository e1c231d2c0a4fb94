/*
 * Two fixed float sizes, one for icons and one for the panel width.
 */
package app.focus;

public abstract class ParentalControlDimens {
    public static final float iconSize = 28;
    public static final float panelWidth = 500;
}
