/*
 * ViewState subclass with no fields or behaviour of its own.
 */
package app.model2;

public final class DefaultState extends ViewState {
}
