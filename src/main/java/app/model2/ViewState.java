/*
 * Empty abstract base type for the DefaultState, ErrorState and WrappedState variants.
 */
package app.model2;

public abstract class ViewState {
}
