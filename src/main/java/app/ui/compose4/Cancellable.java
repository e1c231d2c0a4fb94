/*
 * Single-method contract for a handle that is cancelled by calling cancel.
 */
package app.ui.compose4;

public interface Cancellable {
    void cancel();
}
