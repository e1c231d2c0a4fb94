package ta0

/** Input of the change-password form. */
sealed class ChangePasswordEvent {

    data class OldPasswordChanged(val value: String) : ChangePasswordEvent()

    data class NewPasswordChanged(val value: String) : ChangePasswordEvent()

    data class RepeatedPasswordChanged(val value: String) : ChangePasswordEvent()

    /** The user confirmed the form. */
    object Confirm : ChangePasswordEvent()
}
