/*
 * A Result2 subtype that carries the Throwable it was constructed with.
 */
package payment.ui;

public final class ErrorResult extends Result2 {
    public final Throwable throwable;

    public ErrorResult(Throwable throwable) {
        this.throwable = throwable;
    }
}
