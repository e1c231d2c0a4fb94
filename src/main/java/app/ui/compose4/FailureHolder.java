/*
 * Immutable wrapper that carries a Throwable as a plain value.
 */
package app.ui.compose4;

public final class FailureHolder {
    public final Throwable failure;

    public FailureHolder(Throwable th) {
        this.failure = th;
    }
}
