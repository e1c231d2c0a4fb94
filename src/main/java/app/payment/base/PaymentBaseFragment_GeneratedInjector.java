/*
 * Marker type that PaymentBaseFragment casts its fragment component to before injecting.
 */
package app.payment.base;

public interface PaymentBaseFragment_GeneratedInjector {
}
