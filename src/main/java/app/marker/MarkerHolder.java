/*
 * Holds one shared EmptyMarker created when this class is initialized.
 */
package app.marker;

public abstract class MarkerHolder {
    public static final EmptyMarker empty = new EmptyMarker();
}
