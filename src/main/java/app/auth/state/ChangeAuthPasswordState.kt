package app.auth.state

import app.carousel.PasswordValidationResult

/**
 * Form state of the change-password screen, one error flag per field, with the loading and
 * keyboard-close flags.
 */
data class ChangeAuthPasswordState(
    val oldPassword: String,
    val newPassword: String,
    val repeatedPassword: String,
    val hasOldPasswordError: Boolean,
    val hasNewPasswordError: Boolean,
    val hasRepeatedPasswordError: Boolean,
    val isLoading: Boolean,
    val resError: PasswordValidationResult,
    val needCloseKeyboard: Boolean
) {
    /**
     * True when any single field is flagged, so one bad field is enough to block the form.
     */
    fun hasPasswordError() = hasOldPasswordError || hasNewPasswordError || hasRepeatedPasswordError

    /** The repeat field shows its trailing error sign only while the repeated password is flagged. */
    val isRepeatPasswordHintVisible: Boolean
        get() = hasRepeatedPasswordError
}
