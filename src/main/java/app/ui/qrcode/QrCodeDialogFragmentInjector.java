package app.ui.qrcode;

// Implemented by the component that injects QrCodeDialogFragment
public interface QrCodeDialogFragmentInjector {}
