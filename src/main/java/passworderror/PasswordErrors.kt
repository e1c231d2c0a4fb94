package passworderror

import app.carousel.PasswordValidationResult

/** The server refused the current password. */
object BadCredentialsError : PasswordValidationResult

/** The new password is the current one. */
object SameAsOldError : PasswordValidationResult

/** The server refused the new password's length. */
object WrongSizeError : PasswordValidationResult
