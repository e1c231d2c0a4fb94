package app.advertising;

// Implemented by the component that supplies HiltQrCodeDialog's dependencies
public interface QrCodeDialogEntryPoint {}
