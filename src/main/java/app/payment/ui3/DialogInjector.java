package app.payment.ui3;

// Implemented by the component that supplies HiltFragment's dependencies
public interface DialogInjector {}
