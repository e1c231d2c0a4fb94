package sa0

import app.carousel.PasswordValidationResult

/** The field is empty, or holds only whitespace. */
object PasswordEmpty : PasswordValidationResult

/** The field is shorter than the minimum length. */
object PasswordTooShort : PasswordValidationResult

/** The field passes the change-password checks. */
object PasswordOk : PasswordValidationResult

/** The new password passes and agrees with its repetition. */
object PasswordValid : PasswordValidationResult

/** The new password and its repetition differ. */
object PasswordsMismatch : PasswordValidationResult
