/*
 * Event carrying the new password text as it changes.
 */
package app.password.event

data class NewPasswordChanged(
    val newPassword: String
) : PasswordChangeEvent()
