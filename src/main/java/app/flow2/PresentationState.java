/*
 * Declares the state subtype of PresentationBase; both shown state classes implement it.
 */
package app.flow2;

public interface PresentationState extends PresentationBase {}
