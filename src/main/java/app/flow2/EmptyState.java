/*
 * Declares an interface with no methods, so implementing it adds nothing.
 */
package app.flow2;

public interface EmptyState {
}
