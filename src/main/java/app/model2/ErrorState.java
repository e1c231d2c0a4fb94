/*
 * ViewState subclass that carries no error details or fields.
 */
package app.model2;

public final class ErrorState extends ViewState {
}
