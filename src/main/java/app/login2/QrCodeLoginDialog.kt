package app.login2

/**
 * Right-side dialog that offers QR-code login instead.
 */
data object QrCodeLoginDialog : TransactionType
