package app.qrcode.dialog2;

// Implemented by the component that supplies QrCodeDialogComponent's dependencies
public interface QrCodeDialog_GeneratedInjector {}
