/*
 * Marker implementation with no members of its own.
 */
package app.marker;

import app.payment3.Marker;

public final class EmptyMarker implements Marker {

}
