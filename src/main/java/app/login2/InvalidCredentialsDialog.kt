package app.login2

/**
 * Right-side dialog shown when the entered credentials are rejected.
 */
data object InvalidCredentialsDialog : TransactionType
