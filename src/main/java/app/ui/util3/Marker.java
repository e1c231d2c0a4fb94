/*
 * An empty interface with no methods or constants.
 */
package app.ui.util3;

public interface Marker {
}
