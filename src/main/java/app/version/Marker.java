/*
 * Interface with no methods; implementing it adds nothing but the type.
 */
package app.version;

public interface Marker {
}
