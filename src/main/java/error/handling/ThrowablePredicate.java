/*
 * A single check that takes a Throwable and answers whether to retry.
 */
package error.handling;

public interface ThrowablePredicate {
    boolean shouldRetry(Throwable t);
}
