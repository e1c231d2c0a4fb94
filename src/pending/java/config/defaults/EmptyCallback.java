/*
 * Stateless singleton of BaseDialogFragment adding no members; INSTANCE is the shared one.
 */
package config.defaults;

public final class EmptyCallback implements BaseDialogFragment {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
