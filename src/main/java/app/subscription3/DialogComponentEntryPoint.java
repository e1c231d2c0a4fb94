/*
 * Marker interface with no methods; HiltDialogFragmentBase casts its component to it.
 */
package app.subscription3;

public interface DialogComponentEntryPoint {
}
