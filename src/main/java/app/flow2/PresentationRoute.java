/*
 * Declares a subtype of PresentationBase that adds no methods.
 */
package app.flow2;

public interface PresentationRoute extends PresentationBase {
}
