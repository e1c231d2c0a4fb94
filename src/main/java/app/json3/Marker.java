/*
 * A stateless class whose one shared instance is kept in INSTANCE.
 */
package app.json3;

public final class Marker {
    public static final Marker INSTANCE = new Marker();
}
