/*
 * Stateless singleton holder whose only member is the eagerly created INSTANCE.
 */
package app.observable;

public final class RenderingDefaults {
    public static final RenderingDefaults INSTANCE = new RenderingDefaults();
}
