package app.qrlogin;

// Implemented by the component that attaches QrCodeLoginFragment (it has no members to inject)
public interface QrCodeLoginInjector {}
