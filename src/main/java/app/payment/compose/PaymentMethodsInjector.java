package app.payment.compose;

// Implemented by the component that injects PaymentMethodsFragment
public interface PaymentMethodsInjector {}
