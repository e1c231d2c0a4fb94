package app.payment.base;

// Implemented by the component that supplies UpaPaymentBaseFragment's dependencies
public interface UpaPaymentBaseFragment_GeneratedInjector {}
