package app.marker;

import app.meta.Marker;

/**
 * Stateless Marker. The shared instance is in MarkerHolder.empty.
 */
public final class EmptyMarker implements Marker {

}
