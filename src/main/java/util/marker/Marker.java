/*
 * Empty marker interface that declares no methods.
 */
package util.marker;

public interface Marker {
}
