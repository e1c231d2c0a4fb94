package app.login2

/** The right-side dialog after a failed login step; its retry click reloads the profile. */
data object LoginRetry : TransactionType

/** The right-side dialog after the QR code could not be made; its retry click asks for a new code. */
data object QrCodeRetry : TransactionType
