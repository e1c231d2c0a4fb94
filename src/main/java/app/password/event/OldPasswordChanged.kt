/*
 * Event carrying the current (old) password text as it changes.
 */
package app.password.event

data class OldPasswordChanged(
    val oldPassword: String
) : PasswordChangeEvent()
