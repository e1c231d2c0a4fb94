package app.unsubscribe.web;

// Implemented by the component that supplies HiltQrCodeFragment's dependencies
public interface QrCodeFragmentInjector {}
