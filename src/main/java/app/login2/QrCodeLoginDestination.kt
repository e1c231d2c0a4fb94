package app.login2

/**
 * Login action that moves the flow to QR-code login.
 */
data object QrCodeLoginDestination : LoginAction
