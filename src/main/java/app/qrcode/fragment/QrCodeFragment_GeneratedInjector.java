package app.qrcode.fragment;

// Implemented by the component that supplies QrCodeFragmentComponent's dependencies
public interface QrCodeFragment_GeneratedInjector {}
