/*
 * Event carrying the repeated password text as it changes.
 */
package app.password.event

data class RepeatedPasswordChanged(
    val repeatedPassword: String
) : PasswordChangeEvent()
