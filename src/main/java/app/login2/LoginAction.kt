package app.login2

// Stands in for the parent of the login screen actions (LoginByMobileNumber, OtpErrorDialog) that no file of the tree declares.
sealed interface LoginAction
