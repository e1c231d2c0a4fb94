/*
 * An empty interface in this package that declares no methods or constants.
 */
package app.compose.layout;

public interface LayoutMarker {
}
